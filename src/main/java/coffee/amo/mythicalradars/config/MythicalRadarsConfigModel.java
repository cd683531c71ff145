/*
 * Default settings for the radars, which owo-lib's @Config turns into a MythicalRadarsConfig
 * wrapper. The tests call that wrapper's getters and setters, and it is saved as
 * config/mythicalradars.json5.
 */
package coffee.amo.mythicalradars.config;

import io.wispforest.owo.config.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Config(name = "mythicalradars", wrapperName = "MythicalRadarsConfig")
public class MythicalRadarsConfigModel {
    public String radarDisabledServerType = "HUB";
    public int maxRadarSpawns = 5;
    public boolean enableDebugPrints = false;
    public int maxChainLength = 40;
    public int spawnRadius = 24;
    public int spawnDelay = 200;
    public float spawnChance = 1.0f;
    public int scanDelay = 20;
    public List<String> bucketsToCheck = new ArrayList<>(List.of("common", "uncommon", "rare", "very-rare"));
    public List<String> blacklistedSpecies = new ArrayList<>();
    public List<String> labelsToIgnore = new ArrayList<>(List.of("legendary", "mythical"));
    public List<String> aspectsToIgnore = new ArrayList<>(List.of("male", "female", "shiny"));
    /**
     * Each comma-separated entry pairs an inclusive chain range with a value. RulesTest reads this
     * default as 0..9 to 1 up to 30..40 to 4.
     */
    public String ivRangeValues = "0-9:1, 10-19:2, 20-29:3, 30-40:4";
    /**
     * The values here are fractions, so 1/4096 becomes 1/4096F for chains 0 to 9.
     */
    public String shinyChance = "0-9:1/4096, 10-19:1/2048, 20-29:1/1024, 30-40:1/512";
    public String hiddenAbilityChance = "0-9:1/100, 10-19:1/50, 20-29:1/20, 30-40:1/10";
    public Map<String, String> genderLockedSpecies = new HashMap<>(Map.of("combee", "female"));
}

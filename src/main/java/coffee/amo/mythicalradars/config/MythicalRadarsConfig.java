/*
 * Wraps the MythicalRadarsConfigModel settings in a typed owo-lib ConfigWrapper so the rest of the
 * mod reads and writes each setting through named getter and setter pairs. At construction, each
 * private Option field is looked up by its key from the nested Keys holder. The static
 * createAndLoad factories are the only way to get an instance, and they fill the options from
 * storage before handing it back. After that, every accessor delegates to its Option's value() or
 * set().
 */
package coffee.amo.mythicalradars.config;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class MythicalRadarsConfig extends ConfigWrapper<MythicalRadarsConfigModel> {

    /**
     * Declared before the Option fields because field initializers run in source order, so
     * this.keys must already exist when optionForKey reads it below.
     */
    public final Keys keys = new Keys();

    /**
     * These initializers run only after the superclass constructor returns, so each optionForKey
     * lookup runs against the wrapper that ConfigWrapper has already built for the model class.
     */
    private final Option<String> radarDisabledServerType = optionForKey(this.keys.radarDisabledServerType);
    private final Option<Integer> maxRadarSpawns = optionForKey(this.keys.maxRadarSpawns);
    private final Option<Boolean> enableDebugPrints = optionForKey(this.keys.enableDebugPrints);
    private final Option<Integer> maxChainLength = optionForKey(this.keys.maxChainLength);
    private final Option<Integer> spawnRadius = optionForKey(this.keys.spawnRadius);
    private final Option<Integer> spawnDelay = optionForKey(this.keys.spawnDelay);
    private final Option<Float> spawnChance = optionForKey(this.keys.spawnChance);
    private final Option<Integer> scanDelay = optionForKey(this.keys.scanDelay);
    private final Option<List<String>> bucketsToCheck = optionForKey(this.keys.bucketsToCheck);
    private final Option<List<String>> blacklistedSpecies = optionForKey(this.keys.blacklistedSpecies);
    private final Option<List<String>> labelsToIgnore = optionForKey(this.keys.labelsToIgnore);
    private final Option<List<String>> aspectsToIgnore = optionForKey(this.keys.aspectsToIgnore);
    private final Option<String> ivRangeValues = optionForKey(this.keys.ivRangeValues);
    private final Option<String> shinyChance = optionForKey(this.keys.shinyChance);
    private final Option<String> hiddenAbilityChance = optionForKey(this.keys.hiddenAbilityChance);
    private final Option<Map<String, String>> genderLockedSpecies = optionForKey(this.keys.genderLockedSpecies);

    /**
     * Private so that an instance can only come from createAndLoad, which guarantees load() has
     * run before any caller reads a value.
     */
    private MythicalRadarsConfig() {
        super(MythicalRadarsConfigModel.class);
    }

    /**
     * The consumer gets the Jankson builder that the superclass uses to read and write the config,
     * so callers can adjust serialization before loading.
     */
    private MythicalRadarsConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(MythicalRadarsConfigModel.class, janksonBuilder);
    }

    /**
     * Builds the wrapper and calls load() before returning, so the option values reflect stored
     * data rather than only the model's defaults.
     */
    public static MythicalRadarsConfig createAndLoad() {
        var wrapper = new MythicalRadarsConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Same as the no-argument factory, except that the supplied Jankson customisation is in place
     * before load() runs.
     */
    public static MythicalRadarsConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new MythicalRadarsConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    public String radarDisabledServerType() {
        return radarDisabledServerType.value();
    }

    public void radarDisabledServerType(String value) {
        radarDisabledServerType.set(value);
    }

    /**
     * Option holds an Integer, so returning int auto-unboxes it, and a null value would throw a
     * NullPointerException here. The same applies to the other int, float and boolean getters.
     */
    public int maxRadarSpawns() {
        return maxRadarSpawns.value();
    }

    public void maxRadarSpawns(int value) {
        maxRadarSpawns.set(value);
    }

    public boolean enableDebugPrints() {
        return enableDebugPrints.value();
    }

    public void enableDebugPrints(boolean value) {
        enableDebugPrints.set(value);
    }

    public int maxChainLength() {
        return maxChainLength.value();
    }

    public void maxChainLength(int value) {
        maxChainLength.set(value);
    }

    public int spawnRadius() {
        return spawnRadius.value();
    }

    public void spawnRadius(int value) {
        spawnRadius.set(value);
    }

    public int spawnDelay() {
        return spawnDelay.value();
    }

    public void spawnDelay(int value) {
        spawnDelay.set(value);
    }

    /**
     * Returned as a primitive float, unboxed from the Option's Float in the same way as the int
     * getters.
     */
    public float spawnChance() {
        return spawnChance.value();
    }

    public void spawnChance(float value) {
        spawnChance.set(value);
    }

    public int scanDelay() {
        return scanDelay.value();
    }

    public void scanDelay(int value) {
        scanDelay.set(value);
    }

    /**
     * Returns whatever object the Option currently holds for this list setting.
     */
    public List<String> bucketsToCheck() {
        return bucketsToCheck.value();
    }

    public void bucketsToCheck(List<String> value) {
        bucketsToCheck.set(value);
    }

    public List<String> blacklistedSpecies() {
        return blacklistedSpecies.value();
    }

    public void blacklistedSpecies(List<String> value) {
        blacklistedSpecies.set(value);
    }

    public List<String> labelsToIgnore() {
        return labelsToIgnore.value();
    }

    public void labelsToIgnore(List<String> value) {
        labelsToIgnore.set(value);
    }

    public List<String> aspectsToIgnore() {
        return aspectsToIgnore.value();
    }

    public void aspectsToIgnore(List<String> value) {
        aspectsToIgnore.set(value);
    }

    public String ivRangeValues() {
        return ivRangeValues.value();
    }

    public void ivRangeValues(String value) {
        ivRangeValues.set(value);
    }

    public String shinyChance() {
        return shinyChance.value();
    }

    public void shinyChance(String value) {
        shinyChance.set(value);
    }

    public String hiddenAbilityChance() {
        return hiddenAbilityChance.value();
    }

    public void hiddenAbilityChance(String value) {
        hiddenAbilityChance.set(value);
    }

    /**
     * Returns the Option's current map for this setting, keyed and valued by plain strings.
     */
    public Map<String, String> genderLockedSpecies() {
        return genderLockedSpecies.value();
    }

    public void genderLockedSpecies(Map<String, String> value) {
        genderLockedSpecies.set(value);
    }

    /**
     * Each key string has to match the option name the wrapper registers from
     * MythicalRadarsConfigModel. A mismatch makes the matching optionForKey lookup in the field
     * initializers fail to find its option.
     */
    public static class Keys {
        public final Option.Key radarDisabledServerType = new Option.Key("radarDisabledServerType");
        public final Option.Key maxRadarSpawns = new Option.Key("maxRadarSpawns");
        public final Option.Key enableDebugPrints = new Option.Key("enableDebugPrints");
        public final Option.Key maxChainLength = new Option.Key("maxChainLength");
        public final Option.Key spawnRadius = new Option.Key("spawnRadius");
        public final Option.Key spawnDelay = new Option.Key("spawnDelay");
        public final Option.Key spawnChance = new Option.Key("spawnChance");
        public final Option.Key scanDelay = new Option.Key("scanDelay");
        public final Option.Key bucketsToCheck = new Option.Key("bucketsToCheck");
        public final Option.Key blacklistedSpecies = new Option.Key("blacklistedSpecies");
        public final Option.Key labelsToIgnore = new Option.Key("labelsToIgnore");
        public final Option.Key aspectsToIgnore = new Option.Key("aspectsToIgnore");
        public final Option.Key ivRangeValues = new Option.Key("ivRangeValues");
        public final Option.Key shinyChance = new Option.Key("shinyChance");
        public final Option.Key hiddenAbilityChance = new Option.Key("hiddenAbilityChance");
        public final Option.Key genderLockedSpecies = new Option.Key("genderLockedSpecies");

    }
}

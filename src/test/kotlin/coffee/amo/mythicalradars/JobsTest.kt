/*
 * Boots a simulated game in a shared temporary directory, drives it with text commands and checks
 * its output, registries, item components and config file. captured swaps System.out for a buffer
 * while an action runs, and play feeds each line to run inside it, so tests search the returned
 * text. The other extensions reach the player's radar data, inventory stacks and a radar item's
 * Pokémon. GameTest restores config values after each test because every game uses the single
 * MythicalRadars.config.
 */
package coffee.amo.mythicalradars

import coffee.amo.mythicalradars.client.components.PokemonPortraitComponent
import coffee.amo.mythicalradars.config.MythicalRadarsConfig
import coffee.amo.mythicalradars.config.MythicalRadarsConfigModel
import coffee.amo.mythicalradars.radars.Radar
import coffee.amo.mythicalradars.radars.RadarData
import coffee.amo.mythicalradars.radars.RadarItem
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail
import io.wispforest.owo.ui.core.OwoUIDrawContext
import io.wispforest.owo.ui.core.Sizing
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_3222
import net.minecraft.class_7923
import net.minecraft.client.main.Main
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Created once when the file's top-level values initialise, and every Main in these tests boots in
 * it.
 */
val gameDir = Files.createTempDirectory("mythicalradars")!!

/**
 * Output goes to an autoflushing buffer, and finally restores the console even if action throws,
 * in which case the text is lost.
 */
fun captured(action: () -> Unit): String {
    val out = ByteArrayOutputStream()
    val console = System.out
    System.setOut(PrintStream(out, true))
    try {
        action()
    } finally {
        System.setOut(console)
    }
    return out.toString()
}

/**
 * The lines go to Main.run in order inside one capture, so only their combined output comes back.
 */
fun Main.play(vararg lines: String) = captured { lines.forEach(::run) }

fun Main.radarData(player: class_3222 = this.player) = ComponentRegistry.RADAR_DATA.get(player)

fun Main.stack(slot: Int, player: class_3222 = this.player) = player.method_31548().field_7547[slot]

fun Main.radarPokemon(slot: Int) = ComponentRegistry.RADAR_ITEM.get(stack(slot)).pokemon

open class GameTest {
    /**
     * Runs after every test of both subclasses. A fresh model supplies the declared defaults, so a
     * test that changes one of these six values cannot leak it into the next.
     */
    @AfterEach
    fun resetConfig() {
        val defaults = MythicalRadarsConfigModel()
        MythicalRadars.config.apply {
            maxChainLength(defaults.maxChainLength)
            blacklistedSpecies(defaults.blacklistedSpecies)
            genderLockedSpecies(defaults.genderLockedSpecies)
            ivRangeValues(defaults.ivRangeValues)
            shinyChance(defaults.shinyChance)
            hiddenAbilityChance(defaults.hiddenAbilityChance)
        }
    }
}

class JobsTest : GameTest() {
    @Test
    fun `the mod loads`() {
        val boot = captured { Main(gameDir) }
        assertTrue(class_7923.field_41178.get(class_2960("mythicalradars", "radar")) is RadarItem)
        assertTrue(boot.contains("Tools tab: [mythicalradars:radar]"))
        // The boot leaves a JSON5 config file holding the model's default maxChainLength of 40.
        val config = gameDir.resolve("config/mythicalradars.json5")
        assertTrue(Files.readString(config).contains("\"maxChainLength\": 40"))
    }

    @Test
    fun `giveradar gives a radar holding the Pokemon`() {
        val game = Main(gameDir)
        // shiny=yes parses as shiny, and the item name puts the form before the species.
        assertTrue(game.play("/giveradar vulpix alolan shiny=yes", "inv").contains("\"Radar - Alolan Vulpix\""))
        assertTrue(game.radarPokemon(0).shiny)
    }

    @Test
    fun `giveradarother gives the named player a radar`() {
        val game = Main(gameDir)
        // Alex is in the game and Bob is not, so the second command fails to find its target.
        assertTrue(game.play("/giveradarother Alex eevee", "as Alex inv").contains("\"Radar - Eevee\""))
        assertTrue(game.play("/giveradarother Bob eevee").contains("[error] No player was found"))
    }

    @Test
    fun `convertradars turns old radars of known species into new ones`() {
        val game = Main(gameDir)
        // Only the Pikachu legacy item, a known species, is converted in slot 0, while the
        // Missingno one stays a mythicalmod:radar. The console, having no player, is asked for a
        // player argument.
        val out = game.play("legacy Pikachu", "legacy Missingno", "/convertradars", "inv", "as console /convertradars")
        assertTrue(out.contains("Converted 1 radar(s) in your inventory!"))
        assertTrue(out.contains("[inv] 0: mythicalradars:radar \"Radar - Pikachu\""))
        assertTrue(out.contains("[inv] 1: mythicalmod:radar"))
        assertTrue(out.contains("Please supply a player argument to convert their radars!"))
    }

    @Test
    fun `a blank radar picks its Pokemon`() {
        val game = Main(gameDir)
        // A radar from plain give has no Pokémon until a tick initialises its component.
        game.play("give mythicalradars:radar", "tick")
        assertTrue(ComponentRegistry.RADAR_ITEM.get(game.stack(0)).hasBeenInit())
    }

    @Test
    fun `the radar is named after its Pokemon`() {
        val game = Main(gameDir)
        // Locking vulpix to female puts the gender between form and species in the name, and
        // resetConfig later restores the combee default.
        MythicalRadars.config.genderLockedSpecies(mapOf("vulpix" to "female"))
        val out = game.play("give mythicalradars:radar", "/giveradar pikachu", "/giveradar vulpix alolan", "inv")
        assertTrue(out.contains("[inv] 0: mythicalradars:radar \"Radar\""))
        assertTrue(out.contains("\"Radar - Pikachu\""))
        assertTrue(out.contains("\"Radar - Alolan Female Vulpix\""))
    }

    @Test
    fun `the tooltip lists at most three distinct biomes`() {
        val out = Main(gameDir).play("/giveradar pikachu", "inv")
        // Pikachu's two spawn entries give plains, forest, plains, savanna and jungle. Duplicates
        // drop and the list stops at three, so jungle is left out.
        assertTrue(out.contains("Approximate biomes:  |  - biome.minecraft.plains |  - biome.minecraft.forest |  - biome.minecraft.savanna\n"))
    }

    @Test
    fun `using a radar activates it and breaks the item`() {
        val game = Main(gameDir)
        assertTrue(game.play("/giveradar pikachu", "use 0").contains("the item in hand breaks"))
        assertEquals("Pikachu", game.radarData().radar!!.species.name)
        assertTrue(game.stack(0).isEmpty)
    }

    @Test
    fun `an active radar searches and spawns its Pokemon`() {
        val game = Main(gameDir)
        // The waits equal the default spawnDelay of 200 and scanDelay of 20 ticks.
        val out = game.play("/giveradar pikachu", "use 0", "tick 200", "near", "tick 20")
        assertTrue(out.contains("[Player action bar] Searching.."))
        assertTrue(out.contains("[world] Pikachu appears"))
        assertTrue(out.contains("radar_spawned") && out.contains(game.player.method_5667().toString()))
        assertTrue(out.contains("[Player action bar] Found a Pokémon!"))
        // With spawnedCount at maxRadarSpawns the radar spawns no more, even after another 200
        // ticks.
        game.radarData().radar!!.spawnedCount = MythicalRadars.config.maxRadarSpawns()
        assertFalse(game.play("catch", "tick 200").contains("appears"))
        // The pool is global, so this plains entry for Alolan Vulpix is removed in finally.
        // Without it that form cannot spawn here.
        val alolan = PokemonSpawnDetail("vulpix alolan", "common", setOf("minecraft:plains"))
        PokemonSpawnDetail.pool += alolan
        try {
            RadarData.setRadar(game.player, PokemonProperties.parse("vulpix alolan").create())
            assertTrue(game.play("tick 200").contains("[world] Vulpix appears"))
        } finally {
            PokemonSpawnDetail.pool -= alolan
        }
    }

    @Test
    fun `catching the radar's Pokemon builds the chain`() {
        val game = Main(gameDir)
        game.play("/giveradar pikachu", "use 0", "tick 200")
        val out = game.play("catch", "tick")
        assertTrue(out.contains("You caught Pikachu!"))
        assertEquals(1, game.radarData().radar!!.getChain())
    }

    @Test
    fun `radar state survives a respawn and reaches the client`() {
        val game = Main(gameDir)
        RadarData.setRadar(game.player, PokemonSpecies.getByName("eevee")!!.create())
        game.radarData().radar!!.setChain(3)
        // A chain of 3 must survive the respawn and also show in the client's copy of RADAR_DATA.
        game.play("respawn", "tick")
        assertEquals(3, game.radarData().radar!!.getChain())
        assertEquals(3, ComponentRegistry.RADAR_DATA.get(game.player.client).radar!!.getChain())
    }

    @Test
    fun `the HUD shows the chain's progress`() {
        val game = Main(gameDir)
        assertEquals("", game.play("hud"))
        RadarData.setRadar(game.player, PokemonSpecies.getByName("eevee")!!.create())
        game.radarData().radar!!.setChain(20)
        // At chain 20 the HUD draws its frame, loading bar, chain number and portrait, and none of
        // its textures may be missing.
        val out = game.play("tick", "hud 25")
        assertTrue(out.contains("textures/gui/hud_2.png 27x86"))
        assertTrue(out.contains("textures/gui/loading_100_.png 6x23"))
        assertTrue(out.contains("text \"20\""))
        assertTrue(out.contains("portrait Eevee"))
        assertTrue(out.contains("textures/gui/foreground_2.png 27x25"))
        assertFalse(out.contains("(missing)"))
    }

    @Test
    fun `the portrait component draws at its place and size`() {
        Main(gameDir)
        val component = PokemonPortraitComponent(PokemonSpecies.getByName("pikachu")!!.create())
        // Content sizing and inflate give the component its size before moveTo places it. The one
        // recorded draw must hold both place and scale.
        component.sizing(Sizing.content(0), Sizing.content(0)).inflate()
        component.moveTo(10, 20)
        val frame = class_332()
        component.draw(OwoUIDrawContext.of(frame), 0, 0, 0F, 0F)
        assertTrue(frame.method_51448().draws.single().matches(Regex("portrait Pikachu .* at 10,20 scale 50x50")))
    }

    @Test
    fun `the config is read from its file`() {
        Main(gameDir)
        val file = gameDir.resolve("config/mythicalradars.json5")
        val written = Files.readString(file)
        try {
            // The saved file is edited to maxChainLength 7 and a magnemite key before a fresh
            // config loads it, and finally writes the original back.
            Files.writeString(file, written.replace("\"maxChainLength\": 40", "\"maxChainLength\": 7").replace("\"combee\"", "\"magnemite\""))
            val config = MythicalRadarsConfig.createAndLoad()
            assertEquals(7, config.maxChainLength())
            assertEquals(mapOf("magnemite" to "female"), config.genderLockedSpecies())
        } finally {
            Files.writeString(file, written)
        }
    }

    @Test
    fun `other mods can give and check a radar`() {
        val game = Main(gameDir)
        assertFalse(Radar.hasActiveRadar(game.player))
        RadarData.setRadar(game.player, PokemonSpecies.getByName("eevee")!!.create())
        assertTrue(Radar.hasActiveRadar(game.player))
    }
}

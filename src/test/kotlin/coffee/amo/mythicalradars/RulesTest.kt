/*
 * Checks the radar rules in fresh simulated games: who may give radars, where they may be used and
 * spawn, and who may catch. It also checks how the chain completes, modifies spawns and survives
 * NBT. radarFor parses a properties string, creates that Pokémon, makes it the player's active
 * radar and returns it. Config changes rely on GameTest resetting them after each test.
 */
package coffee.amo.mythicalradars

import coffee.amo.mythicalradars.radars.Radar
import coffee.amo.mythicalradars.radars.RadarData
import coffee.amo.mythicalradars.radars.RadarItemComponentImpl
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Gender
import net.minecraft.class_1799
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RulesTest : GameTest() {
    private fun Main.radarFor(properties: String) = PokemonProperties.parse(properties).create().also { RadarData.setRadar(player, it) }

    @Test
    fun `only level 4 players get radars by command`() {
        val game = Main(gameDir)
        // The command is unknown to Alex, who lacks level 4. From the console it prints nothing,
        // and both inventories stay empty.
        assertTrue(game.play("as Alex /giveradar pikachu").contains("[error] Unknown or incomplete command"))
        assertEquals("", game.play("as console /giveradar pikachu", "inv", "as Alex inv"))
    }

    @Test
    fun `a radar can't be used on the disabled server type`() {
        val game = Main(gameDir)
        // Setting this property to HUB, the default radarDisabledServerType, blocks use. It is
        // cleared in finally so later tests are unaffected.
        System.setProperty("kingdoms.serverType", "HUB")
        try {
            assertTrue(game.play("/giveradar pikachu", "use 0").contains("You cannot use that here!"))
        } finally {
            System.clearProperty("kingdoms.serverType")
        }
        assertFalse(Radar.hasActiveRadar(game.player))
        assertFalse(game.stack(0).isEmpty)
    }

    @Test
    fun `a form or species that can't spawn here never spawns`() {
        // Each case boots its own game. The pool has no Mewtwo entry and Alolan Vulpix only for
        // snowy_plains, so 400 ticks bring no spawn.
        for (properties in listOf("vulpix alolan", "mewtwo")) {
            val game = Main(gameDir)
            game.radarFor(properties)
            assertFalse(game.play("tick 400").contains("appears"), properties)
        }
    }

    @Test
    fun `capture rules`() {
        val game = Main(gameDir)
        game.radarFor("pikachu")
        game.play("tick 200")
        assertTrue(game.play("as Alex catch").contains("[Alex chat] This Pokémon seems to not be affected by the Poké Ball!"))
        // single() fails unless the area query finds exactly one PokemonEntity, the radar's spawn.
        val caught = game.world.method_18467(PokemonEntity::class.java, game.player.method_5829().method_1014(32.0)).single().pokemon
        game.play("catch")
        assertFalse(caught.aspects.contains("radar_spawned"))
        // Catching a hand-placed Eevee, not the radar's species, leaves the player with no radar.
        game.world.method_8649(PokemonEntity(game.world, PokemonSpecies.getByName("eevee")!!.create()).apply { method_5814(3.0, 64.0, 3.0) })
        game.play("catch")
        assertNull(game.radarData().radar)
    }

    @Test
    fun `the radar completes at the max chain length`() {
        val game = Main(gameDir)
        MythicalRadars.config.maxChainLength(2)
        game.radarFor("pikachu")
        game.radarData().radar!!.setChain(2)
        game.play("tick")
        assertFalse(Radar.hasActiveRadar(game.player))
    }

    @Test
    fun `chain ranges parse and apply at the chain they cover`() {
        val game = Main(gameDir)
        assertEquals(mapOf(0..9 to 1, 10..19 to 2, 20..29 to 3, 30..40 to 4), Radar.formatIvRangeValues())
        assertEquals(1 / 4096F, Radar.formatShinyChance()[0..9])
        // Chain 0 gets a one-in-a-million shiny and hidden ability chance and chain 1 a certain
        // one. 1-5:6 makes every IV 31 from chain 1, while chain 0 lies outside every IV range.
        MythicalRadars.config.ivRangeValues("1-5:6")
        MythicalRadars.config.shinyChance("0-0:1/1000000, 1-5:1/1")
        MythicalRadars.config.hiddenAbilityChance("0-0:1/1000000, 1-5:1/1")
        val radar = Radar(game.radarFor("pikachu"))
        val atZero = PokemonSpecies.getByName("pikachu")!!.create().apply { radar.applyChainModifiers(game.world, this) }
        assertFalse(atZero.shiny || atZero.hiddenAbility)
        radar.setChain(1)
        val atOne = PokemonSpecies.getByName("pikachu")!!.create().apply { radar.applyChainModifiers(game.world, this) }
        assertTrue(atOne.shiny && atOne.hiddenAbility && atOne.ivs.all { it.value == 31 })
    }

    @Test
    fun `a gender-locked species always gets its gender`() {
        val game = Main(gameDir)
        game.radarFor("combee")
        // provider is set to the player before trySpawn is called directly. With the default
        // combee lock, every spawn must be female.
        val radar = game.radarData().radar!!.apply { provider = game.player }
        repeat(5) { radar.trySpawn() }
        val spawned = game.world.method_18467(PokemonEntity::class.java, game.player.method_5829().method_1014(32.0))
        assertTrue(spawned.isNotEmpty() && spawned.all { it.pokemon.gender == Gender.FEMALE })
    }

    @Test
    fun `a blank radar skips blacklisted species, ignored labels and Gmax or Mega forms`() {
        Main(gameDir)
        // Blacklisting all species but Charizard and Mewtwo leaves Mewtwo, skipped for its
        // legendary label, and Charizard, whose Mega and Gmax forms are skipped. So twenty draws
        // must all be Charizard Normal.
        MythicalRadars.config.blacklistedSpecies(PokemonSpecies.species.map { it.resourceIdentifier.method_12832() } - listOf("charizard", "mewtwo"))
        repeat(20) {
            val pokemon = RadarItemComponentImpl(class_1799(MythicalRadars.RADAR_ITEM)).generatePokemon()
            assertEquals("Charizard Normal", "${pokemon.species.name} ${pokemon.form.name}")
        }
    }

    @Test
    fun `radar state survives its NBT round trip`() {
        val game = Main(gameDir)
        // The broken flag, spawnedCount and chain, plus the example Pokémon's form and shininess,
        // must all survive toNbt then fromNbt.
        val radar = Radar(game.radarFor("vulpix alolan shiny"), broken = true).apply {
            setChain(4)
            spawnedCount = 2
        }
        val copy = Radar.fromNbt(radar.toNbt())
        assertEquals(listOf(4, true, 2, "Alola", true), listOf(copy.getChain(), copy.broken, copy.spawnedCount, copy.form, copy.examplePokemon.shiny))
    }
}

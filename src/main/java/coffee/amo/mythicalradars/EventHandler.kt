/*
 * Hooks two Cobblemon events to keep radar chains and radar-spawned Pokémon consistent. Catching
 * the radar's species extends the chain and clears the radar_spawned property on the caught
 * Pokémon. Catching any other species breaks the radar and resets its chain. A broken radar is
 * removed from the player's RadarData. Capture of a radar-spawned Pokémon is refused unless the
 * thrower is listed on the entity.
 */
package coffee.amo.mythicalradars

import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.text.red

import net.minecraft.class_1657
import net.minecraft.class_2561

object EventHandler {
    fun init() {
        CobblemonEvents.POKEMON_CAPTURED.subscribe { event ->
            val player = event.player
            val radarData = ComponentRegistry.RADAR_DATA.get(player)
            val radar = radarData.radar

            if (radar != null) {
                // Only the species is compared, so any form or variant of the radar's species
                // continues the chain.
                if (radar.species == event.pokemon.species) {
                    radar.incrementChain()

                    // The property string is parsed and applied so the caught Pokémon no longer
                    // carries the radar_spawned mark.
                    PokemonProperties.parse("radar_spawned=false")
                        .apply(event.pokemon)

                } else {
                    radar.broken = true
                    radar.setChain(0)
                }

                // This runs after either branch, so a radar already marked broken is also dropped
                // after a matching capture.
                if (radar.broken) {
                    radarData.radar = null
                }

            }
        }

        CobblemonEvents.CAPTURE_CONDITIONS.subscribe { event ->
            val pokemonEntity = event.pokemonEntity
            // The cast requires the ball's owner to be a class_1657.
            val pokeballOwner = event.pokeBallEntity.method_24921() as class_1657

            // The catch is refused only when the target has the radar_spawned aspect and the
            // owner's method_5667 string is absent from the entity's method_5752 collection.
            if (pokemonEntity.pokemon.aspects.contains("radar_spawned") && !pokemonEntity.method_5752().contains(pokeballOwner.method_5667().toString())) {
                event.failMessage = class_2561.method_43470("This Pokémon seems to not be affected by the Poké Ball!").red()
                event.cancel()
            }
        }
    }
}

/*
 * Contract for a per-stack component holding a Pokemon, a way to generate one, and a check for
 * whether it has been set.
 */
package coffee.amo.mythicalradars.radars

import com.cobblemon.mod.common.pokemon.Pokemon

import dev.onyxstudios.cca.api.v3.component.ComponentV3

interface RadarItemComponent : ComponentV3 {
    var pokemon: Pokemon
    fun generatePokemon(): Pokemon
    fun hasBeenInit(): Boolean
}

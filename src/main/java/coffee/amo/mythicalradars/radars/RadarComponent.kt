/*
 * Contract for a per-player component that holds an optional active radar and the Pokemon it was
 * built from.
 */
package coffee.amo.mythicalradars.radars

import com.cobblemon.mod.common.pokemon.Pokemon

import dev.onyxstudios.cca.api.v3.component.ComponentV3

interface RadarComponent : ComponentV3 {
    var radar: Radar?
    var examplePokemon: Pokemon?
}

// Stand-in for Cobblemon's species registry, over a small set of species.
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.pokemon.FormData
import com.cobblemon.mod.common.pokemon.Species

object PokemonSpecies {
    /**
     * This stub has only nine species, while Cobblemon loads its full species list from data.
     */
    val species = listOf(
        Species("Pikachu", listOf(FormData())),
        Species("Eevee", listOf(FormData(maleRatio = 0.875F))),
        Species("Vulpix", listOf(FormData(maleRatio = 0.25F), FormData("Alola", listOf("alolan"), 0.25F))),
        Species("Magikarp", listOf(FormData(swims = true))),
        Species("Pidgey", listOf(FormData(flies = true))),
        Species("Charizard", listOf("Normal", "Mega-X", "Mega-Y", "Gmax").map { FormData(it, if (it == "Normal") emptyList() else listOf(it.lowercase()), 0.875F, flies = true) }),
        Species("Magnemite", listOf(FormData(maleRatio = -1F))),
        Species("Combee", listOf(FormData(maleRatio = 0.875F))),
        Species("Mewtwo", listOf(FormData(maleRatio = -1F)), setOf("legendary"))
    )

    fun random() = species.random()

    fun getByName(name: String) = species.firstOrNull { it.resourceIdentifier.method_12832() == name }
}

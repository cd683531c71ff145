// Stand-in for MythicalPokedex: the biomes (translation keys) of Cobblemon's spawn pool for a species-form, else for the species.
package coffee.amo.mythicalpokedex

import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail

object MythicalPokedex {
    fun getBiomesForSpeciesClosestMatch(speciesForm: String): List<String> {
        val entries = PokemonSpawnDetail.pool.filter { it.pokemon.species?.resourceIdentifier?.method_12832() == speciesForm.substringBefore("-") }
        val formEntries = entries.filter { it.pokemon.create().form.name.lowercase() == speciesForm.substringAfter("-", "") }
        return formEntries.ifEmpty { entries }.flatMap { it.biomes }.map { "biome." + it.replace(":", ".") }
    }
}

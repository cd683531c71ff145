// Stand-in for Cobblemon's spawn details, and its spawn pool: entries of species and form, bucket, biomes and weight.
package com.cobblemon.mod.common.api.spawning.detail

import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import net.minecraft.class_2561

abstract class SpawnDetail {
    abstract val name: class_2561
}

class PokemonSpawnDetail(properties: String, val bucket: String, val biomes: Set<String>, val weight: Float = 1F) : SpawnDetail() {
    val pokemon = PokemonProperties.parse(properties)
    override val name: class_2561 get() = class_2561.method_43470(pokemon.species!!.name)

    companion object {
        // This stub's pool is a fixed list of ten entries, while Cobblemon loads its spawn details
        // from data pack spawn pools.
        val pool = mutableListOf(
            PokemonSpawnDetail("pikachu", "common", setOf("minecraft:plains", "minecraft:forest")),
            PokemonSpawnDetail("pikachu", "uncommon", setOf("minecraft:plains", "minecraft:savanna", "minecraft:jungle"), 0.5F),
            PokemonSpawnDetail("eevee", "uncommon", setOf("minecraft:plains")),
            PokemonSpawnDetail("vulpix", "common", setOf("minecraft:plains")),
            PokemonSpawnDetail("vulpix alolan", "common", setOf("minecraft:snowy_plains")),
            PokemonSpawnDetail("magikarp", "common", setOf("minecraft:plains", "minecraft:river"), 2F),
            PokemonSpawnDetail("pidgey", "common", setOf("minecraft:plains")),
            PokemonSpawnDetail("charizard", "very-rare", setOf("minecraft:plains")),
            PokemonSpawnDetail("magnemite", "rare", setOf("minecraft:plains")),
            PokemonSpawnDetail("combee", "common", setOf("minecraft:plains", "minecraft:flower_forest"))
        )
    }
}

// Stand-in for Cobblemon's player spawner: prospects an area's biomes, resolves them into contexts and weighs the spawn pool's entries.
package com.cobblemon.mod.common.api.spawning.spawner

import com.cobblemon.mod.common.api.spawning.SpawnCause
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail
import net.minecraft.class_2338
import net.minecraft.class_3218

class SpawningArea(val cause: SpawnCause, val world: class_3218, val baseX: Int, val baseY: Int, val baseZ: Int, val length: Int, height: Int, val width: Int)

class WorldSlice(val cause: SpawnCause, val biomes: Set<String>)

class SpawningContext(val cause: SpawnCause, val biome: String)

class PlayerSpawner {
    val prospector = SpawningProspector
    val resolver = ContextResolver
    val contextCalculators = listOf { slice: WorldSlice -> slice.biomes.map { SpawningContext(slice.cause, it) } }
    val spawningSelector = SpawningSelector
}

object SpawningProspector {
    /**
     * This stub reads only the biome at the base height of each column and ignores height, while
     * Cobblemon's prospector samples the blocks of the whole area.
     */
    fun prospect(spawner: PlayerSpawner, area: SpawningArea) = WorldSlice(area.cause, (0 until area.length).flatMap { dx ->
        (0 until area.width).map { dz -> area.world.getBiome(class_2338(area.baseX + dx, area.baseY, area.baseZ + dz)) }
    }.toSet())
}

object ContextResolver {
    fun resolve(spawner: PlayerSpawner, calculators: List<(WorldSlice) -> List<SpawningContext>>, slice: WorldSlice) =
        calculators.flatMap { it(slice) }
}

object SpawningSelector {
    /** The entries of each context's bucket and biome, their weights normalised. */
    fun getProbabilities(spawner: PlayerSpawner, contexts: List<SpawningContext>): Map<SpawnDetail, Float> {
        val details = PokemonSpawnDetail.pool.filter { detail -> contexts.any { it.cause.bucket.name == detail.bucket && it.biome in detail.biomes } }
        val total = details.sumOf { it.weight.toDouble() }.toFloat()
        return details.associate { it to it.weight / total }
    }
}

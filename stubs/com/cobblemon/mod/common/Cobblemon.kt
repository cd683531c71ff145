// Stand-in for Cobblemon's main object: its spawning slice config and stat provider.
package com.cobblemon.mod.common

import com.cobblemon.mod.common.pokemon.IVs
import com.cobblemon.mod.common.pokemon.Stats
import kotlin.random.Random

object Cobblemon {
    val config = CobblemonConfig()
    val statProvider = StatProvider
}

class CobblemonConfig {
    val worldSliceDiameter = 8
    val worldSliceHeight = 16
}

object StatProvider {
    /** IVs with [minPerfectIVs] random stats at 31 and the rest random. */
    fun createEmptyIVs(minPerfectIVs: Int) = IVs().also { ivs ->
        Stats.values().toList().shuffled().forEachIndexed { index, stat -> ivs[stat] = if (index < minPerfectIVs) 31 else Random.nextInt(32) }
    }
}

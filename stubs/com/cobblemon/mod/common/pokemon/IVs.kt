// Stand-in for Cobblemon's IVs and stats: one value from 0 to 31 per stat.
package com.cobblemon.mod.common.pokemon

import kotlin.random.Random

enum class Stats { HP, ATTACK, DEFENCE, SPECIAL_ATTACK, SPECIAL_DEFENCE, SPEED }

class IVs : Iterable<Map.Entry<Stats, Int>> {
    private val values = Stats.values().associateWith { Random.nextInt(32) }.toMutableMap()

    operator fun set(stat: Stats, value: Int) {
        values[stat] = value
    }

    override fun iterator() = values.entries.iterator()

    override fun toString() = values.toString()
}

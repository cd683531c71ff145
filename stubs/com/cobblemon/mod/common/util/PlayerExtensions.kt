// Stand-in for Cobblemon's utilities: giving an item, and particles (printed).
package com.cobblemon.mod.common.util

import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_3218

fun class_1657.giveOrDropItemStack(stack: class_1799) {
    val slot = method_31548().field_7547.indexOfFirst { it.isEmpty }
    // Full inventory: only printed here; Cobblemon drops the stack instead.
    if (slot >= 0) method_31548().method_5447(slot, stack) else println("[world] ${method_5477().string} drops a full inventory's item")
}

fun class_3218.sendParticlesServer(particle: String, position: class_243, particles: Int, offset: class_243, speed: Double) {
    println("[particles] $particles $particle at %.0f %.0f %.0f".format(position.x, position.y, position.z))
}

// Stand-in for MythicalMod's items: its old radar, mythicalmod:radar.
package com.mythicalnetwork.mythicalmod.registry

import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object MythicalItems {
    val RADAR: class_1792 = class_2378.method_10230(class_7923.field_41178, class_2960("mythicalmod", "radar"), class_1792(class_1792.class_1793()))
}

// Stand-in for Cobblemon's text helpers: coloured text.
package com.cobblemon.mod.common.api.text

import net.minecraft.class_124
import net.minecraft.class_5250

fun class_5250.red(): class_5250 = method_27694 { it.method_10977(class_124.RED) }

fun class_5250.green(): class_5250 = method_27694 { it.method_10977(class_124.GREEN) }

@JvmName("redText")
fun red(text: class_5250) = text.red()

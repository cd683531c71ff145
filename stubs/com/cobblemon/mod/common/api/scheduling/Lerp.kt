// Stand-in for Cobblemon's client scheduler: a lerp runs its action with the elapsed share on the client's later frames.
package com.cobblemon.mod.common.api.scheduling

import kotlin.math.min

private class Lerp(val seconds: Float, val action: (Float) -> Unit) {
    var elapsed = 0F
}

private val lerps = mutableListOf<Lerp>()

fun lerp(seconds: Float, action: (Float) -> Unit) {
    lerps += Lerp(seconds, action)
}

/** The client's part, once a frame. */
fun runLerps(frameSeconds: Float) {
    for (lerp in lerps.toList()) {
        lerp.elapsed += frameSeconds
        lerp.action(min(1F, lerp.elapsed / lerp.seconds))
        if (lerp.elapsed >= lerp.seconds) lerps -= lerp
    }
}

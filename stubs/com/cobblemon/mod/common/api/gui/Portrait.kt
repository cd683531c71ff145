// Stand-in for Cobblemon's portrait renderer: records the portrait in the frame's draws.
package com.cobblemon.mod.common.api.gui

import com.cobblemon.mod.common.pokemon.Species
import net.minecraft.class_4587

fun drawPortraitPokemon(species: Species, aspects: Set<String>, matrixStack: class_4587, partialTicks: Float) {
    matrixStack.record("portrait ${species.name} $aspects", 0.0, 0.0)
}

/*
 * Draws the radar HUD each frame while the local player's RADAR_DATA holds a radar. The HUD has a
 * frame chosen by chain progress, a fill bar, the chain count, a bounded portrait of the radar's
 * example Pokémon and a matching foreground overlay. State kept on the object across frames
 * (oldPercent, pokemon) lets the bar ease instead of jumping and keeps a Pokémon available for the
 * portrait. Every piece is placed relative to an anchor at 92% and 90% of the method_22683
 * dimensions.
 */
package coffee.amo.mythicalradars.client

import coffee.amo.mythicalradars.ComponentRegistry
import coffee.amo.mythicalradars.MythicalRadars

import com.cobblemon.mod.common.api.gui.drawPortraitPokemon
import com.cobblemon.mod.common.api.scheduling.lerp
import com.cobblemon.mod.common.pokemon.Pokemon

import io.wispforest.owo.ui.core.OwoUIDrawContext

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_3532

object MythicalRadarsClient : ClientModInitializer {
    /**
     * This is the displayed fill fraction; it trails the real chain fraction and drives the bar
     * height.
     */
    var oldPercent = 0f
    var outLerpX = 0
    var outLerpY = 0
    var pokemon: Pokemon? = null
    val BAR = MythicalRadars.asResource("textures/gui/loading_100_.png")
    val HUD_ARRAY = arrayOf(
        MythicalRadars.asResource("textures/gui/hud_1.png"),
        MythicalRadars.asResource("textures/gui/hud_2.png"),
        MythicalRadars.asResource("textures/gui/hud_3.png"),
    )
    val FOREGROUND_ARRAY = arrayOf(
        MythicalRadars.asResource("textures/gui/foreground_1.png"),
        MythicalRadars.asResource("textures/gui/foreground_2.png"),
        MythicalRadars.asResource("textures/gui/foreground_3.png"),
    )
    override fun onInitializeClient() {


        HudRenderCallback.EVENT.register { drawContext, tickDelta ->
            if (class_310.method_1551().field_1687 == null) return@register
            val radarData = ComponentRegistry.RADAR_DATA.get(class_310.method_1551().field_1724!!)

            if (radarData.radar == null) return@register

            // It is cached from the first radar seen and never cleared here, so it stays the
            // fallback when a radar has no examplePokemon.
            if (pokemon == null) {
                pokemon = radarData.radar?.examplePokemon
            }
            outLerpY = 0
            outLerpX = 0

            val guic = OwoUIDrawContext.of(drawContext)
            val x = ceil(class_310.method_1551().method_22683().method_4486() * 0.92f).toInt() - outLerpX
            val y = ceil(class_310.method_1551().method_22683().method_4502() * 0.90f).toInt() + outLerpY


            // This is the chain as a fraction of the configured maximum; for example, chain 5 with
            // maxChainLength 10 gives 0.5.
            val newPercent = radarData.radar?.let { it.getChain().toFloat() / MythicalRadars.config.maxChainLength() } ?: oldPercent
            // The clamp to 0..2 keeps the stage a valid index into the three-entry HUD_ARRAY and
            // FOREGROUND_ARRAY, even when the chain exceeds the maximum.
            val pos = min(2, max(0, class_3532.method_15375(newPercent * 3)))
            // Eases the displayed fill level towards the new percentage over one second.
            lerp(1f) {
                // The result is written back to the object field, so the next frame continues
                // easing from here.
                oldPercent = class_3532.method_16439(it, oldPercent, newPercent)
            }

            // This method_22903 is matched by the method_22909 at the end of the callback; the
            // inner pair around the portrait nests within it.
            guic.method_51448().method_22903()

            guic.method_25291(HUD_ARRAY[pos], x - 12, y - 50, 0, 0f, 0f, 27, 86, 27, 86)
            // The bar height is ceil(45 * oldPercent), drawn upward from y; for example,
            // oldPercent 0.5 gives 23 pixels starting at y - 23.
            guic.method_25291(
                BAR, x - 2, y - ceil(45 * oldPercent).toInt(), 0, 0F, 0F, 6, ceil(45 * oldPercent).toInt(), 6, ceil(
                    100 * oldPercent
                ).toInt()
            )
            // This draws the chain count beside the bar, or a single space if the radar is gone.
            guic.method_25300(
                class_310.method_1551().field_1772,
                (radarData.radar?.getChain()?.toString()) ?: " ",
                x + 1,
                y + 2,
                -1
            )
            val pokemon = radarData.radar?.examplePokemon ?: pokemon

            val posX = x - 6
            val posY = y + 14
            guic.method_51448().method_22903()
            // The portrait is drawn under this offset and bounded by the method_44379/method_44380
            // pair over (posX-3, posY-2) to (posX+18, posY+20).
            guic.method_51448().method_22904(posX.toDouble() + 10 - 1, posY.toDouble() - 10, 0.0)
            guic.method_44379(posX - 3, posY - 2, posX + 18, posY + 20)
            // The pokemon!! throws if neither the radar nor the cached value supplies a Pokémon.
            drawPortraitPokemon(pokemon!!.species, pokemon.aspects, guic.method_51448(), partialTicks = tickDelta)
            guic.method_44380()
            guic.method_51448().method_22909()


            // This is drawn after the portrait, so the foreground for the same stage overlays it.
            guic.method_25291(FOREGROUND_ARRAY[pos], posX - 6, posY - 2, 0, 0f, 0f, 27, 25, 27, 25)

            guic.method_51448().method_22909()
        }
    }
}

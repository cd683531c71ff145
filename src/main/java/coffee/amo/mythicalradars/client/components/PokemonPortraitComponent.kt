/*
 * Draws a portrait of one fixed Pokémon inside an owo-ui layout. It reports a 50 by 50 content
 * size, moves the matrix stack to the component's position and size, and then hands drawing to
 * drawPortraitPokemon.
 */
package coffee.amo.mythicalradars.client.components

import com.cobblemon.mod.common.api.gui.drawPortraitPokemon
import com.cobblemon.mod.common.pokemon.Pokemon
import io.wispforest.owo.ui.base.BaseComponent
import io.wispforest.owo.ui.core.OwoUIDrawContext
import io.wispforest.owo.ui.core.Sizing

class PokemonPortraitComponent(val pokemon : Pokemon) : BaseComponent() {
    override fun draw(context: OwoUIDrawContext, mouseX: Int, mouseY: Int, partialTicks: Float, delta: Float) {
        val matrices = context.method_51448()

        // The state saved here is restored at the end of draw, so the translation and scale below
        // stay local to this component.
        matrices.method_22903()

        var x = x
        var y = y

        // With content sizing, the sizing value is added as an offset: x 10 with a value of 5
        // draws at 15.
        if (horizontalSizing.get().isContent()) x += horizontalSizing.get().value
        if (verticalSizing.get().isContent()) y += verticalSizing.get().value
        matrices.method_22904(x.toDouble(), y.toDouble(), 0.0)
        matrices.method_22905(width.toFloat(), height.toFloat(), 0f)
        drawPortraitPokemon(pokemon.species, pokemon.aspects, matrices, partialTicks = partialTicks)
        matrices.method_22909()
    }

    /**
     * Both axes report a fixed 50, whatever the sizing asks for.
     */
    override fun determineHorizontalContentSize(sizing: Sizing): Int {
        return 50
    }

    override fun determineVerticalContentSize(sizing: Sizing?): Int {
        return 50
    }
}

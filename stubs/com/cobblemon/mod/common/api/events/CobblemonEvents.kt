// Stand-in for Cobblemon's events: the capture conditions of a throw, and a capture.
package com.cobblemon.mod.common.api.events

import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_2561
import net.minecraft.class_3222

object CobblemonEvents {
    val POKEMON_CAPTURED = EventObservable<PokemonCapturedEvent>()
    val CAPTURE_CONDITIONS = EventObservable<CaptureConditionsEvent>()
}

class EventObservable<T> {
    private val handlers = mutableListOf<(T) -> Unit>()

    /**
     * In this stub it takes no priority and returns nothing, unlike Cobblemon's, which returns a
     * subscription.
     */
    fun subscribe(handler: (T) -> Unit) {
        handlers += handler
    }

    fun post(event: T) = handlers.forEach { it(event) }
}

class PokemonCapturedEvent(val pokemon: Pokemon, val player: class_3222)

class CaptureConditionsEvent(val pokemonEntity: PokemonEntity, val pokeBallEntity: EmptyPokeBallEntity) {
    var failMessage: class_2561? = null
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

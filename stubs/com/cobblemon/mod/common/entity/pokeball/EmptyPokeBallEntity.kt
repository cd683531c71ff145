// Stand-in for Cobblemon's thrown Poké Ball: its owner, and the capture a throw attempts.
package com.cobblemon.mod.common.entity.pokeball

import com.cobblemon.mod.common.api.events.CaptureConditionsEvent
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.PokemonCapturedEvent
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import java.util.UUID
import net.minecraft.class_1297
import net.minecraft.class_2561
import net.minecraft.class_3222

class EmptyPokeBallEntity(private val owner: class_3222) : class_1297(owner.method_37908(), UUID.randomUUID(), "Poké Ball", 0.25F, 0.25F) {
    fun method_24921(): class_1297 = owner

    /** Cancelled by its conditions, the thrower gets the fail message; else the Pokémon is caught. */
    fun throwAt(target: PokemonEntity) {
        val conditions = CaptureConditionsEvent(target, this)
        CobblemonEvents.CAPTURE_CONDITIONS.post(conditions)
        if (conditions.cancelled) {
            owner.method_43496(conditions.failMessage ?: class_2561.method_43470("The Poké Ball missed!"))
            return
        }
        target.discard()
        owner.method_43496(class_2561.method_43470("You caught ${target.pokemon.species.name}!"))
        CobblemonEvents.POKEMON_CAPTURED.post(PokemonCapturedEvent(target.pokemon, owner))
    }
}

// Stand-in for Cobblemon's PokemonProperties: "species form-aspect shiny gender=... hiddenability key=true|false".
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Gender
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species

class PokemonProperties {
    var species: Species? = null
    var shiny: Boolean? = null
    var gender: Gender? = null
    var hiddenAbility = false
    /** Form aspects and flags turned on. */
    val aspects = mutableSetOf<String>()
    private val flagsOff = mutableSetOf<String>()

    fun apply(pokemon: Pokemon) {
        species?.takeIf { it != pokemon.species }?.let {
            pokemon.species = it
            pokemon.form = it.forms.first()
        }
        for (aspect in aspects) {
            val form = pokemon.species.forms.firstOrNull { aspect in it.aspects }
            if (form != null) pokemon.form = form else pokemon.flags += aspect
        }
        pokemon.flags -= flagsOff
        shiny?.let { pokemon.shiny = it }
        gender?.let { pokemon.gender = it }
        if (hiddenAbility) pokemon.hiddenAbility = true
    }

    fun apply(pokemonEntity: PokemonEntity) = apply(pokemonEntity.pokemon)

    fun create() = (species ?: PokemonSpecies.random()).create().also { apply(it) }

    companion object {
        fun parse(text: String) = PokemonProperties().apply {
            for (token in text.lowercase().split(" ").filter { it.isNotBlank() }) {
                val key = token.substringBefore("=")
                val value = token.substringAfter("=", "true")
                // This stub parses only species, shiny, gender and hidden ability. A key such as
                // level=5 becomes an aspect named level, whereas Cobblemon sets the level.
                when {
                    key == "shiny" -> shiny = value == "yes" || value == "true"
                    key == "gender" -> gender = Gender.valueOf(value.uppercase())
                    key == "hiddenability" -> hiddenAbility = true
                    key in listOf("male", "female", "genderless") -> gender = Gender.valueOf(key.uppercase())
                    PokemonSpecies.getByName(key) != null -> species = PokemonSpecies.getByName(key)
                    value == "false" || value == "no" -> flagsOff += key
                    else -> aspects += key
                }
            }
        }
    }
}

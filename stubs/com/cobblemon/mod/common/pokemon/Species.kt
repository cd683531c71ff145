// Stand-in for Cobblemon's Species: name, forms and labels; create() makes a Pokémon of its first form.
package com.cobblemon.mod.common.pokemon

import kotlin.random.Random
import net.minecraft.class_2960

class Species(val name: String, val forms: List<FormData>, val labels: Set<String> = emptySet()) {
    val resourceIdentifier = class_2960("cobblemon", name.lowercase())

    fun create() = Pokemon().also {
        it.species = this
        it.form = forms.first()
        it.gender = when {
            it.form.maleRatio < 0 -> Gender.GENDERLESS
            Random.nextFloat() < it.form.maleRatio -> Gender.MALE
            else -> Gender.FEMALE
        }
    }
}

// Stand-in for Cobblemon's Pokemon: species, form, shiny, gender, IVs, flags, and their NBT.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies
import net.minecraft.class_2487
import net.minecraft.class_2561

/**
 * This stub has and saves only species, form, shiny, gender, hidden ability, flags and IVs.
 * Cobblemon's Pokémon also carries level, nature, moves and more.
 */
class Pokemon {
    var species = PokemonSpecies.species.first()
    var form = species.forms.first()
    var shiny = false
    var gender = Gender.GENDERLESS
    var hiddenAbility = false
    val ivs = IVs()
    val flags = mutableSetOf<String>()
    var client = false

    val aspects: Set<String>
        get() = form.aspects.toSet() + listOfNotNull(
            gender.takeIf { it != Gender.GENDERLESS }?.name?.lowercase(),
            "shiny".takeIf { shiny }
        ) + flags

    val displayName get() = class_2561.method_43470(species.name)

    fun saveToNBT(nbt: class_2487): class_2487 {
        nbt.putString("species", species.resourceIdentifier.method_12832())
        nbt.putString("form", form.name)
        nbt.method_10556("shiny", shiny)
        nbt.putString("gender", gender.name)
        nbt.method_10556("hiddenAbility", hiddenAbility)
        nbt.putString("flags", flags.joinToString(","))
        nbt.method_10566("ivs", class_2487().also { tag -> ivs.forEach { tag.method_10569(it.key.name, it.value) } })
        return nbt
    }

    fun loadFromNBT(nbt: class_2487): Pokemon {
        species = PokemonSpecies.getByName(nbt.method_10558("species")) ?: species
        form = species.forms.firstOrNull { it.name == nbt.method_10558("form") } ?: species.forms.first()
        shiny = nbt.method_10577("shiny")
        gender = Gender.valueOf(nbt.method_10558("gender"))
        hiddenAbility = nbt.method_10577("hiddenAbility")
        flags.clear()
        flags += nbt.method_10558("flags").split(",").filter { it.isNotEmpty() }
        Stats.values().forEach { ivs[it] = nbt.method_10562("ivs").method_10550(it.name) }
        return this
    }

    companion object
}

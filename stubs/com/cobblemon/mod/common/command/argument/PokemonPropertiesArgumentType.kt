// Stand-in for Cobblemon's PokemonPropertiesArgumentType: the rest of the command line as properties.
package com.cobblemon.mod.common.command.argument

import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext

class PokemonPropertiesArgumentType : ArgumentType<PokemonProperties> {
    override fun parse(reader: StringReader): PokemonProperties =
        PokemonProperties.parse(reader.remaining).also { reader.cursor = reader.totalLength }

    companion object {
        fun properties() = PokemonPropertiesArgumentType()

        fun getPokemonProperties(context: CommandContext<*>, name: String): PokemonProperties =
            context.getArgument(name, PokemonProperties::class.java)
    }
}

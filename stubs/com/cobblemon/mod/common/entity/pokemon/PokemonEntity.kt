// Stand-in for Cobblemon's PokemonEntity: a Pokémon in the world.
package com.cobblemon.mod.common.entity.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon
import java.util.UUID
import net.minecraft.class_1297
import net.minecraft.class_1937

class PokemonEntity(world: class_1937, var pokemon: Pokemon) : class_1297(world, UUID.randomUUID(), pokemon.species.name, 1F, 1F)

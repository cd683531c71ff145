/*
 * Helpers that copy a Pokemon, look for a spot near a point where an entity fits, and test whether
 * a species could spawn for a player. checkSpawnConditions draws random positions through
 * getRandomBlocks, places the entity on nearby candidates, filters them by movement flags and
 * returns one random survivor. canSpawn rebuilds the world spawner's area around the player per
 * rarity bucket and looks for the species among the resolved probabilities.
 */
package coffee.amo.mythicalradars.util

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.spawning.CobblemonWorldSpawnerManager
import com.cobblemon.mod.common.api.spawning.SpawnBucket
import com.cobblemon.mod.common.api.spawning.SpawnCause
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail
import com.cobblemon.mod.common.api.spawning.spawner.SpawningArea
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon

import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3532
import net.minecraft.class_4050

/**
 * Creates a fresh Pokemon of the same species, re-applies each aspect as parsed properties, then
 * copies shiny and form; form is set last, so it wins over any form an aspect set.
 */
fun Pokemon.Companion.copy(examplePokemon: Pokemon): Pokemon {
    val pokemon = examplePokemon.species.create()
    for (aspect in examplePokemon.aspects) {
        PokemonProperties.parse(aspect).apply(pokemon)
    }
    pokemon.shiny = examplePokemon.shiny
    pokemon.form = examplePokemon.form
    return pokemon
}

fun checkSpawnConditions(
    pokemon: PokemonEntity,
    canSwim: Boolean,
    canFly: Boolean,
    canWalk: Boolean,
    range: Int = 24,
    worldPosition: class_2338,
    level: class_1937
): class_2338? {
    var blockPos: class_2338? = null
    val blockList = arrayListOf<class_2338>()
    var i = 0
    // Up to 6 x 6 rounds of 16 random positions; blockPos is never cleared, so once it is set the
    // inner loop stops after that round and each later outer pass runs one round.
    while (i < 6) {
        var j = 0
        while (j < 6) {
            getRandomBlocks(worldPosition, range, level)?.let { position ->
                for (pos in position) {
                    // Scans outward over a box sized from the entity's dimensions for pose
                    // field_18076, truncated plus one: field_18067 of 0.6 and field_18068 of 1.8
                    // give extents 1, 2, 1.
                    for (block in class_2338.method_25996(
                        pos,
                        pokemon
                            .method_18377(class_4050.field_18076).field_18067.toInt() + 1,
                        pokemon
                            .method_18377(class_4050.field_18076).field_18068.toInt() + 1,
                        pokemon
                            .method_18377(class_4050.field_18076).field_18067.toInt() + 1
                    )) {
                        // The entity is placed first because the method_5757 and method_5799
                        // checks below test it where it stands; it is left at the last candidate
                        // tried.
                        pokemon.method_5814(block.method_10263().toDouble(), block.method_10264().toDouble(), block.method_10260().toDouble())
                        if (level.field_9229.method_43057() < 0.5) continue
                        if (!level.method_8320(block).method_26215() && !canSwim) continue
                        if (pokemon.method_5757()) continue
                        // Skip the origin and its eight horizontal neighbours
                        if (block == worldPosition
                            || block == worldPosition.method_10095()
                            || block == worldPosition.method_10072()
                            || block == worldPosition.method_10078()
                            || block == worldPosition.method_10067()
                            || block == worldPosition.method_10095().method_10078()
                            || block == worldPosition.method_10095().method_10067()
                            || block == worldPosition.method_10072().method_10078()
                            || block == worldPosition.method_10072().method_10067()
                        ) continue
                        // A walker that can neither fly nor swim needs method_26215 at
                        // method_10084 and at all eight horizontal neighbours.
                        if (!canFly && canWalk && !canSwim
                            && (!level.method_8320(block.method_10084()).method_26215()
                                    || !level.method_8320(block.method_10095()).method_26215()
                                    || !level.method_8320(block.method_10072()).method_26215()
                                    || !level.method_8320(block.method_10078()).method_26215()
                                    || !level.method_8320(block.method_10067()).method_26215()
                                    || !level.method_8320(block.method_10095().method_10078()).method_26215()
                                    || !level.method_8320(block.method_10095().method_10067()).method_26215()
                                    || !level.method_8320(block.method_10072().method_10078()).method_26215()
                                    || !level.method_8320(block.method_10072().method_10067()).method_26215())
                        ) continue
                        // For a pure walker the block at method_10074 must pass method_26216,
                        // unless the candidate is field_10382.
                        if (canWalk && !canSwim && !canFly && !level.method_8320(block.method_10074())
                                .method_26216(level, block)
                            && !level.method_8320(block).method_27852(class_2246.field_10382)
                        ) continue
                        // A swimmer that cannot walk needs field_10382 at one of five stacked
                        // positions, from method_10074 up to method_10086(3), and method_5799 must
                        // hold.
                        if (canSwim && !canWalk
                            && ((!level.method_8320(block.method_10074()).method_27852(class_2246.field_10382)
                                    && !level.method_8320(block).method_27852(class_2246.field_10382)
                                    && !level.method_8320(block.method_10084()).method_27852(class_2246.field_10382)
                                    && !level.method_8320(block.method_10086(2)).method_27852(class_2246.field_10382)
                                    && !level.method_8320(block.method_10086(3)).method_27852(class_2246.field_10382))
                                    || !pokemon.method_5799())
                        ) continue
                        // Without flight, the block at method_10074 must pass method_26216 or, for
                        // a swimmer, be field_10382.
                        if (!canFly && !level.method_8320(block.method_10074()).method_26216(level, block.method_10074())
                            && (!canSwim || !level.method_8320(block.method_10074()).method_27852(class_2246.field_10382))
                        ) continue
                        blockPos = block
                        blockList.add(block)
                        break
                    }
                }
            }
            if (blockPos != null) break
            j++
        }
        i++
    }
    // Null when nothing passed, else a random entry; each random position adds at most one block,
    // and repeats weight the pick.
    if (blockList.isEmpty()) return null
    return blockList.random()
}

fun getRandomBlocks(pos: class_2338, range: Int, level: class_1937): Iterable<class_2338>? {
    return class_2338.method_34848(
        level.field_9229,
        16,
        pos,
        range
    )
}

fun canSpawn(pokemon: Pokemon, player: class_1657): Boolean {
    val spawner = CobblemonWorldSpawnerManager.spawnersForPlayers[player.method_5667()] ?: return false
    val buckets = listOf("common", "uncommon", "rare", "very-rare")

    var canSpawn = false

    // Buckets are tried in this order; the loop ends after the first one containing the species.
    for (bucket in buckets) {
        if (canSpawn) break

        val spawnBucket = SpawnBucket()

        spawnBucket.name = bucket

        // The area is centred on the player: with a slice diameter of 64 the x origin is
        // method_15384 of x minus 32, and the extents are diameter, height and diameter.
        val spawningArea = SpawningArea(
            SpawnCause(
                spawner, spawnBucket, player
            ), player.method_37908() as class_3218,
            class_3532.method_15384(player.method_23317() - Cobblemon.config.worldSliceDiameter / 2F),
            class_3532.method_15384(player.method_23318() - Cobblemon.config.worldSliceHeight / 2F),
            class_3532.method_15384(player.method_23321() - Cobblemon.config.worldSliceDiameter / 2F),
            Cobblemon.config.worldSliceDiameter,
            Cobblemon.config.worldSliceHeight,
            Cobblemon.config.worldSliceDiameter
        )
        val slice = spawner.prospector.prospect(spawner, spawningArea)
        val contexts = spawner.resolver.resolve(spawner, spawner.contextCalculators, slice)
        val spawnProbabilities = spawner.spawningSelector.getProbabilities(spawner, contexts)
        val namedProbabilities = mutableMapOf<String, Float>()

        for (probability in spawnProbabilities) {
            val name = probability.key.name.string.lowercase()
            // Keeps only letters, '-' and '_' of the lowercased name, so "Porygon2" becomes
            // "porygon" before comparing with the species path.
            val filtered = name.filter { char -> char.isLetter() || char == '-' || char == '_' }

            if (filtered == pokemon.species.resourceIdentifier.method_12832()) {
                // A matching PokemonSpawnDetail must list all of the Pokemon's aspects except
                // male, female and shiny, or it is skipped; other detail types match unchecked.
                if (probability.key is PokemonSpawnDetail) {
                    val ignoredAspects = listOf("male", "female", "shiny")
                    val aspects = (probability.key as PokemonSpawnDetail).pokemon.aspects
                    val filteredAspects = pokemon.aspects.filterNot { ignoredAspects.contains(it) }
                    if (!aspects.containsAll(filteredAspects)) continue
                }
            }

            // Probabilities sharing a filtered name are summed; only the name's presence decides
            // the result.
            if (!namedProbabilities.containsKey(filtered)) {
                namedProbabilities[filtered] = probability.value
            } else {
                namedProbabilities[filtered] = (namedProbabilities[filtered] ?: 0F) + probability.value
            }
        }

        if (namedProbabilities.contains(pokemon.species.resourceIdentifier.method_12832())) {
            canSpawn = true
        }
    }

    return canSpawn
}

/*
 * Registers three permission-gated commands that build radar item stacks holding a Pokémon. Two of
 * them create the Pokémon from a properties argument and give the stack either to the sender or to
 * a named player. The third runs convertRadars on an inventory. That method swaps older radar
 * items whose NBT names a species for new radar stacks holding a Pokémon of that species, then
 * tells the owner how many were converted.
 */
package coffee.amo.mythicalradars.command

import coffee.amo.mythicalradars.ComponentRegistry
import coffee.amo.mythicalradars.MythicalRadars
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies
import com.cobblemon.mod.common.api.text.green
import com.cobblemon.mod.common.command.argument.PokemonPropertiesArgumentType
import com.cobblemon.mod.common.util.giveOrDropItemStack
import com.mythicalnetwork.mythicalmod.registry.MythicalItems
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.lucko.fabric.api.permissions.v0.Permissions
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_1799
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2186
import net.minecraft.class_2561
import net.minecraft.class_3222

object RadarGiveCommand {

    fun register() {
        // All three builders are created and registered inside this callback, so they are added to
        // whatever dispatcher the event supplies.
        CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->

            val giveRadars = LiteralArgumentBuilder.literal<class_2168>("giveradar")
                .requires(Permissions.require("mythicalradars.giveradar", 4))
                .then(class_2170.method_9244<PokemonProperties?>("properties", PokemonPropertiesArgumentType.properties())
                    .executes { ctx ->
                        val player = ctx.source.method_44023() ?: return@executes 0
                        // This line is reached only for player senders; any other source has
                        // already ended the command with result 0.
                        val props = PokemonPropertiesArgumentType.getPokemonProperties(ctx, "properties")

                        val radarItem = class_1799(MythicalRadars.RADAR_ITEM)
                        val radaritemcomponent = ComponentRegistry.RADAR_ITEM.get(radarItem)
                        // The Pokémon is stored on the radar component of this stack, and
                        // props.create() runs once per command use.
                        radaritemcomponent.pokemon = props.create()

                        // A stack that cannot go into the inventory is dropped for the player
                        // rather than discarded.
                        player.giveOrDropItemStack(radarItem)

                        1
                    }
                )
            dispatcher.register(giveRadars)

            val giveRadarsother = LiteralArgumentBuilder.literal<class_2168>("giveradarother")
                .requires(Permissions.require("mythicalradars.giveradarother", 4))
                .then(
                    class_2170.method_9244("player", class_2186.method_9305()).then(
                            class_2170.method_9244<PokemonProperties?>("properties", PokemonPropertiesArgumentType.properties())
                                .executes { ctx ->
                                    val player = class_2186.method_9315(ctx, "player")
                                    // These are the same steps as giveradar, but the recipient
                                    // comes from the player selector, so the console can also send
                                    // radars.
                                    val props = PokemonPropertiesArgumentType.getPokemonProperties(ctx, "properties")

                                    val radarItem = class_1799(MythicalRadars.RADAR_ITEM)
                                    val radaritemcomponent = ComponentRegistry.RADAR_ITEM.get(radarItem)
                                    radaritemcomponent.pokemon = props.create()

                                    player.giveOrDropItemStack(radarItem)

                                    1
                                }
                        )
                )
            dispatcher.register(giveRadarsother)

            // The player-argument branch needs the ".others" permission on top of the base one;
            // without an argument, the sender converts their own inventory.
            val convertradars = LiteralArgumentBuilder.literal<class_2168>("convertradars")
                .requires(Permissions.require("mythicalradars.convertradars", 4))
                .then(
                    class_2170.method_9244("player", class_2186.method_9305()).requires(Permissions.require("mythicalradars.convertradars.others", 4))
                        .executes { ctx ->
                            val player = class_2186.method_9315(ctx, "player")
                            convertRadars(player)
                            // The sender gets this line in addition to the count message that
                            // convertRadars sends to the target player.
                            ctx.source.method_45068(class_2561.method_43470("Converted any radars in ${player.method_5477().string}'s inventory!").green())
                            1
                        }
                ).executes { ctx ->
                    val player = ctx.source.method_44023()
                    // A non-player sender must name a player; it gets this hint, and the command
                    // still returns 1.
                    if (player == null) {
                        ctx.source.method_45068(class_2561.method_43470("Please supply a player argument to convert their radars!"))
                        return@executes 1
                    }
                    convertRadars(player)
                    1
                }

            dispatcher.register(convertradars)

        }
    }

    /**
     * Walks the main inventory list and replaces each old radar in its slot. Stacks with no radar
     * compound, no species string or an unknown species are skipped and not counted.
     */
    fun convertRadars(player: class_3222) {
        var number = 0
        player.method_31548().field_7547.forEach { stack->
            if (stack.method_7909() == MythicalItems.RADAR) {
                // If the compound or the species string is missing, the chain yields null and the
                // forEach moves on to the next stack.
                val pokemonString = (stack.method_7969()?.method_10562("mythicalmod:radaritem"))?.method_10558("species") ?: return@forEach
                // The stored name is normalized before lookup, so "Mr. Mime" is looked up as
                // "mrmime".
                val species = PokemonSpecies.getByName(format(pokemonString.lowercase())) ?: return@forEach
                MythicalRadars.LOGGER.info("Attempting to convert a ${species.name} Radar for ${player.method_5477().string}")
                val radaritem = class_1799(MythicalRadars.RADAR_ITEM)
                val radarItemComponent = ComponentRegistry.RADAR_ITEM[radaritem]
                radarItemComponent.pokemon = species.create()

                // The slot index is found from the stack so that the new radar lands where the old
                // one was.
                val index = player.method_31548().method_7395(stack)
                player.method_31548().method_5447(index, radaritem)
                number++
                MythicalRadars.LOGGER.info("Converted a ${species.name} Radar for ${player.method_5477().string}")
            }
        }
        // This message is sent even when nothing matched, reading "Converted 0 radar(s) in your
        // inventory!".
        val message = "Converted $number radar(s) in your inventory!"
        player.method_43496(class_2561.method_43470(message).green())
    }

    /**
     * Lowercases the name and keeps only letters, digits and underscores, so "Farfetch'd" becomes
     * "farfetchd" and "Tapu Koko" becomes "tapukoko".
     */
    fun format(pokemonName: String) : String {
        return pokemonName
            .lowercase()
            .filter { it.isLetterOrDigit() || it == '_' }
    }
}

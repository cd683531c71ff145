/*
 * A consumable item that carries a Pokemon in its stack component and starts a radar hunt for that
 * Pokemon on its holder. The Pokemon is generated lazily while the stack sits in an inventory. The
 * item name and tooltip are built from the Pokemon's species, form and configured gender lock. On
 * the server, using an initialized stack copies its Pokemon into the player's `RadarData` and
 * spends the item.
 */
package coffee.amo.mythicalradars.radars

import coffee.amo.mythicalpokedex.MythicalPokedex
import coffee.amo.mythicalradars.ComponentRegistry
import coffee.amo.mythicalradars.MythicalRadars

import com.cobblemon.mod.common.api.text.red
import com.pokeninjas.common.api.enums.ServerType
import com.pokeninjas.kingdoms.fabric.api.IKingdomsAPI

import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1297
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_5250

/**
 * The 100 passed here matches the 100 of damage applied on use, so one successful use exhausts the
 * stack.
 */
class RadarItem : class_1792(class_1792.class_1793().method_7895(100)) {

    override fun method_7888(itemStack: class_1799, level: class_1937, entity: class_1297, slot: Int, selected: Boolean) {
        super.method_7888(itemStack, level, entity, slot, selected)

        val component = ComponentRegistry.RADAR_ITEM.get(itemStack)

        // Generation happens once; after that `hasBeenInit` keeps the stored Pokemon fixed.
        if (component.hasBeenInit().not()) {
            component.pokemon = component.generatePokemon()
        }
    }

    override fun method_7864(itemStack: class_1799): class_2561 {
        val component = ComponentRegistry.RADAR_ITEM.get(itemStack)
        // There are three name shapes. A non-Normal form with no aspects gives "Radar - <Form>
        // <Gender><Name>". A non-Normal form with aspects puts the first aspect in place of the
        // form name. A Normal form gives the base name plus " - <Name>".
        return if (component.hasBeenInit()) {
            // The gender prefix comes from the config map, keyed by species path. For example, a
            // species mapped to female yields "Female " with a trailing space, and an unmapped
            // species yields "".
            val genderLocked = if (MythicalRadars.config.genderLockedSpecies().containsKey(component.pokemon.species.resourceIdentifier.method_12832())) MythicalRadars.config.genderLockedSpecies()[component.pokemon.species.resourceIdentifier.method_12832()]
                .toString()
                .capitalize() + " " else ""
            if (component.pokemon.form.name != "Normal")
                if (component.pokemon.form.aspects.isEmpty())
                    class_2561.method_43470("Radar").method_10852(class_2561.method_43470(" - ")).method_10852(
                        class_2561.method_43470(
                        component.pokemon.form.name.capitalize() +
                        " "
                    )).method_10852(class_2561.method_43470(genderLocked)).method_10852(component.pokemon.displayName).method_27694 { it.method_10977(class_124.field_1065) }
                else
                    class_2561.method_43470("Radar").method_10852(class_2561.method_43470(" - ")).method_10852(
                        class_2561.method_43470(
                        component.pokemon.form.aspects[0].capitalize() + " "
                    )).method_10852(class_2561.method_43470(genderLocked)).method_10852(component.pokemon.displayName).method_27694 { it.method_10977(class_124.field_1065) }
            else
                (super.method_7864(itemStack) as class_5250).method_10852(class_2561.method_43470(" - ")).method_10852(component.pokemon.displayName).method_27694 { it.method_10977(class_124.field_1065) }
        } else {
            // An uninitialized stack shows only the base item name.
            super.method_7864(itemStack)
        }

    }

    override fun method_7851(
        stack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        tooltip.add(class_2561.method_43470("Approximate biomes: ").method_27694 { it.method_10977(class_124.field_1065) })
        val component = ComponentRegistry.RADAR_ITEM.get(stack)

        // The lookup key is the species path, plus "-" and the lowercased form unless the form is
        // Normal. For example, form "Alolan" gives "<species>-alolan".
        val species = component.pokemon.species.resourceIdentifier.method_12832()
        var form = "-" + component.pokemon.form.name.lowercase()
        if (form == "-normal") {
            form = ""
        }

        val biomes = MythicalPokedex.getBiomesForSpeciesClosestMatch("$species$form").toMutableList()
        var counter = 0
        val toRemove = mutableListOf<String>()
        // Show at most three distinct biomes
        for (biome in biomes) {
            if (toRemove.contains(biome)) continue
            if (counter >= 3) break
            counter++
            tooltip.add(class_2561.method_43470(" - ").method_10852(class_2561.method_43471(biome)).method_27694 { it.method_10977(class_124.field_1080) })
            toRemove.add(biome)
        }
        biomes.removeAll(toRemove)
        super.method_7851(stack, world, tooltip, context)
    }

    override fun method_7836(level: class_1937, player: class_1657, interactionHand: class_1268): class_1271<class_1799> {
        // All of the radar logic runs only on the server. The client always falls through to the
        // default behaviour.
        if (!level.field_9236) {

            // This block applies only when the kingdoms API is present. On the server type named
            // in the config, the player is told no and nothing is consumed.
            if (IKingdomsAPI.getInstance() != null) {
                val serverType = IKingdomsAPI.getInstance().managementProvider.serverType
                if (serverType == ServerType.valueOf(MythicalRadars.config.radarDisabledServerType())) {
                    player.method_43496(red(class_2561.method_43470("You cannot use that here!")))
                    return super.method_7836(level, player, interactionHand)
                }
            }
            val itemStack = player.method_5998(interactionHand)
            val radarItem = ComponentRegistry.RADAR_ITEM.get(itemStack)
            // An uninitialized stack does nothing and falls through to the default behaviour.
            if (radarItem.hasBeenInit()) {
                val playerComponent = ComponentRegistry.RADAR_DATA.get(player)
                // This replaces any radar already running for this player.
                playerComponent.radar = Radar(radarItem.pokemon)
                playerComponent.examplePokemon = radarItem.pokemon

                // The callback runs if the damage breaks the stack, passing the hand it was used
                // from.
                itemStack.method_7956(100, player) {
                    it.method_20236(interactionHand)
                }
                return class_1271.method_22427(itemStack)
            }
        }
        return super.method_7836(level, player, interactionHand)
    }
}

/*
 * Stores a radar item's Pokémon as an NBT compound under the component's "pokemon" tag, creating a
 * random one on first read. The getter fills a missing tag through generatePokemon and the setter,
 * then rebuilds a new Pokemon from the tag, flagged as client-side in the client environment.
 */
package coffee.amo.mythicalradars.radars

import coffee.amo.mythicalradars.MythicalRadars

import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies
import com.cobblemon.mod.common.pokemon.Pokemon

import dev.onyxstudios.cca.api.v3.item.ItemComponent

import net.fabricmc.api.EnvType
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1799
import net.minecraft.class_2487

class RadarItemComponentImpl(
    stack: class_1799
) : ItemComponent(stack), RadarItemComponent {
    override var pokemon: Pokemon
        get() {
        // Assigning through the setter writes the tag, so the loads below read the generated value
        // and hasBeenInit becomes true.
        if (!hasTag("pokemon")) {
            pokemon = generatePokemon()
            return if (FabricLoader.getInstance().environmentType == EnvType.CLIENT) {
                Pokemon()
                    .also { MythicalRadars.LOGGER.info("Loaded on client.") }
                    .also { it.client = true }
                    .loadFromNBT(getTag("pokemon") as class_2487)
            } else {
                Pokemon()
                    .loadFromNBT(getTag("pokemon") as class_2487)
            }
        }

        // Each read returns a fresh instance, so changes to it reach the tag only when assigned
        // back.
        return if (FabricLoader.getInstance().environmentType == EnvType.CLIENT) {
            Pokemon()
                .also { MythicalRadars.LOGGER.info("Loaded on client.") }
                .also { it.client = true }
                .loadFromNBT(getTag("pokemon") as class_2487)
        } else {
            Pokemon()
                .loadFromNBT(getTag("pokemon") as class_2487)
        }
    }

        set(pokemon) {
        val nbt = class_2487()
        pokemon.saveToNBT(nbt)
        this.putCompound("pokemon", nbt)
    }

    override fun generatePokemon(): Pokemon {
        var species = PokemonSpecies.random()
        // Rerolls until the species path is not blacklisted and the species carries none of the
        // ignored labels.
        while (MythicalRadars.config.blacklistedSpecies().contains(species.resourceIdentifier.method_12832()) || MythicalRadars.config.labelsToIgnore().any { species.labels.contains(it) })
            species = PokemonSpecies.random()
        val generatedPokemon = species.create()

        val bannedForms: List<String> = listOf("Gmax", "Mega", "Dynamax", "Mega-X", "Mega-Y")

        // With no form left after dropping bannedForms, the created Pokemon is returned as is;
        // otherwise a random remaining form's aspects are applied one by one.
        val forms = species.forms.filterNot { bannedForms.contains(it.name) }
        if (forms.isEmpty()) return generatedPokemon
        val form = forms.random()
        for (aspect in form.aspects) {
            PokemonProperties.parse(aspect).apply(generatedPokemon)
        }

        return generatedPokemon
    }

    override fun hasBeenInit(): Boolean = hasTag("pokemon")
}

/*
 * Per-player radar state that is saved as NBT, synced to the client and ticked on both sides. Only
 * the server advances the radar; the client receives the result. On each server tick, the radar is
 * ticked and cleared once complete, then the whole component is synced. So the client sees changes
 * made through `setRadar` or by item use on the next tick.
 */
package coffee.amo.mythicalradars.radars

import coffee.amo.mythicalradars.ComponentRegistry

import com.cobblemon.mod.common.pokemon.Pokemon

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent
import dev.onyxstudios.cca.api.v3.component.tick.CommonTickingComponent
import dev.onyxstudios.cca.api.v3.entity.PlayerComponent

import net.fabricmc.api.EnvType
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1657
import net.minecraft.class_2487
import net.minecraft.class_3222

class RadarData(val provider: class_1657) : RadarComponent, AutoSyncedComponent,
    PlayerComponent<RadarComponent>, CommonTickingComponent {
    override var radar: Radar? = null
    override var examplePokemon: Pokemon? = null

    /**
     * A missing key clears the field rather than keeping the old value. Because `writeToNbt` omits
     * null fields, a sync sent after the radar is dropped removes it on the client.
     */
    override fun readFromNbt(tag: class_2487) {
        if (tag.method_10545("radar")) {
            radar = Radar.fromNbt(tag.method_10562("radar"))
        } else {
            radar = null
        }
        if (tag.method_10545("example_pokemon")) {
            // On the client the Pokemon is flagged `client = true` before loading, so the same NBT
            // is read differently by each side.
            examplePokemon = if (FabricLoader.getInstance().environmentType == EnvType.CLIENT) {
                Pokemon().apply {
                    client = true
                }.loadFromNBT(tag.method_10562("example_pokemon"))
            } else Pokemon().loadFromNBT(tag.method_10562("example_pokemon"))
        } else {
            examplePokemon = null
        }
    }

    /**
     * Null fields are left out entirely, which `readFromNbt` reads back as null.
     */
    override fun writeToNbt(tag: class_2487) {
        radar?.let { tag.method_10566("radar", it.toNbt()) }
        examplePokemon?.let {
            tag.method_10566("example_pokemon", class_2487().apply {
                it.saveToNBT(this)
            })
        }
    }

    override fun tick() {
        // Server side only: advance the radar, drop it once complete, then sync to the client
        if (!provider.method_37908().field_9236) {
            radar?.tick(provider)
            if (radar?.complete == true) {
                radar = null
            }
            // This syncs on every server tick, even when nothing changed.
            ComponentRegistry.RADAR_DATA.sync(provider)
        }
    }

    companion object {
        /**
         * The radar is built from the Pokemon just stored, so the `!!` cannot fail here. No sync
         * is sent; the next server tick sends it.
         */
        fun setRadar(player: class_3222, pokemon: Pokemon) {
            val radarData = ComponentRegistry.RADAR_DATA.get(player)
            radarData.apply {
                examplePokemon = pokemon

                radar = Radar(examplePokemon!!)
            }
        }
    }

}

/*
 * Declares two component keys and registers the factories that attach them. RADAR_DATA goes on
 * every player and RADAR_ITEM on RadarItem items. EventHandler and the client HUD read a player's
 * radar state through RADAR_DATA.
 */
package coffee.amo.mythicalradars

import coffee.amo.mythicalradars.radars.RadarData
import coffee.amo.mythicalradars.radars.RadarItem
import coffee.amo.mythicalradars.radars.RadarItemComponent
import coffee.amo.mythicalradars.radars.RadarItemComponentImpl

import dev.onyxstudios.cca.api.v3.component.ComponentKey
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy
import dev.onyxstudios.cca.api.v3.item.ItemComponentFactoryRegistry
import dev.onyxstudios.cca.api.v3.item.ItemComponentInitializer

object ComponentRegistry : EntityComponentInitializer, ItemComponentInitializer {
    /**
     * Both ids fall under the mythicalradars namespace through asResource, and getOrCreate returns
     * the existing key if the id is already registered.
     */
    val RADAR_ITEM : ComponentKey<RadarItemComponent> = ComponentRegistryV3.INSTANCE.getOrCreate(MythicalRadars.asResource("radaritem"), RadarItemComponent::class.java)
    val RADAR_DATA : ComponentKey<RadarData> = ComponentRegistryV3.INSTANCE.getOrCreate(MythicalRadars.asResource("radar_data"), RadarData::class.java)

    override fun registerEntityComponentFactories(registry : EntityComponentFactoryRegistry) {
        // With ALWAYS_COPY the player's RadarData is carried over to the respawned player, so the
        // radar and its chain survive death.
        registry.registerForPlayers(RADAR_DATA, { player -> RadarData(player) }, RespawnCopyStrategy.ALWAYS_COPY)
    }

    override fun registerItemComponentFactories(registry : ItemComponentFactoryRegistry) {
        // The predicate limits this component to RadarItem instances; every other item gets no
        // RADAR_ITEM component.
        registry.register({ item -> item is RadarItem }, RADAR_ITEM, { RadarItemComponentImpl(it) })
    }
}

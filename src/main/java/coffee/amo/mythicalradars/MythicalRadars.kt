/*
 * Serves as the mod's common entry point. It registers the radar item and loads the config when
 * the object is first touched. onInitialize then wires the capture events and the give command,
 * and adds the item to an item group.
 */
package coffee.amo.mythicalradars

import coffee.amo.mythicalradars.command.RadarGiveCommand
import coffee.amo.mythicalradars.config.MythicalRadarsConfig
import coffee.amo.mythicalradars.radars.RadarItem

import com.mojang.logging.LogUtils

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923

object MythicalRadars : ModInitializer {
    /**
     * This runs during object initialization, before onInitialize, so RADAR_ITEM is already
     * registered when the item group listener adds it.
     */
    val RADAR_ITEM : class_1792 = class_2378.method_10230(class_7923.field_41178, asResource("radar"), RadarItem())
    val LOGGER = LogUtils.getLogger()

    /**
     * The config is loaded once per object and read by the client HUD for maxChainLength.
     */
    val config : MythicalRadarsConfig = MythicalRadarsConfig.createAndLoad()
    override fun onInitialize() {
        EventHandler.init()
        RadarGiveCommand.register()

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register { content ->
            content.method_45421(RADAR_ITEM)
        }
    }

    /**
     * This builds every resource id used by the mod under the mythicalradars namespace.
     */
    fun asResource(s : String) : class_2960 = class_2960("mythicalradars", s)
}

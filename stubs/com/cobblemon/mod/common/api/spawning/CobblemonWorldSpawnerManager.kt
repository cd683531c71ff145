// Stand-in for Cobblemon's world spawner manager, with a spawner per joined player, and a spawn's bucket and cause.
package com.cobblemon.mod.common.api.spawning

import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawner
import java.util.UUID
import net.minecraft.class_1297
import net.minecraft.class_3222

object CobblemonWorldSpawnerManager {
    val spawnersForPlayers = mutableMapOf<UUID, PlayerSpawner>()

    fun onPlayerLogin(player: class_3222) {
        spawnersForPlayers[player.method_5667()] = PlayerSpawner()
    }
}

class SpawnBucket {
    var name = ""
}

class SpawnCause(spawner: PlayerSpawner, val bucket: SpawnBucket, entity: class_1297)

// Stand-in for Cardinal Components API 5's EntityComponentFactoryRegistry.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentV3;
import net.minecraft.class_1657;

import java.util.function.Function;

public class EntityComponentFactoryRegistry {
    public <C extends ComponentV3> void registerForPlayers(ComponentKey<? super C> key, Function<class_1657, C> factory, RespawnCopyStrategy respawnStrategy) {
        // A second registration overwrites here; Cardinal Components rejects it.
        key.playerFactory = factory;
        key.respawnStrategy = respawnStrategy;
    }
}

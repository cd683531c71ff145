// Stand-in for Cardinal Components API 5's ComponentRegistryV3: the keys, each declared in a fabric.mod.json; ticks and respawn copies are the game's part.
package dev.onyxstudios.cca.api.v3.component;

import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonPrimitive;
import dev.onyxstudios.cca.api.v3.component.tick.CommonTickingComponent;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentRegistryV3 {
    public static final ComponentRegistryV3 INSTANCE = new ComponentRegistryV3();
    private final Map<class_2960, ComponentKey<?>> keys = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <C extends ComponentV3> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) {
        boolean declared = FabricLoader.getInstance().getCustomValues("cardinal-components").stream()
                .anyMatch(ids -> ids instanceof JsonArray array && array.contains(new JsonPrimitive(id.toString())));
        if (!declared) throw new IllegalStateException("Component " + id + " is not declared in any fabric.mod.json");
        // The type is not checked; CCA rejects an id requested again with another component class.
        return (ComponentKey<C>) keys.computeIfAbsent(id, ComponentKey::new);
    }

    /** Ticks the player's ticking components. */
    public void tick(class_1657 player) {
        for (ComponentKey<?> key : keys.values())
            if (key.playerFactory != null && key.get(player) instanceof CommonTickingComponent ticking) ticking.tick();
    }

    /** Copies the player's components into its respawned self, by each key's strategy. */
    public void respawn(class_1657 from, class_1657 to) {
        for (ComponentKey<?> key : keys.values()) {
            if (key.respawnStrategy != RespawnCopyStrategy.ALWAYS_COPY) continue;
            class_2487 tag = new class_2487();
            key.get(from).writeToNbt(tag);
            key.get(to).readFromNbt(tag);
        }
    }
}

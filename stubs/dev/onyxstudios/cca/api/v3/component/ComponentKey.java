// Stand-in for Cardinal Components API 5's ComponentKey: finds or makes a provider's component, and syncs it to the client.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ComponentKey<C extends ComponentV3> {
    public final class_2960 id;
    // Set by the factory registries.
    public Function<class_1657, ? extends ComponentV3> playerFactory;
    public RespawnCopyStrategy respawnStrategy;
    public Predicate<class_1792> itemTest;
    public Function<class_1799, ? extends ComponentV3> itemFactory;
    private final Map<class_1657, C> playerComponents = new WeakHashMap<>();

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public C get(Object provider) {
        // Makes a new component each call; Cardinal Components keeps one per stack.
        if (provider instanceof class_1799 stack && itemFactory != null && itemTest.test(stack.method_7909())) return (C) itemFactory.apply(stack);
        if (provider instanceof class_1657 player && playerFactory != null) return playerComponents.computeIfAbsent(player, p -> (C) playerFactory.apply(p));
        throw new NoSuchElementException(id + " is not on " + provider);
    }

    public void sync(Object provider) {
        // Copies NBT straight into the client's copy; Cardinal Components sends a packet.
        if (provider instanceof class_3222 player && player.client != null && get(player) instanceof AutoSyncedComponent) {
            class_2487 tag = new class_2487();
            get(player).writeToNbt(tag);
            get(player.client).readFromNbt(tag);
        }
    }
}

// Stand-in for Cardinal Components API 5's ItemComponentFactoryRegistry.
package dev.onyxstudios.cca.api.v3.item;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentV3;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import java.util.function.Function;
import java.util.function.Predicate;

public class ItemComponentFactoryRegistry {
    public <C extends ComponentV3> void register(Predicate<class_1792> test, ComponentKey<? super C> key, Function<class_1799, C> factory) {
        // A later registration replaces the earlier one; CCA keeps one per item.
        key.itemTest = test;
        key.itemFactory = factory;
    }
}

// Stand-in for Cardinal Components API 5's ItemComponent: its data lives in the stack's NBT.
package dev.onyxstudios.cca.api.v3.item;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

public abstract class ItemComponent implements ComponentV3 {
    protected final class_1799 stack;

    public ItemComponent(class_1799 stack) {
        this.stack = stack;
    }

    protected boolean hasTag(String key) {
        return stack.method_7969() != null && stack.method_7969().method_10545(key);
    }

    protected class_2520 getTag(String key) {
        return stack.method_7969() == null ? null : stack.method_7969().get(key);
    }

    protected void putCompound(String key, class_2487 tag) {
        stack.getOrCreateNbt().method_10566(key, tag);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}

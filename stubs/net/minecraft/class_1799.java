// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): item, count, damage and NBT.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int getDamage() {
        return damage;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 getOrCreateNbt() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    /**
     * Skips Unbreaking, creative and damageable checks and empties the stack; Minecraft takes one
     * item and resets damage.
     */
    public <T extends class_1297> void method_7956(int amount, T entity, Consumer<T> onBreak) {
        damage += amount;
        if (damage >= item.maxDamage) {
            count = 0;
            onBreak.accept(entity);
        }
    }
}

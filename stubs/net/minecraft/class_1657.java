// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): inventory, messages and the held stack.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world, String name) {
        super(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name, 0.6f, 1.8f);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name + (overlay ? " action bar] " : " chat] ") + message.getString());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Ignores the hand; Minecraft returns the off-hand stack for the off hand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.field_7547.get(inventory.selectedSlot);
    }

    public void method_20236(class_1268 hand) {
        System.out.println("[" + name + "] the item in hand breaks");
    }
}

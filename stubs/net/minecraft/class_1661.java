// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): the 36 main slots and the selected one.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public int selectedSlot;

    public int method_7395(class_1799 stack) {
        for (int slot = 0; slot < field_7547.size(); slot++) {
            class_1799 other = field_7547.get(slot);
            if (!other.isEmpty() && other.method_7909() == stack.method_7909() && Objects.equals(other.method_7969(), stack.method_7969())) return slot;
        }
        return -1;
    }

    /**
     * Main slots only, throwing past 35; Minecraft's indexes continue into armour slots.
     */
    public void method_5447(int slot, class_1799 stack) {
        field_7547.set(slot, stack);
    }
}

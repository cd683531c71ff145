// Stand-in for Minecraft 1.20.1's Item (class_1792), for running the mod without the game.
package net.minecraft;

import java.util.List;

public class class_1792 {
    public final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = class_7923.field_41178.getId(this);
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.pass(user.method_5998(hand));
    }

    public static class class_1793 {
        int maxDamage;

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}

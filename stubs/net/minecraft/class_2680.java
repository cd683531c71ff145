// Stand-in for Minecraft 1.20.1's BlockState (class_2680); each block of the flat world has one state, which stands for its block too.
package net.minecraft;

public class class_2680 {
    private final boolean solid;

    class_2680(boolean solid) {
        this.solid = solid;
    }

    public boolean method_26215() {
        return this == class_2246.AIR;
    }

    public boolean method_26216(class_1937 world, class_2338 pos) {
        return solid;
    }

    public boolean method_27852(class_2680 block) {
        return this == block;
    }
}

// Stand-in for Minecraft 1.20.1's Blocks (class_2246): the blocks of the flat world.
package net.minecraft;

public class class_2246 {
    public static final class_2680 AIR = new class_2680(false);
    public static final class_2680 STONE = new class_2680(true);
    public static final class_2680 field_10382 = new class_2680(false); // water
}

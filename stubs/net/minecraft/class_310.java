// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the client's world, player, window and font.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(480, 270);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }
}

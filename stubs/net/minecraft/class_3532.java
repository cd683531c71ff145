// Stand-in for Minecraft 1.20.1's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}

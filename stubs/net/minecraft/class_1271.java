// Stand-in for Minecraft 1.20.1's TypedActionResult (class_1271): a result with its value.
package net.minecraft;

public record class_1271<T>(String result, T value) {
    public static <T> class_1271<T> method_22427(T value) {
        return new class_1271<>("success", value);
    }

    public static <T> class_1271<T> pass(T value) {
        return new class_1271<>("pass", value);
    }
}

// Stand-in for Minecraft 1.20.1's Hand (class_1268); the stand-in game uses the main hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}

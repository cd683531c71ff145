// Stand-in for Minecraft 1.20.1's Window (class_1041): its GUI-scaled width (method_4486) and height (method_4502).
package net.minecraft;

public record class_1041(int method_4486, int method_4502) {
}

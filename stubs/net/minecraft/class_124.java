// Stand-in for Minecraft 1.20.1's Formatting (class_124): the colours in use.
package net.minecraft;

public enum class_124 {
    field_1065, // gold
    field_1080, // gray
    RED,
    GREEN
}

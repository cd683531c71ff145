// Stand-in for Minecraft 1.20.1's NbtElement (class_2520): what an NBT compound stores.
package net.minecraft;

public interface class_2520 {
}

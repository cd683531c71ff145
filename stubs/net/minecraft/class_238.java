// Stand-in for Minecraft 1.20.1's Box (class_238).
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_1014(double value) {
        return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    public double method_17939() {
        return maxX - minX;
    }

    public double method_17940() {
        return maxY - minY;
    }

    public double method_17941() {
        return maxZ - minZ;
    }

    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }
}

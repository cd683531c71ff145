// Stand-in for Minecraft 1.20.1's EntityDimensions (class_4048).
package net.minecraft;

public class class_4048 {
    public final float field_18067; // width
    public final float field_18068; // height

    public class_4048(float width, float height) {
        this.field_18067 = width;
        this.field_18068 = height;
    }
}

// Stand-in for Minecraft 1.20.1's Entity (class_1297): world, UUID, name, position, box, tags and messages.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    private final UUID uuid;
    protected final String name;
    private final float width;
    private final float height;
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;

    protected class_1297(class_1937 world, UUID uuid, String name, float width, float height) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_23312() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y - 1.0E-5), (int) Math.floor(z));
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_4048 method_18377(class_4050 pose) {
        return new class_4048(width, height);
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    /**
     * Adds without limit; Minecraft refuses a new tag, returning false, once an entity already has
     * 1024.
     */
    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    /**
     * Tests one block at 0.85 of the height; Minecraft checks a small box at eye level.
     */
    public boolean method_5757() {
        class_2338 head = new class_2338((int) Math.floor(x), (int) Math.floor(y + height * 0.85), (int) Math.floor(z));
        return world.method_8320(head).method_26216(world, head);
    }

    public boolean method_5799() {
        return world.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))).method_27852(class_2246.field_10382);
    }

    /**
     * Prints; Minecraft's base entity ignores messages.
     */
    public void method_43496(class_2561 message) {
        System.out.println("[" + name + " chat] " + message.getString());
    }

    public void discard() {
        world.entities.remove(this);
    }
}

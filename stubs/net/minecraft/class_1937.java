// Stand-in for Minecraft 1.20.1's World (class_1937): a flat world of stone up to y 63 with a small pond, all plains.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    final List<class_1297> entities = new ArrayList<>();
    private long time;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public void tick() {
        time++;
    }

    public long method_8510() {
        return time;
    }

    public class_2680 method_8320(class_2338 pos) {
        if (pos.y() > 63) return class_2246.AIR;
        boolean pond = pos.x() >= 6 && pos.x() <= 11 && pos.z() >= 6 && pos.z() <= 11 && pos.y() >= 61;
        return pond ? class_2246.field_10382 : class_2246.STONE;
    }

    public String getBiome(class_2338 pos) {
        return "minecraft:plains";
    }

    /**
     * No spectator filter here; Minecraft's version leaves spectators out.
     */
    public <T> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.intersects(e.method_5829())).map(type::cast).toList();
    }

    /**
     * Always succeeds; Minecraft's server refuses an entity whose UUID is already present.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        System.out.printf("[world] %s appears at %.0f %.0f %.0f%n", entity.name, entity.method_23317(), entity.method_23318(), entity.method_23321());
        return true;
    }

    public void method_43129(class_1657 except, class_1297 entity, String sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound + " at " + entity.name);
    }
}

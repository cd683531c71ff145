// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168): a player or the console, with a permission level.
package net.minecraft;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;

    public class_2168(class_3218 world, class_3222 player) {
        this.world = world;
        this.player = player;
    }

    public class_3218 getWorld() {
        return world;
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean hasPermissionLevel(int level) {
        return (player == null ? 4 : player.permissionLevel) >= level;
    }

    public void method_45068(class_2561 message) {
        if (player != null) player.method_43496(message);
        else System.out.println("[console] " + message.getString());
    }
}

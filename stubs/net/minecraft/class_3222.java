// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222): a player on the server with a permission level.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final int permissionLevel;
    /** This player's copy in the client, which component syncs reach. */
    public class_1657 client;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }
}

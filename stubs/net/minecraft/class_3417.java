// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the sounds the mod plays, by name.
package net.minecraft;

public class class_3417 {
    public static final String field_14627 = "entity.experience_orb.pickup";
    public static final String field_14703 = "block.beacon.activate";
    public static final String field_14709 = "entity.player.levelup";
    public static final String field_15029 = "item.bottle.fill_dragonbreath";
}

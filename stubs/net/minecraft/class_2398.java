// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398): the particle the mod shows, by name.
package net.minecraft;

public class class_2398 {
    public static final String field_29645 = "scrape";
}

// Stand-in for fabric-permissions-api's Permissions: with no permission provider, the source's permission level decides.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.class_2168;

import java.util.function.Predicate;

public final class Permissions {
    public static Predicate<class_2168> require(String permission, int defaultRequiredLevel) {
        return source -> source.hasPermissionLevel(defaultRequiredLevel);
    }
}

// Stand-in for Minecraft 1.20.1's BlockPos (class_2338): an integer position with its neighbours.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int n) {
        return new class_2338(x, y + n, z);
    }

    public class_2338 method_10074() {
        return method_10086(-1);
    }

    public class_2338 method_10095() {
        return new class_2338(x, y, z - 1);
    }

    public class_2338 method_10072() {
        return new class_2338(x, y, z + 1);
    }

    public class_2338 method_10078() {
        return new class_2338(x + 1, y, z);
    }

    public class_2338 method_10067() {
        return new class_2338(x - 1, y, z);
    }

    /**
     * Each position is a fresh record; Minecraft reuses one mutable position, so callers there
     * must copy any they keep.
     */
    public static Iterable<class_2338> method_25996(class_2338 center, int rx, int ry, int rz) {
        List<class_2338> positions = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++)
            for (int dy = -ry; dy <= ry; dy++)
                for (int dz = -rz; dz <= rz; dz++)
                    positions.add(new class_2338(center.x + dx, center.y + dy, center.z + dz));
        positions.sort(Comparator.comparingInt(p -> Math.abs(p.x - center.x) + Math.abs(p.y - center.y) + Math.abs(p.z - center.z)));
        return positions;
    }

    /**
     * Also fresh records, where Minecraft reuses one mutable position.
     */
    public static Iterable<class_2338> method_34848(class_5819 random, int count, class_2338 center, int range) {
        List<class_2338> positions = new ArrayList<>();
        for (int i = 0; i < count; i++)
            positions.add(new class_2338(center.x + random.nextInt(2 * range + 1) - range, center.y + random.nextInt(2 * range + 1) - range, center.z + random.nextInt(2 * range + 1) - range));
        return positions;
    }
}

// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): the server's world and its players.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public List<class_3222> getPlayers() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }
}

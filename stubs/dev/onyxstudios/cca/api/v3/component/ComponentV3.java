// Stand-in for Cardinal Components API 5's ComponentV3: data kept through NBT.
package dev.onyxstudios.cca.api.v3.component;

import net.minecraft.class_2487;

public interface ComponentV3 {
    void readFromNbt(class_2487 tag);

    void writeToNbt(class_2487 tag);
}

// Stand-in for Minecraft 1.20.1's DrawContext (class_332): records each draw instead of rendering it.
package net.minecraft;

import java.util.ArrayList;

public class class_332 {
    private final class_4587 matrices;

    public class_332() {
        this.matrices = new class_4587(new ArrayList<>());
    }

    protected class_332(class_332 context) {
        this.matrices = context.matrices;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean exists = class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        matrices.record("texture " + texture + (exists ? "" : " (missing)") + " " + width + "x" + height, x, y);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        matrices.record("text \"" + text + "\" centred", centerX, y);
    }

    /**
     * Only records the rectangle; Minecraft clips later draws to it, nested inside any outer one.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
        matrices.draws.add("scissor " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void method_44380() {
        matrices.draws.add("scissor off");
    }
}

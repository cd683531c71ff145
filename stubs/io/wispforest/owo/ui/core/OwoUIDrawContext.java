// Stand-in for owo-lib's OwoUIDrawContext: owo's view of a DrawContext, drawing into the same frame.
package io.wispforest.owo.ui.core;

import net.minecraft.class_332;

public class OwoUIDrawContext extends class_332 {
    private OwoUIDrawContext(class_332 context) {
        super(context);
    }

    public static OwoUIDrawContext of(class_332 context) {
        return new OwoUIDrawContext(context);
    }
}

// Stand-in for owo-lib's BaseComponent: place, size and sizing, and the layout calls a parent makes before drawing.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.util.Observable;

public abstract class BaseComponent {
    protected int x, y, width, height;
    protected final Observable<Sizing> horizontalSizing = Observable.of(Sizing.content(0));
    protected final Observable<Sizing> verticalSizing = Observable.of(Sizing.content(0));

    public abstract void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta);

    protected abstract int determineHorizontalContentSize(Sizing sizing);

    protected abstract int determineVerticalContentSize(Sizing sizing);

    public BaseComponent sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        this.horizontalSizing.set(horizontalSizing);
        this.verticalSizing.set(verticalSizing);
        return this;
    }

    public void inflate() {
        Sizing horizontal = horizontalSizing.get(), vertical = verticalSizing.get();
        // No fill or expand sizing; owo also sizes against the parent's space.
        width = horizontal.isContent() ? determineHorizontalContentSize(horizontal) + 2 * horizontal.value : horizontal.value;
        height = vertical.isContent() ? determineVerticalContentSize(vertical) + 2 * vertical.value : vertical.value;
    }

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

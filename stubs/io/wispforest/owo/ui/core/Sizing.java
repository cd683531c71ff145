// Stand-in for owo-lib's Sizing: a fixed size, or the content's size with padding.
package io.wispforest.owo.ui.core;

/**
 * Only fixed and content sizing exist; owo also has fill and expand.
 */
public final class Sizing {
    public final int value;
    private final boolean content;

    private Sizing(int value, boolean content) {
        this.value = value;
        this.content = content;
    }

    public static Sizing content(int padding) {
        return new Sizing(padding, true);
    }

    public static Sizing fixed(int value) {
        return new Sizing(value, false);
    }

    public boolean isContent() {
        return content;
    }
}

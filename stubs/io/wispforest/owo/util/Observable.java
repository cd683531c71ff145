// Stand-in for owo-lib's Observable: a value holder.
package io.wispforest.owo.util;

public class Observable<T> {
    private T value;

    protected Observable(T value) {
        this.value = value;
    }

    public static <T> Observable<T> of(T value) {
        return new Observable<>(value);
    }

    public T get() {
        return value;
    }

    /**
     * Notifies no observers, unlike owo's.
     */
    public void set(T value) {
        this.value = value;
    }
}

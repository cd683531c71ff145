// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): a key to value map; absent keys read as 0, "", false or empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /**
     * Only an int reads back; Minecraft converts other numbers too.
     */
    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /**
     * Only a boolean reads true; in Minecraft an int 1 reads true too.
     */
    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2520 get(String key) {
        return values.get(key) instanceof class_2520 e ? e : null;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return values.put(key, element) instanceof class_2520 e ? e : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && values.equals(c.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

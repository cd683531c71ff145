// Stand-in for Minecraft 1.20.1's MutableText (class_5250); translations come from the loaded mods' en_us.json.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = new class_2583(null);

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(translatable ? LANGUAGE.getOrDefault(content, content) : content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}

// Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath, their entrypoints and languages; the game is a client.
package net.fabricmc.loader.api;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import net.fabricmc.api.EnvType;
import net.minecraft.class_5250;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static FabricLoader instance;
    /** The game's directory, set by the game before the mods load. */
    public static Path gameDir = Path.of(".");
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            Jankson jankson = Jankson.builder().build();
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = jankson.load(in);
                    mods.add(mod);
                    InputStream lang = FabricLoader.class.getClassLoader().getResourceAsStream("assets/" + mod.get(String.class, "id") + "/lang/en_us.json");
                    // Loading lang files is the game's work, not Fabric Loader's.
                    if (lang != null) jankson.load(lang).forEach((key, value) -> class_5250.LANGUAGE.put(key, ((JsonPrimitive) value).asString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the mods", e);
        }
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    public EnvType getEnvironmentType() {
        // Always client here; Fabric Loader reports the side the game actually runs on.
        return EnvType.CLIENT;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /** The value under "custom" → key of each mod that has one. */
    public List<JsonElement> getCustomValues(String key) {
        return mods.stream().map(mod -> mod.getObject("custom")).filter(custom -> custom != null && custom.containsKey(key)).map(custom -> custom.get(key)).toList();
    }

    /** Each mod's entrypoints for the key; a Kotlin object's entrypoint is its INSTANCE. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getObject("entrypoints");
            JsonArray list = all == null ? null : all.get(JsonArray.class, key);
            if (list == null) continue;
            for (JsonElement entry : list) {
                // A Class::member value fails here; Fabric Loader resolves the named field or
                // method.
                String name = entry instanceof JsonObject object ? object.get(String.class, "value") : ((JsonPrimitive) entry).asString();
                try {
                    Class<?> clazz = Class.forName(name);
                    Object instance;
                    try {
                        // Tries INSTANCE on every class; Fabric Loader does so only under the
                        // Kotlin language adapter.
                        instance = clazz.getField("INSTANCE").get(null);
                    } catch (NoSuchFieldException e) {
                        instance = clazz.getConstructor().newInstance();
                    }
                    entrypoints.add(type.cast(instance));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}

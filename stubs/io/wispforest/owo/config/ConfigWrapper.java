// Stand-in for owo-lib's ConfigWrapper: loads config/<name>.json5 into the model with Jankson, writing the defaults when it is absent.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import io.wispforest.owo.config.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
    private final Class<C> modelClass;
    private final Jankson jankson;
    private final Path file;
    C instance;

    protected ConfigWrapper(Class<C> modelClass) {
        this(modelClass, builder -> {});
    }

    protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
        this.modelClass = modelClass;
        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        this.file = FabricLoader.getInstance().getConfigDir().resolve(modelClass.getAnnotation(Config.class).name() + ".json5");
        try {
            this.instance = modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void load() {
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            instance = jankson.fromJson(jankson.load(file.toFile()), modelClass);
        } catch (Exception e) {
            // A file that can't be read throws here; owo logs it and keeps the defaults.
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, jankson.toJson(instance).toJson(true, true));
        } catch (Exception e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    protected <T> Option<T> optionForKey(Option.Key key) {
        try {
            return new Option<>(this, modelClass.getField(key.name()));
        } catch (NoSuchFieldException e) {
            // An unknown key throws here; owo returns null.
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in: NeoForge's ModConfigSpec; night-config reads and writes the TOML.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private boolean loaded;

    public boolean isLoaded() { return loaded; }

    // A missing value, or one that its validator refuses, is set to its default, and then the file is saved.
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                value.value = config.get(value.path);
                if (value.value == null || !value.valid.test(value.value)) {
                    config.set(value.path, value.value = value.defaultValue);
                    corrected = true;
                }
            }
            comments.forEach(config::setComment);
            if (corrected) config.save();
        }
        loaded = true;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private Object value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        public T get() { return value == null ? defaultValue : (T) value; }

        public T getDefault() { return defaultValue; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, Predicate<Object> valid) { super(path, defaultValue, valid); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue, Predicate<Object> valid) { super(path, defaultValue, valid); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue, Predicate<Object> valid) { super(path, defaultValue, valid); }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private List<String> path = List.of();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        private List<String> at(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            if (comment != null) spec.comments.put(key, comment);
            comment = null;
            return key;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        public Builder push(String name) {
            path = at(name);
            return this;
        }

        public Builder pop() { return pop(1); }

        public Builder pop(int count) {
            path = path.subList(0, path.size() - count);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(at(name), defaultValue, Boolean.class::isInstance));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(at(name), defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(at(name), defaultValue, raw -> raw instanceof Double d && d >= min && d <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            // The newElement supplier is ignored in this stub; NeoForge keeps it for adding new
            // list entries.
            return add(new ConfigValue<>(at(name), defaultValue, raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public ModConfigSpec build() { return spec; }
    }
}

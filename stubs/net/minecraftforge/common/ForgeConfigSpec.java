/*
 * Stands in for Forge's settings spec: the builder defines values under pushed sections, and each
 * value's get() reads the config last loaded into the spec (night-config, as Forge's is) at its
 * path, giving the default where the value is missing, of another type or out of range.
 */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ForgeConfigSpec {
    private Config config;

    private ForgeConfigSpec() {
    }

    /** Loads the values that get() reads, as the game does from the config file. */
    public void setConfig(Config config) {
        this.config = config;
    }

    public static final class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        // Forge writes comments and translation keys into the config file and screens, which the
        // stand-in has neither of.
        public Builder comment(String... lines) {
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(spec, path(name), defaultValue,
                    value -> value instanceof Integer number && number >= min && number <= max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(spec, path(name), defaultValue, value -> value instanceof Boolean);
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;

        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue, Predicate<Object> valid) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object value = spec.config == null ? null : spec.config.get(path);
            return valid.test(value) ? (T) value : defaultValue;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, List<String> path, Integer defaultValue, Predicate<Object> valid) {
            super(spec, path, defaultValue, valid);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path, Boolean defaultValue, Predicate<Object> valid) {
            super(spec, path, defaultValue, valid);
        }
    }
}

/*
 * Stands in for Forge's RegistryObject: looks its entry up in the registry, so it has a value only
 * once registration has put one there.
 */
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public final class RegistryObject<T> {
    private final Registry<? super T> registry;
    private final Identifier id;

    RegistryObject(Registry<? super T> registry, Identifier id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.getValue(id);
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + id);
        }
        return (T) value;
    }
}

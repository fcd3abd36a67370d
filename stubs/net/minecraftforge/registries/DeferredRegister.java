/*
 * Stands in for Forge's DeferredRegister: keeps a mod's entries until the loader fires
 * registration on the bus group it was attached to, then registers each as modid:name.
 */
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modId;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        Identifier id = new Identifier(modId, name);
        entries.put(id, supplier);
        return new RegistryObject<>(registry, id);
    }

    public void register(BusGroup busGroup) {
        busGroup.addRegistrationListener(() -> entries.forEach((id, supplier) -> registry.register(id, supplier.get())));
    }
}

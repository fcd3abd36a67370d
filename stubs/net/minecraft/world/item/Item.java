/*
 * Stands in for the game's Item: a stack size, a durability (0 when the item takes no damage) and
 * the data components that every stack of it carries.
 */
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;

public class Item {
    private final int maxStackSize;
    private final int maxDamage;
    private final Set<DataComponentType<?>> components;

    public Item(int maxStackSize, int maxDamage, DataComponentType<?>... components) {
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
        this.components = Set.of(components);
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean has(DataComponentType<?> type) {
        return components.contains(type);
    }
}

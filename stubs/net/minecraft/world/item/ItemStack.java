/*
 * Stands in for the game's ItemStack: an item, a count and the damage taken so far.
 */
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static boolean isSameItem(ItemStack first, ItemStack second) {
        return first.item == second.item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return item.getMaxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    /**
     * The game clamps damage to between 0 and the max damage. This stub stores any value.
     */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    /**
     * Asks only the item. In the game, a stack's own components can differ from its item's.
     */
    public boolean has(DataComponentType<?> type) {
        return item.has(type);
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /** Written as the count and the item id, such as 2 minecraft:iron_ingot. */
    @Override
    public String toString() {
        return count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}

/*
 * Stands in for the game's Ingredient: one or more items, any of which fills the slot.
 */
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;

public final class Ingredient {
    private final List<Holder<Item>> items;

    private Ingredient(List<Holder<Item>> items) {
        this.items = items;
    }

    public static Ingredient of(Item... items) {
        return new Ingredient(Arrays.stream(items).map(Holder::direct).toList());
    }

    public Stream<Holder<Item>> items() {
        return items.stream();
    }

    public boolean test(ItemStack stack) {
        return items.stream().anyMatch(holder -> holder.value() == stack.getItem());
    }

    /** Shows one stack of each item that fills the slot. */
    public SlotDisplay display() {
        return new SlotDisplay(items.stream().map(holder -> new ItemStack(holder.value())).toList());
    }
}

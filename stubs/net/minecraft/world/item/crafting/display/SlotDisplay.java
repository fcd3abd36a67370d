/*
 * Stands in for the game's SlotDisplay: the stacks that one slot of a recipe display shows.
 */
package net.minecraft.world.item.crafting.display;

import java.util.List;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;

public record SlotDisplay(List<ItemStack> stacks) {
    public List<ItemStack> resolveForStacks(ContextMap context) {
        return stacks;
    }

    /** The first stack shown, or EMPTY when the slot shows none. */
    public ItemStack resolveForFirstStack(ContextMap context) {
        return stacks.isEmpty() ? ItemStack.EMPTY : stacks.get(0);
    }
}

/*
 * Stands in for the game's smithing display: the base, the addition and the result slots.
 */
package net.minecraft.world.item.crafting.display;

public record SmithingRecipeDisplay(SlotDisplay base, SlotDisplay addition, SlotDisplay result)
        implements RecipeDisplay {
}

/*
 * Stands in for the game's RecipeDisplay: what a recipe book shows of a recipe's result.
 */
package net.minecraft.world.item.crafting.display;

public interface RecipeDisplay {
    SlotDisplay result();
}

/*
 * Stands in for the game's armor trim recipe: the addition trims the base, which stays the same
 * item.
 */
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SmithingRecipeDisplay;

public record SmithingTrimRecipe(Ingredient base, Ingredient addition) implements SmithingRecipe {
    @Override
    public List<RecipeDisplay> display() {
        return List.of(new SmithingRecipeDisplay(base.display(), addition.display(), base.display()));
    }
}

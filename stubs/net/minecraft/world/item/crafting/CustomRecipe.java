/*
 * Stands in for the game's special crafting recipes, which work out their result in code and so
 * show no display and place no ingredients.
 */
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.crafting.display.RecipeDisplay;

public abstract class CustomRecipe implements CraftingRecipe {
    @Override
    public List<RecipeDisplay> display() {
        return List.of();
    }

    @Override
    public PlacementInfo placementInfo() {
        return new PlacementInfo(List.of());
    }
}

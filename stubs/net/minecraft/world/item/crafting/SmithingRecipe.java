/*
 * Stands in for the game's smithing table recipes, which the mod reads only through their
 * displays.
 */
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.crafting.display.RecipeDisplay;

public interface SmithingRecipe {
    List<RecipeDisplay> display();
}

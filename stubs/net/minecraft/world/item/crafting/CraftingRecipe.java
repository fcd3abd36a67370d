/*
 * Stands in for the game's crafting recipes: what a crafting table asks of a recipe.
 */
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.level.Level;

public interface CraftingRecipe {
    boolean matches(CraftingInput input, Level level);

    /** Called after matches returned true for the same grid. */
    ItemStack assemble(CraftingInput input);

    List<RecipeDisplay> display();

    PlacementInfo placementInfo();
}

/*
 * Stands in for the game's smithing transform: a base item plus an addition gives the result.
 */
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.item.crafting.display.SmithingRecipeDisplay;

public record SmithingTransformRecipe(Ingredient base, Ingredient addition, ItemStack result)
        implements SmithingRecipe {
    @Override
    public List<RecipeDisplay> display() {
        return List.of(new SmithingRecipeDisplay(base.display(), addition.display(),
                new SlotDisplay(List.of(result))));
    }
}

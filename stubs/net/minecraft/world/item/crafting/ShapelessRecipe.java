/*
 * Stands in for the game's shapeless crafting recipe: the grid matches when its stacks can be
 * paired one to one with the ingredients, in any order.
 */
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(ItemStack result, List<Ingredient> ingredients) implements CraftingRecipe {
    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = input.items().stream().filter(stack -> !stack.isEmpty()).toList();
        return pair(stacks, ingredients);
    }

    // Backtracks over every ingredient that accepts the first stack, so that a greedy pick cannot
    // use up an ingredient with several choices that a later stack needed.
    private static boolean pair(List<ItemStack> stacks, List<Ingredient> left) {
        if (stacks.isEmpty() || left.isEmpty()) {
            return stacks.isEmpty() && left.isEmpty();
        }
        for (Ingredient ingredient : left) {
            if (ingredient.test(stacks.get(0))) {
                List<Ingredient> rest = new ArrayList<>(left);
                rest.remove(ingredient);
                if (pair(stacks.subList(1, stacks.size()), rest)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.copy();
    }

    @Override
    public List<RecipeDisplay> display() {
        return List.of(() -> new SlotDisplay(List.of(result)));
    }

    @Override
    public PlacementInfo placementInfo() {
        return new PlacementInfo(ingredients);
    }
}

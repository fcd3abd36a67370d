/*
 * Stands in for the game's server: its recipe manager holds a small vanilla recipe set, then every
 * recipe file under a data folder on the class path, as the mods' data packs ship them.
 */
package net.minecraft.server;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer() throws IOException, URISyntaxException {
        // No horse armor recipe, as in the game.
        shapeless("iron_sword", Items.IRON_SWORD, Items.IRON_INGOT, Items.IRON_INGOT, Items.STICK);
        // The game's sword, bow and chestplate recipes are shaped. Here they are shapeless, so any
        // placement of these items matches.
        shapeless("diamond_sword", Items.DIAMOND_SWORD, Items.DIAMOND, Items.DIAMOND, Items.STICK);
        shapeless("bow", Items.BOW, Items.STICK, Items.STICK, Items.STICK,
                Items.STRING, Items.STRING, Items.STRING);
        shapeless("iron_chestplate", Items.IRON_CHESTPLATE,
                Collections.nCopies(8, Items.IRON_INGOT).toArray(Item[]::new));
        vanilla("netherite_sword_smithing", new SmithingTransformRecipe(Ingredient.of(Items.DIAMOND_SWORD),
                Ingredient.of(Items.NETHERITE_INGOT), new ItemStack(Items.NETHERITE_SWORD)));
        vanilla("iron_chestplate_quartz_trim", new SmithingTrimRecipe(Ingredient.of(Items.IRON_CHESTPLATE),
                Ingredient.of(Items.QUARTZ)));
        for (URL data : Collections.list(getClass().getClassLoader().getResources("data"))) {
            recipeManager.load(Path.of(data.toURI()));
        }
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    private void shapeless(String name, Item result, Item... ingredients) {
        vanilla(name, new ShapelessRecipe(new ItemStack(result),
                List.of(ingredients).stream().map(Ingredient::of).toList()));
    }

    private void vanilla(String name, Object recipe) {
        recipeManager.add(new RecipeHolder<>(new Identifier("minecraft", name), recipe));
    }
}

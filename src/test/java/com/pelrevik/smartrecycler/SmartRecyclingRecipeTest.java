/*
 * Tests recycling as the game joins the mod: the mod constructed with a loading context,
 * registration fired, and a server holding the stand-in vanilla recipes and the mod's own recipe
 * file, asked through the crafting table.
 */
package com.pelrevik.smartrecycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.toml.TomlParser;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SmartRecyclingRecipeTest {
    /**
     * Shared by all tests. The context holds the configs the mod registered, and the level reaches
     * the one server and its recipes.
     */
    private static FMLJavaModLoadingContext context;
    private static Level level;

    @BeforeAll
    static void startGame() throws Exception {
        context = new FMLJavaModLoadingContext();
        new SmartRecipeRecycler(context);
        // Registration must fire before the server is built. Its constructor loads the recipe
        // files on the class path, and a recipe type not registered by then throws
        // IllegalStateException.
        context.getModBusGroup().fireRegistration();
        level = new Level(new MinecraftServer());
    }

    @AfterEach
    void restoreDefaultSettings() {
        // Replaces the server settings with an empty TOML document after each test, so a setting
        // changed by one test does not carry into the next.
        loadServerSettings("");
    }

    private static void loadServerSettings(String toml) {
        // Only configs of type SERVER get the document, and each call parses a fresh one.
        context.getConfigs().stream()
                .filter(config -> config.type() == ModConfig.Type.SERVER)
                .forEach(config -> config.spec().setConfig(new TomlParser().parse(toml)));
    }

    private static ItemStack damaged(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        return stack;
    }

    private static CraftingInput grid(ItemStack... stacks) {
        List<ItemStack> items = new ArrayList<>(List.of(stacks));
        // Fills the grid row by row from the top-left slot, then pads it to the nine slots of a
        // 3x3 grid with EMPTY.
        while (items.size() < 9) {
            items.add(ItemStack.EMPTY);
        }
        return new CraftingInput(3, 3, items);
    }

    private static String craft(ItemStack... stacks) {
        CraftingInput input = grid(stacks);
        // Takes the first recipe whose matches accepts the grid, with the vanilla recipes checked
        // before the data files. The result reads as a count and an item id, such as 4
        // minecraft:iron_ingot.
        return level.getServer().getRecipeManager().getRecipeFor(input, level)
                .map(recipe -> recipe.assemble(input).toString())
                .orElse("no match");
    }

    @Test
    void craftingTableRecyclesHalfWornChestplate() {
        // 120 damage out of 240 leaves half durability, so half of the chestplate's 8 ingots, 4,
        // comes back. A lone chestplate does not match the vanilla shapeless recipe, which wants 8
        // ingots.
        CraftingInput input = grid(damaged(Items.IRON_CHESTPLATE, 120));
        CraftingRecipe recipe = level.getServer().getRecipeManager().getRecipeFor(input, level).orElseThrow();
        assertInstanceOf(SmartRecyclingRecipe.class, recipe);
        assertEquals("4 minecraft:iron_ingot", recipe.assemble(input).toString());
    }

    @Test
    void mainMaterialSkipsHandlesButKeepsBowStringAndFallsBackForHorseArmor() {
        // The bow takes 3 sticks and 3 string. The sticks are skipped and one of the 3 string is
        // lost, leaving 2.
        assertEquals("2 minecraft:string", craft(new ItemStack(Items.BOW)));
        // The netherite sword has only the smithing recipe, so its netherite ingot counts. Losing
        // one leaves 0, which the default return-at-least-one setting raises to 1.
        assertEquals("1 minecraft:netherite_ingot", craft(new ItemStack(Items.NETHERITE_SWORD)));
        // Horse armor has no recipe here, so both of these counts come from fallbacks.
        assertEquals("6 minecraft:iron_ingot", craft(new ItemStack(Items.IRON_HORSE_ARMOR)));
        assertEquals("6 minecraft:copper_ingot", craft(new ItemStack(Items.COPPER_HORSE_ARMOR)));
    }

    @Test
    void onlyOneLoneEquipmentPieceOnTheServerMatches() {
        SmartRecyclingRecipe recipe = new SmartRecyclingRecipe();
        // A single sword matches. Refused below are two swords, a stack of two horse armors, an
        // ingot, and a level whose server is null.
        assertTrue(recipe.matches(grid(new ItemStack(Items.IRON_SWORD)), level));
        assertFalse(recipe.matches(grid(new ItemStack(Items.IRON_SWORD), new ItemStack(Items.IRON_SWORD)), level));
        assertFalse(recipe.matches(grid(new ItemStack(Items.IRON_HORSE_ARMOR, 2)), level));
        assertFalse(recipe.matches(grid(new ItemStack(Items.IRON_INGOT)), level));
        assertFalse(recipe.matches(grid(new ItemStack(Items.IRON_SWORD)), new Level(null)));
    }

    @Test
    void serverSettingsChangeTheNextCraft() {
        loadServerSettings("[recycling]\nreturnPercentage = 25\naccountForDamage = false");
        // 25 percent of 8 ingots, with damage ignored, is 2. The 120 damage does not halve it.
        assertEquals("2 minecraft:iron_ingot", craft(damaged(Items.IRON_CHESTPLATE, 120)));
        // Each call replaces the whole document, so the percentage and damage settings above no
        // longer apply.
        loadServerSettings("[recycling]\nloseAtLeastOneItem = false");
        // With no item forced lost, an undamaged chestplate returns all 8.
        assertEquals("8 minecraft:iron_ingot", craft(new ItemStack(Items.IRON_CHESTPLATE)));
        loadServerSettings("[recycling]\nreturnAtLeastOneItem = false");
        // One netherite ingot minus the forced loss is 0. Without the minimum, the recipe no
        // longer matches and the table finds nothing.
        assertEquals("no match", craft(new ItemStack(Items.NETHERITE_SWORD)));
        loadServerSettings("[recycling]\nreturnPercentage = 500");
        // 500 percent still gives 7, one short of the 8 ingots, because the forced loss still
        // applies.
        assertEquals("7 minecraft:iron_ingot", craft(new ItemStack(Items.IRON_CHESTPLATE)));
    }
}

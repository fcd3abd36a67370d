/*
 * Does the game's part, to try the mod here: constructs the class annotated @Mod with a loading
 * context, fires registration, loads the SERVER configs it registered from
 * serverconfig/<modid>-server.toml when that file exists, starts the stand-in server, fills a 3x3
 * crafting grid from the arguments (one slot each: an item id, optionally followed by @damage, as
 * in minecraft:iron_chestplate@120) and prints what the crafting table gives.
 */
package net.minecraft.server;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.pelrevik.smartrecycler.SmartRecipeRecycler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 9) {
            System.out.println("A crafting grid has 9 slots, not " + args.length);
            return;
        }
        String modId = SmartRecipeRecycler.class.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new SmartRecipeRecycler(context);
        context.getModBusGroup().fireRegistration();
        Path file = Path.of("serverconfig", modId + "-server.toml");
        for (ModConfig config : context.getConfigs()) {
            if (config.type() == ModConfig.Type.SERVER && Files.exists(file)) {
                config.spec().setConfig(new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR));
            }
        }

        MinecraftServer server = new MinecraftServer();
        List<ItemStack> grid = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        for (int slot = 0; slot < args.length; slot++) {
            String[] idAndDamage = args[slot].split("@", 2);
            Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(idAndDamage[0]));
            if (item == null) {
                System.out.println("Unknown item: " + idAndDamage[0]);
                return;
            }
            ItemStack stack = new ItemStack(item);
            if (idAndDamage.length == 2) {
                stack.setDamageValue(Integer.parseInt(idAndDamage[1]));
            }
            grid.set(slot, stack);
        }
        CraftingInput input = new CraftingInput(3, 3, grid);
        System.out.println(server.getRecipeManager().getRecipeFor(input, new Level(server))
                .map(recipe -> recipe.assemble(input).toString())
                .orElse("No recipe matches"));
    }
}

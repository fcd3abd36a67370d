/*
 * Stands in for the game's item list: the items that the mod names and that the stand-in vanilla
 * recipes use, at the game's durabilities and stack sizes, each registered under minecraft:.
 */
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Each constant registers its item in the item registry under minecraft:<path> while this class
 * initializes, and register returns that same instance, so an id lookup finds these items only
 * once Items has loaded.
 */
public final class Items {
    public static final Item STICK = register("stick", new Item(64, 0));
    public static final Item STRING = register("string", new Item(64, 0));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(64, 0));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(64, 0));
    public static final Item COPPER_INGOT = register("copper_ingot", new Item(64, 0));
    public static final Item DIAMOND = register("diamond", new Item(64, 0));
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(64, 0));
    public static final Item QUARTZ = register("quartz", new Item(64, 0));
    public static final Item IRON_SWORD = register("iron_sword", new Item(1, 250));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(1, 1561));
    public static final Item NETHERITE_SWORD = register("netherite_sword", new Item(1, 2031));
    public static final Item BOW = register("bow", new BowItem(384));
    public static final Item IRON_CHESTPLATE =
            register("iron_chestplate", new Item(1, 240, DataComponents.EQUIPPABLE));
    public static final Item IRON_HORSE_ARMOR =
            register("iron_horse_armor", new Item(1, 0, DataComponents.EQUIPPABLE));
    public static final Item GOLDEN_HORSE_ARMOR =
            register("golden_horse_armor", new Item(1, 0, DataComponents.EQUIPPABLE));
    public static final Item DIAMOND_HORSE_ARMOR =
            register("diamond_horse_armor", new Item(1, 0, DataComponents.EQUIPPABLE));
    public static final Item COPPER_HORSE_ARMOR =
            register("copper_horse_armor", new Item(1, 0, DataComponents.EQUIPPABLE));

    private Items() {
    }

    private static Item register(String path, Item item) {
        return BuiltInRegistries.ITEM.register(new Identifier("minecraft", path), item);
    }
}

/*
 * Acts as a special crafting recipe that turns a single piece of equipment in the grid into some
 * of the material it was made from. matches finds the lone item and rebuilds a RecyclingMath graph
 * from every crafting and smithing recipe the server knows, adding horse armor fallbacks. It then
 * resolves the main material and sizes the result from the settings and the item's wear. The
 * result is stored in lastResult, so assemble only returns the right stack after a matches call on
 * the same instance for the same grid. The recipe carries no data, so both codecs just create a
 * blank instance.
 */
package com.pelrevik.smartrecycler;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SmithingRecipeDisplay;
import net.minecraft.world.level.Level;

public final class SmartRecyclingRecipe extends CustomRecipe {
    /**
     * Unit codec: the recipe file needs no fields.
     */
    public static final MapCodec<SmartRecyclingRecipe> MAP_CODEC =
            MapCodec.unit(SmartRecyclingRecipe::new);

    public static final StreamCodec<RegistryFriendlyByteBuf, SmartRecyclingRecipe> STREAM_CODEC =
            StreamCodec.of((buffer, recipe) -> {}, buffer -> new SmartRecyclingRecipe());

    public static final RecipeSerializer<SmartRecyclingRecipe> SERIALIZER =
            new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);

    /**
     * Shared between matches and assemble, it holds whatever the last matches call computed.
     */
    private ItemStack lastResult = ItemStack.EMPTY;

    @Override
    public boolean matches(CraftingInput input, Level level) {
        ItemStack recyclable = getSingleInput(input);
        // The graph is rebuilt on every call, so current recipes and settings are always used, at
        // the cost of scanning every recipe per check.
        lastResult = recyclable.isEmpty() ? ItemStack.EMPTY : findRecyclingResult(recyclable, level);
        // An empty result means no match, so the grid item stays in place.
        return !lastResult.isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        // Returns a copy so the caller can change the stack without touching the stored one.
        return lastResult.copy();
    }

    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return SmartRecipeRecycler.SMART_RECYCLING.get();
    }

    // Exactly one piece of equipment, stack size one, and nothing else in the grid.
    private static ItemStack getSingleInput(CraftingInput input) {
        ItemStack found = ItemStack.EMPTY;
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }

            // A second item, a stack of more than one, or anything that is not equipment rules out
            // the whole grid. An empty grid also returns EMPTY.
            if (!found.isEmpty()
                    || stack.getCount() != 1
                    || !isEquipment(stack.getItem())) {
                return ItemStack.EMPTY;
            }
            found = stack;
        }
        return found;
    }

    private static ItemStack findRecyclingResult(ItemStack input, Level level) {
        // Without a server there is no recipe manager, so the client side never matches.
        if (level.getServer() == null) {
            return ItemStack.EMPTY;
        }

        Collection<RecipeHolder<?>> recipes = level.getServer().getRecipeManager().getRecipes();

        // Handles and connectors are not returned, except a bow's string.
        RecyclingMath<Item> graph = new RecyclingMath<>(
                SmartRecyclingRecipe::isEquipment,
                (output, ingredient) -> isHandleOrConnector(ingredient)
                        && !(output instanceof BowItem && ingredient == Items.STRING),
                item -> BuiltInRegistries.ITEM.getKey(item).toString());

        ContextMap displayContext = ContextMap.EMPTY;
        for (RecipeHolder<?> holder : recipes) {
            if (!(holder.value() instanceof CraftingRecipe recipe)) {
                continue;
            }
            // This recipe is skipped so it is never read as a way to craft equipment.
            if (recipe instanceof SmartRecyclingRecipe) {
                continue;
            }

            // Output item and count come from the first display with a non-empty result.
            ItemStack crafted = recipe.display().stream()
                    .map(display -> display.result().resolveForFirstStack(displayContext))
                    .filter(stack -> !stack.isEmpty())
                    .findFirst()
                    .orElse(ItemStack.EMPTY);
            if (crafted.isEmpty() || !isEquipment(crafted.getItem())) {
                continue;
            }

            List<Item> materials = new ArrayList<>();
            String namespace = BuiltInRegistries.ITEM.getKey(crafted.getItem()).getNamespace();
            // Each slot adds one item and empty ingredients are left out. Handles such as sticks
            // stay in the list and are dropped later by the graph's ignore predicate.
            for (Ingredient ingredient : recipe.placementInfo().ingredients()) {
                Item representative = chooseRepresentative(ingredient, namespace);
                if (representative != null) {
                    materials.add(representative);
                }
            }
            // The crafted count lets RecyclingMath spread the cost across each item made.
            graph.add(crafted.getItem(), crafted.getCount(), materials);
        }

        for (RecipeHolder<?> holder : recipes) {
            if (!(holder.value() instanceof SmithingRecipe upgrade)) {
                continue;
            }
            if (upgrade instanceof SmithingTrimRecipe) {
                continue;
            }

            for (RecipeDisplay display : upgrade.display()) {
                if (!(display instanceof SmithingRecipeDisplay smithing)) {
                    continue;
                }

                ItemStack output = smithing.result().resolveForFirstStack(displayContext);
                if (output.isEmpty() || !isEquipment(output.getItem())) {
                    continue;
                }

                List<ItemStack> bases = smithing.base().resolveForStacks(displayContext);
                // Skips displays whose base already is the output item, since they would give the
                // same item back.
                if (bases.isEmpty() || bases.stream().anyMatch(base -> ItemStack.isSameItem(base, output))) {
                    continue;
                }

                String namespace = BuiltInRegistries.ITEM.getKey(output.getItem()).getNamespace();
                // Addition choices from the output's namespace come first, then the rest by id
                // string, so the pick is stable.
                ItemStack addition = smithing.addition().resolveForStacks(displayContext).stream()
                        .filter(stack -> !stack.isEmpty())
                        .sorted(Comparator.<ItemStack>comparingInt(stack -> BuiltInRegistries.ITEM
                                        .getKey(stack.getItem()).getNamespace().equals(namespace) ? 0 : 1)
                                .thenComparing(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()))
                        .findFirst()
                        .orElse(ItemStack.EMPTY);
                if (!addition.isEmpty() && !ItemStack.isSameItem(addition, output)) {
                    // Only the addition is recorded as the cost, repeated by its count; the base
                    // equipment and the template are not counted. An upgraded item with no
                    // crafting recipe therefore resolves to its addition.
                    graph.addUpgrade(output.getItem(), output.getCount(), Collections.nCopies(
                            addition.getCount(), addition.getItem()));
                }
            }
        }

        // These 7-unit fallbacks are used only when the armor has no recipe breakdown.
        graph.fallback(Items.IRON_HORSE_ARMOR, Items.IRON_INGOT, 7);
        graph.fallback(Items.GOLDEN_HORSE_ARMOR, Items.GOLD_INGOT, 7);
        graph.fallback(Items.DIAMOND_HORSE_ARMOR, Items.DIAMOND, 7);
        // Copper horse armor is found by its id, so its fallback is only added when that item is
        // registered.
        for (Item item : BuiltInRegistries.ITEM) {
            String id = BuiltInRegistries.ITEM.getKey(item).toString();
            if (id.equals("minecraft:copper_horse_armor")) {
                graph.fallback(item, Items.COPPER_INGOT, 7);
            }
        }

        RecyclingMath.Material<Item> material = graph.resolve(input.getItem());
        if (material == null) {
            return ItemStack.EMPTY;
        }

        // Remaining durability fraction: 100 damage on a 250-durability item gives 150 / 250 =
        // 0.6. Undamageable items or a disabled setting use 1.
        double durability = SmartRecyclerConfig.ACCOUNT_FOR_DAMAGE.get() && input.isDamageableItem()
                ? (double) (input.getMaxDamage() - input.getDamageValue()) / input.getMaxDamage() : 1d;
        int count = RecyclingMath.returnedCount(
                material.count(),
                SmartRecyclerConfig.RETURN_PERCENTAGE.get(),
                durability,
                SmartRecyclerConfig.LOSE_AT_LEAST_ONE_ITEM.get(),
                SmartRecyclerConfig.RETURN_AT_LEAST_ONE_ITEM.get(),
                new ItemStack(material.item()).getMaxStackSize());
        // A zero count yields EMPTY, so matches fails and the equipment is not consumed.
        return count == 0 ? ItemStack.EMPTY : new ItemStack(material.item(), count);
    }

    private static boolean isEquipment(Item item) {
        // Bows and anything with durability count first, then items that can be equipped, and
        // last, registry paths that name common gear.
        if (item instanceof BowItem || new ItemStack(item).isDamageableItem()) {
            return true;
        }

        if (new ItemStack(item).has(DataComponents.EQUIPPABLE)) {
            return true;
        }

        String path = BuiltInRegistries.ITEM.getKey(item).getPath().toLowerCase(Locale.ROOT);
        return path.endsWith("_horse_armor")
                || path.endsWith("_helmet")
                || path.endsWith("_chestplate")
                || path.endsWith("_leggings")
                || path.endsWith("_boots")
                || path.endsWith("_sword")
                || path.endsWith("_pickaxe")
                || path.endsWith("_axe")
                || path.endsWith("_shovel")
                || path.endsWith("_hoe")
                || path.endsWith("_paxel")
                || path.endsWith("_multitool")
                || path.equals("bow")
                || path.equals("crossbow")
                || path.equals("shield")
                || path.equals("elytra");
    }

    // Prefers a choice from the crafted item's own namespace, otherwise the first choice.
    private static Item chooseRepresentative(Ingredient ingredient, String craftedNamespace) {
        List<Holder<Item>> choices = ingredient.items().toList();
        if (choices.isEmpty()) {
            return null;
        }

        // Example: if an ingredient lists another mod's planks and then minecraft planks, an
        // output from the minecraft namespace picks the minecraft planks. With no namespace match,
        // the first choice is used.
        for (Holder<Item> choice : choices) {
            Identifier id = BuiltInRegistries.ITEM.getKey(choice.value());
            if (id.getNamespace().equals(craftedNamespace)) {
                return choice.value();
            }
        }
        return choices.get(0).value();
    }

    private static boolean isHandleOrConnector(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        String path = id.getPath().toLowerCase(Locale.ROOT);
        // Matching is by name only. Because it uses contains, any path with "string" in it counts
        // as a connector, and the graph predicate keeps only plain string in bow recipes.
        return path.equals("stick")
                || path.endsWith("_stick")
                || path.contains("handle")
                || path.endsWith("_rod")
                || path.equals("rod")
                || path.contains("string")
                || path.contains("binding");
    }
}

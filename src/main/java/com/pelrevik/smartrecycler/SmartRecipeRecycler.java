/*
 * Mod entry point that, on construction, registers the smart recycling recipe serializer through a
 * deferred register and registers the server-side settings spec.
 */
package com.pelrevik.smartrecycler;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(SmartRecipeRecycler.MOD_ID)
public final class SmartRecipeRecycler {
    public static final String MOD_ID = "tools_crafting_return";

    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MOD_ID);

    /**
     * Supplies the shared serializer instance, which the recipe's getSerializer hands back.
     */
    public static final RegistryObject<RecipeSerializer<SmartRecyclingRecipe>> SMART_RECYCLING =
            SERIALIZERS.register("smart_recycling", () -> SmartRecyclingRecipe.SERIALIZER);

    public SmartRecipeRecycler(FMLJavaModLoadingContext context) {
        // The deferred register must be attached to the mod bus, or its entries are never created.
        SERIALIZERS.register(context.getModBusGroup());
        context.registerConfig(ModConfig.Type.SERVER, SmartRecyclerConfig.SPEC);
    }
}

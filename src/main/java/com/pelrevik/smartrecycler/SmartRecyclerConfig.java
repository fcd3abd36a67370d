/*
 * Builds the server settings spec once, in a static initializer, with all four values inside a
 * recycling section. The mod constructor registers SPEC. The recycling recipe reads each value
 * with get() on every match, so changes apply to later crafts. The values feed straight into the
 * percentage, durability and limit arguments of the returned-count calculation.
 */
package com.pelrevik.smartrecycler;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SmartRecyclerConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue RETURN_PERCENTAGE;
    public static final ForgeConfigSpec.BooleanValue ACCOUNT_FOR_DAMAGE;
    public static final ForgeConfigSpec.BooleanValue LOSE_AT_LEAST_ONE_ITEM;
    public static final ForgeConfigSpec.BooleanValue RETURN_AT_LEAST_ONE_ITEM;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop must stay paired so the four values sit under the recycling section.
        builder.push("recycling");

        // The default of 100 means full recovery before durability and limits apply. The range
        // rejects values outside 1 to 100.
        RETURN_PERCENTAGE = builder
                .comment(
                        "Return percentage before limits. Range: 1 to 100.",
                        "Durability is applied when enabled, then the result is rounded up and the return limits are applied.")
                .translation("tools_crafting_return.config.return_percentage")
                .defineInRange("returnPercentage", 100, 1, 100);

        // Checked together with whether the item is damageable; items without durability always
        // count as undamaged.
        ACCOUNT_FOR_DAMAGE = builder
                .comment(
                        "When true, remaining durability also reduces the returned amount.",
                        "The loss and minimum-return limits still apply after the percentage and durability calculation.")
                .translation("tools_crafting_return.config.account_for_damage")
                .define("accountForDamage", true);

        // Passed as the flag that lowers the return cap by one.
        LOSE_AT_LEAST_ONE_ITEM = builder
                .comment(
                        "Cap returns at one fewer than the original main material cost.",
                        "Turn off to permit full material recovery; percentage and durability still apply.",
                        "For one-material recipes, returnAtLeastOneItem takes priority when enabled.")
                .translation("tools_crafting_return.config.lose_at_least_one_item")
                .define("loseAtLeastOneItem", true);

        // Passed as the flag that sets a minimum return of one.
        RETURN_AT_LEAST_ONE_ITEM = builder
                .comment(
                        "Guarantee at least one returned material for equipment with a recoverable whole material cost.",
                        "When enabled, this takes priority over loseAtLeastOneItem for one-material recipes.",
                        "When disabled, zero-return equipment has no recycling result and is not consumed.")
                .translation("tools_crafting_return.config.return_at_least_one_item")
                .define("returnAtLeastOneItem", true);

        builder.pop();
        // Built last so the spec contains every value defined above.
        SPEC = builder.build();
    }

    private SmartRecyclerConfig() {
    }
}

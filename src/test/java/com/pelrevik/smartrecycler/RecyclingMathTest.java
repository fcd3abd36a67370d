/*
 * Tests the rules of the material graph and the returned-count calculation, with plain strings as
 * items: names ending in _sword or _armor are equipment, and sticks are handles.
 */
package com.pelrevik.smartrecycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class RecyclingMathTest {
    /**
     * The handle test ignores the output, so a stick is skipped in every recipe. The third
     * function hands each item back unchanged.
     */
    private static RecyclingMath<String> graph() {
        return new RecyclingMath<>(item -> item.endsWith("_sword") || item.endsWith("_armor"),
                (output, ingredient) -> ingredient.equals("stick"), item -> item);
    }

    @Test
    void cheapestRecipeWinsWithAmountsPerOutputItem() {
        RecyclingMath<String> graph = graph();
        // Recipe one costs 2 iron for 1 sword, since the stick is a handle. Recipe two costs 3
        // iron for 2 swords, which is 1.5 each, so 1.5 is expected.
        graph.add("iron_sword", 1, List.of("iron", "iron", "stick"));
        graph.add("iron_sword", 2, List.of("iron", "iron", "iron"));
        graph.add("big_sword", 1, List.of("iron_sword", "iron_sword", "gold"));
        assertEquals(new RecyclingMath.Material<>("iron", 1.5), graph.resolve("iron_sword"));
        // big_sword takes two iron swords at 1.5 each, giving 3.0 iron. The gold does not become
        // the result.
        assertEquals(new RecyclingMath.Material<>("iron", 3.0), graph.resolve("big_sword"));
    }

    @Test
    void upgradesCountOnlyWithoutCraftingBreakdownAndKeepIgnoredAdditions() {
        RecyclingMath<String> graph = graph();
        graph.add("diamond_sword", 1, List.of("diamond", "diamond", "stick"));
        // diamond_sword already breaks down into 2 diamonds, so this gold upgrade is expected not
        // to count.
        graph.addUpgrade("diamond_sword", 1, List.of("gold"));
        graph.add("netherite_sword", 1, List.of("unknown_sword"));
        // unknown_sword has no recipe or fallback, so the crafting path gives nothing and the
        // upgrade's stick is kept, though a stick is a handle in crafting recipes.
        graph.addUpgrade("netherite_sword", 1, List.of("stick"));
        assertEquals(new RecyclingMath.Material<>("diamond", 2.0), graph.resolve("diamond_sword"));
        assertEquals(new RecyclingMath.Material<>("stick", 1.0), graph.resolve("netherite_sword"));
    }

    @Test
    void cyclesAreUnusableAndFallbacksServeOnlyWithoutRecipes() {
        RecyclingMath<String> graph = graph();
        graph.add("a_sword", 1, List.of("b_sword"));
        graph.add("b_sword", 1, List.of("a_sword"));
        // a_sword and b_sword need each other, so neither recipe is usable and b_sword takes its
        // fallback. a_sword then resolves through it to 7 copper.
        graph.fallback("b_sword", "copper", 7);
        graph.add("c_sword", 1, List.of("c_sword"));
        // The self-referencing recipe above is unusable, which leaves this recipe's 2 iron.
        graph.add("c_sword", 1, List.of("iron", "iron"));
        graph.add("iron_armor", 1, List.of("iron"));
        // iron_armor has a usable recipe, so this fallback of 7 is expected to be passed over for
        // 1 iron.
        graph.fallback("iron_armor", "iron", 7);
        assertEquals(new RecyclingMath.Material<>("copper", 7.0), graph.resolve("a_sword"));
        assertEquals(new RecyclingMath.Material<>("iron", 2.0), graph.resolve("c_sword"));
        assertEquals(new RecyclingMath.Material<>("iron", 1.0), graph.resolve("iron_armor"));
        // A fresh graph knows no recipes or fallbacks, so resolve gives null.
        assertNull(graph().resolve("iron_armor"));
    }

    @Test
    void returnedCountAppliesCapMinimumDurabilityAndStackLimit() {
        // The cases below show the arguments by position: amount, percentage, durability factor,
        // lose-at-least-one, return-at-least-one, stack limit. Losing at least one turns 3 into 2.
        assertEquals(2, RecyclingMath.returnedCount(3, 100, 1, true, true, 64));
        assertEquals(3, RecyclingMath.returnedCount(3, 100, 1, false, true, 64));
        // Losing one from 1 would leave nothing, and returning at least one brings it back to 1.
        // Without that flag, the next case expects 0.
        assertEquals(1, RecyclingMath.returnedCount(1, 100, 1, true, true, 64));
        assertEquals(0, RecyclingMath.returnedCount(1, 100, 1, true, false, 64));
        // A durability factor of 0 leaves nothing, which is raised to the minimum of 1.
        assertEquals(1, RecyclingMath.returnedCount(8, 100, 0, true, true, 64));
        // Half an item gives 0, even with the minimum flag set.
        assertEquals(0, RecyclingMath.returnedCount(0.5, 100, 1, false, true, 64));
        // 3 at half durability is 1.5, expected as 2. Likewise 8 at 30 percent is 2.4, expected as
        // 3.
        assertEquals(2, RecyclingMath.returnedCount(3, 100, 0.5, true, true, 64));
        assertEquals(3, RecyclingMath.returnedCount(8, 30, 1, true, true, 64));
        // A stack limit of 1 caps 8 at 1.
        assertEquals(1, RecyclingMath.returnedCount(8, 100, 1, false, true, 1));
    }
}

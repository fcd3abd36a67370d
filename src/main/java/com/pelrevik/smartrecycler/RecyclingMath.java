/*
 * Computes the base materials an item breaks down into by walking a graph of crafting recipes and
 * smithing upgrades registered through add and addUpgrade, plus fixed fallback amounts per item.
 * All registrations must happen before resolve, which calls the recursive expand to build a
 * per-unit material map and then picks the material with the largest amount. The equipment
 * predicate decides which ingredients are expanded further and which count as base materials. The
 * second predicate drops crafting ingredients, and the key function gives the stable strings used
 * to order ties. returnedCount is a separate static helper that turns a material amount plus
 * settings into a stack size.
 */
package com.pelrevik.smartrecycler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

public final class RecyclingMath<T> {
    public record Recipe<T>(int outputCount, List<T> ingredients) {}
    public record Material<T>(T item, double count) {}

    /**
     * Keyed by output item; an item may have several recipes, and expand keeps only the cheapest
     * one.
     */
    private final Map<T, List<Recipe<T>>> recipes = new HashMap<>();
    private final Map<T, List<Recipe<T>>> upgrades = new HashMap<>();
    private final Predicate<T> equipment;
    private final BiPredicate<T, T> ignored;
    private final Function<T, String> key;
    /**
     * Consulted only when neither a crafting recipe nor an upgrade for the item yields a valid
     * breakdown.
     */
    private final Map<T, Material<T>> fallbacks = new HashMap<>();

    public RecyclingMath(Predicate<T> equipment, BiPredicate<T, T> ignored, Function<T, String> key) {
        this.equipment = equipment;
        this.ignored = ignored;
        this.key = key;
    }

    public void add(T output, int count, List<T> ingredients) {
        // Non-positive output counts and empty ingredient lists are dropped, so expand never
        // divides by zero.
        if (count <= 0 || ingredients.isEmpty()) return;
        recipes.computeIfAbsent(output, ignored -> new ArrayList<>())
                .add(new Recipe<>(count, List.copyOf(ingredients)));
    }

    public void fallback(T equipmentItem, T material, int count) {
        fallbacks.put(equipmentItem, new Material<>(material, count));
    }

    public void addUpgrade(T output, int count, List<T> additions) {
        if (count <= 0 || additions.isEmpty()) return;
        upgrades.computeIfAbsent(output, ignored -> new ArrayList<>())
                .add(new Recipe<>(count, List.copyOf(additions)));
    }

    /** Returns the material with the largest amount in the cheapest breakdown of the item. */
    public Material<T> resolve(T item) {
        // A fresh visiting set per call means each resolve starts with an empty path.
        Map<T, Double> materials = expand(item, new HashSet<>());
        if (materials == null) return null;
        // Largest amount wins, and equal amounts go to the smaller key string. For 3 diamonds plus
        // 2 ignored sticks, the map is {diamond=3.0} and the result is diamond 3.0.
        return materials.entrySet().stream()
                .sorted(Comparator.comparingDouble(Map.Entry<T, Double>::getValue).reversed()
                        .thenComparing(entry -> key.apply(entry.getKey())))
                .map(entry -> new Material<>(entry.getKey(), entry.getValue()))
                .findFirst().orElse(null);
    }

    // Crafting recipes are tried before smithing upgrades; cycles and deep chains yield null.
    private Map<T, Double> expand(T item, Set<T> visiting) {
        // Returns null when the item is already on the current path (a cycle) or the path is 32
        // items deep; callers treat that as an unusable branch.
        if (visiting.size() >= 32 || !visiting.add(item)) return null;
        Map<T, Double> best = null;
        double bestTotal = Double.POSITIVE_INFINITY;
        try {
            for (List<Recipe<T>> candidates : List.of(recipes.getOrDefault(item, List.of()),
                    upgrades.getOrDefault(item, List.of()))) {
                // The identity check tells which list is being walked. The ignore predicate
                // applies only to crafting recipes, so smithing additions always count.
                boolean upgradeCosts = candidates == upgrades.get(item);
                for (Recipe<T> recipe : candidates) {
                    Map<T, Double> materials = new HashMap<>();
                    boolean valid = true;
                    for (T ingredient : recipe.ingredients()) {
                        if (!upgradeCosts && ignored.test(item, ingredient)) continue;
                        if (!equipment.test(ingredient)) {
                            // Amounts are per single output: a recipe giving 2 items from 3 ingots
                            // adds 0.5 per ingot, 1.5 in total.
                            materials.merge(ingredient, 1d / recipe.outputCount(), Double::sum);
                            continue;
                        }
                        Map<T, Double> nested = expand(ingredient, visiting);
                        // An equipment ingredient with no breakdown of its own makes the whole
                        // recipe unusable.
                        if (nested == null || nested.isEmpty()) { valid = false; break; }
                        nested.forEach((base, count) -> materials.merge(base, count / recipe.outputCount(), Double::sum));
                    }
                    double total = materials.values().stream().mapToDouble(Double::doubleValue).sum();
                    // The cheapest total wins. A recipe whose ingredients were all ignored has an
                    // empty map and is never chosen. Equal totals go to the smaller signature, so
                    // the choice does not depend on map or recipe order.
                    if (valid && !materials.isEmpty() && (total < bestTotal
                            || (total == bestTotal && signature(materials).compareTo(signature(best)) < 0))) {
                        best = materials; bestTotal = total;
                    }
                }
                // Upgrades are only tried when no crafting recipe produced a breakdown.
                if (best != null) break;
            }
            if (best == null && fallbacks.containsKey(item)) {
                Material<T> fallback = fallbacks.get(item);
                best = Map.of(fallback.item(), fallback.count());
            }
            return best;
        } finally {
            // Removing the item on the way out lets it appear again on other branches, so only the
            // current path counts as a cycle.
            visiting.remove(item);
        }
    }

    // Stable textual form used to break ties between equally cheap breakdowns.
    private String signature(Map<T, Double> materials) {
        if (materials == null) return "";
        return materials.entrySet().stream()
                .map(e -> key.apply(e.getKey()) + "=" + e.getValue()).sorted()
                .reduce("", (a, b) -> a + ";" + b);
    }

    public static int returnedCount(double materials, int percentage, double durability,
            boolean loseAtLeastOne, boolean returnAtLeastOne, int maxStack) {
        // The epsilon keeps a sum like 2.9999999 from flooring to 2. An amount below one whole
        // item returns nothing.
        int whole = (int) Math.floor(materials + 1.0E-9);
        if (whole < 1) return 0;
        int minimum = returnAtLeastOne ? 1 : 0;
        // With loseAtLeastOne the cap is one less than the whole cost. returnAtLeastOne keeps the
        // cap at 1 or more, so a one-ingot item can still return one.
        int cap = Math.max(minimum, whole - (loseAtLeastOne ? 1 : 0));
        // Durability is clamped to 0..1, and the epsilon stops exact products from rounding up.
        // Example: 3 materials at 100 percent with half durability gives ceil(1.5) = 2, which also
        // equals the cap of 2 under loseAtLeastOne.
        int calculated = (int) Math.ceil(materials * percentage / 100d
                * Math.max(0d, Math.min(1d, durability)) - 1.0E-9);
        // The minimum outranks both the cap and the calculation, and the stack size limit outranks
        // everything.
        return Math.min(maxStack, Math.max(minimum, Math.min(cap, calculated)));
    }
}

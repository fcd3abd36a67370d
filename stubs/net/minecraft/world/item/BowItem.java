/*
 * Stands in for the game's bow: a single, damageable item.
 */
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(int maxDamage) {
        super(1, maxDamage);
    }
}

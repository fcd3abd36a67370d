/*
 * Stands in for the game's data components that the mod asks items about.
 */
package net.minecraft.core.component;

public final class DataComponents {
    /** Carried by items that can be worn, such as armor and horse armor. */
    public static final DataComponentType<Object> EQUIPPABLE = new DataComponentType<>();

    private DataComponents() {
    }
}

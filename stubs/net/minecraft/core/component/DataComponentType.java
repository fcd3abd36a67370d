/*
 * Stands in for the game's data component types; an item either carries one or not.
 */
package net.minecraft.core.component;

public final class DataComponentType<T> {
}

/*
 * Stands in for the game's ContextMap, which slot displays resolve against. The stand-in displays
 * hold plain stacks and need no context, so only EMPTY exists.
 */
package net.minecraft.util.context;

public final class ContextMap {
    public static final ContextMap EMPTY = new ContextMap();

    private ContextMap() {
    }
}

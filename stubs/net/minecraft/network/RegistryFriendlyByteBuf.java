/*
 * Stands in for the game's network buffer. Nothing here sends recipes to a client, so it holds
 * nothing.
 */
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}

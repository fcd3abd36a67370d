/*
 * Stands in for the game's Level: a world, which knows its server only on the server side.
 */
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    private final MinecraftServer server;

    /** Pass null for a client-side level. */
    public Level(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}

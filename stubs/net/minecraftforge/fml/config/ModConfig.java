/*
 * Stands in for Forge's ModConfig: a settings spec that a mod registered, with its type.
 */
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec) {
    public enum Type {
        /** Loaded per world from serverconfig/<modid>-server.toml. */
        SERVER
    }
}

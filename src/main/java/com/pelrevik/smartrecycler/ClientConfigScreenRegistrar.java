/*
 * Registers NeoForge's generated ConfigurationScreen as this mod's configuration screen factory on
 * the given mod container.
 */
package com.pelrevik.smartrecycler;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

final class ClientConfigScreenRegistrar {
    private ClientConfigScreenRegistrar() {
    }

    static void register(ModContainer modContainer) {
        modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                (IConfigScreenFactory) ConfigurationScreen::new
        );
    }
}

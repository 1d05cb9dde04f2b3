/*
 * Mod entry point that logs, then registers items, commands, network handlers and event listeners
 * in that order, then logs completion.
 */
package com.norlerio.cobblebuilder;

import com.norlerio.cobblebuilder.command.ModCommands;
import com.norlerio.cobblebuilder.item.ModItems;
import com.norlerio.cobblebuilder.network.NetworkHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CobbleBuilder implements ModInitializer {
    public static final String MOD_ID = "cobblebuilder";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing CobbleBuilder...");

        // Calling registerModItems also loads ModItems, whose static initializers register both
        // items before the later registrations run.
        ModItems.registerModItems();
        ModCommands.register();
        NetworkHandler.register();
        ModEvents.register();

        LOGGER.info("CobbleBuilder initialized!");
    }
}

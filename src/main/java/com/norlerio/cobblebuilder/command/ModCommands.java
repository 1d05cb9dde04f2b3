/*
 * Registers two Brigadier commands through Fabric's command registration callback: cobblebuilder,
 * which either sends the party-screen packet or, given a slot argument, sends the editor packet
 * for that party member, and tokens, which reports the caller's TokenUtils balance. Each handler
 * resolves the calling player, returns 1 on success and returns 0 after sending an error message
 * to the source.
 */
package com.norlerio.cobblebuilder.command;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.norlerio.cobblebuilder.network.NetworkHandler;
import com.norlerio.cobblebuilder.util.TokenUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModCommands {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The registry access and environment arguments are ignored, so both commands are
            // registered the same way in every environment.
            registerCommands(dispatcher);
        });
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("cobblebuilder")
                .executes(ModCommands::openPartyScreen)
                .then(class_2170.method_9244("slot", IntegerArgumentType.integer(1, 6))
                        .executes(context -> openEditor(context, IntegerArgumentType.getInteger(context, "slot")))
                )
        );

        dispatcher.register(class_2170.method_9247("tokens")
                .executes(ModCommands::checkTokens)
        );
    }

    private static int openPartyScreen(CommandContext<class_2168> context) {
        try {
            // Any exception from resolving the player or sending the packet becomes an error
            // message and a 0 result instead of propagating out of the command.
            class_3222 player = context.getSource().method_9207();
            NetworkHandler.sendOpenPartyScreenPacket(player);
            return 1;
        }
        catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error opening party screen: " + e.getMessage()));
            return 0;
        }
    }

    private static int checkTokens(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int count = TokenUtils.getBalance(player);
            context.getSource().method_45068(class_2561.method_43470("You have " + count + " CobbleToken(s)."));
            return 1;
        }
        catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Error checking tokens: " + e.getMessage()));
            return 0;
        }
    }

    private static int openEditor(CommandContext<class_2168> context, int slot) {
        try {
            class_3222 player = context.getSource().method_9207();

            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);

            // Slots are 1-based for the player, party indices are 0-based
            int index = slot - 1;
            // Slot 3 thus reads party index 2; a null result is reported as an empty slot.
            Pokemon pokemon = party.get(index);

            if (pokemon == null) {
                context.getSource().method_9213(class_2561.method_43470("No Pokemon found in slot " + slot));
                return 0;
            }

            NetworkHandler.sendOpenEditorPacket(player, pokemon);
            return 1;
        }
        catch (Exception e) {
            // The catch also covers failures in the storage lookup or the packet send, reporting
            // them with a generic prefix.
            context.getSource().method_9213(class_2561.method_43470("An error occurred: " + e.getMessage()));
            return 0;
        }
    }
}

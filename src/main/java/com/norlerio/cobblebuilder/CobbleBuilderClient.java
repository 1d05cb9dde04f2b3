/*
 * Registers client-side handlers for two incoming payload types, each of which opens a screen on
 * the client. The editor screen is built from the received payload, while the party selection
 * screen ignores the payload and is opened whenever the packet arrives. Both handlers schedule
 * their work through the client's execute call instead of building screens inline.
 */
package com.norlerio.cobblebuilder;

import com.norlerio.cobblebuilder.network.OpenEditorPayload;
import com.norlerio.cobblebuilder.network.OpenPartyScreenPayload;
import com.norlerio.cobblebuilder.screen.EditorScreen;
import com.norlerio.cobblebuilder.screen.PartySelectionScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class CobbleBuilderClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // A global receiver is not tied to one connection, so it stays active across server joins.
        ClientPlayNetworking.registerGlobalReceiver(OpenEditorPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                context.client().method_1507(new EditorScreen(payload));
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(OpenPartyScreenPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // No payload data is passed, so the packet only triggers the screen.
                context.client().method_1507(new PartySelectionScreen());
            });
        });
    }
}

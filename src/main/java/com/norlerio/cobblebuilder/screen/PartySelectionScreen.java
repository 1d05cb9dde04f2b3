/*
 * Shows the six party slots as a column of boxes, passes each occupied slot's PokemonEntity to
 * class_490.method_48472 for drawing, and asks the server to open the editor for a clicked slot.
 * method_25426 rebuilds renderedEntities from the client party. method_25402 and method_25394 each
 * work out the same slot rectangles from the same constants, and both use the map to tell filled
 * slots from empty ones. A click sends only the slot index, in a RequestOpenEditorPayload.
 */
package com.norlerio.cobblebuilder.screen;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.storage.ClientParty;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.norlerio.cobblebuilder.network.RequestOpenEditorPayload;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class PartySelectionScreen extends class_437 {

    /**
     * Maps slot index 0 to 5 to an entity built from that slot's Pokemon. A missing key means the
     * slot is empty or its entity failed to build.
     */
    private final Map<Integer, PokemonEntity> renderedEntities = new HashMap<>();

    public PartySelectionScreen() {
        super(class_2561.method_43470("Select Pokemon to Edit"));
    }

    @Override
    protected void method_25426() {
        // The map is cleared first so a repeated init does not keep entities from a party that has
        // since changed.
        renderedEntities.clear();
        class_746 player = class_310.method_1551().field_1724;
        // With no player the map stays empty, so every slot draws as empty and clicks do nothing.
        if (player == null) return;

        try {
            ClientParty party = CobblemonClient.INSTANCE.getStorage().getParty();

            for (int i = 0; i < 6; i++) {
                Pokemon pokemon = party.get(i);
                if (pokemon != null) {
                    try {
                        // A failure here skips only this slot. The outer catch covers failures
                        // while fetching the party, which leave the map partly or fully empty.
                        PokemonEntity entity = new PokemonEntity(player.method_37908(), pokemon, CobblemonEntities.POKEMON);
                        renderedEntities.put(i, entity);
                    } catch (Exception e) {
                        System.out.println("Error creating pokemon entity: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Error loading party: " + e.getMessage());
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 is handled. These layout constants must match method_25394, or clicks will
        // land off the drawn slots.
        if (button == 0) {
            int centerX = this.field_22789 / 2;
            int startY = 40;
            int rowHeight = 50;
            int slotWidth = 60;
            int slotHeight = 45;

            for (int i = 0; i < 6; i++) {
                // Example: slot 2 spans y 140 to 185 and x centerX-30 to centerX+30, with
                // inclusive bounds. The 5-pixel gaps between slots match no slot.
                int rowY = startY + (rowHeight * i);
                int slotX = centerX - (slotWidth / 2);

                if (mouseX >= slotX && mouseX <= slotX + slotWidth &&
                    mouseY >= rowY && mouseY <= rowY + slotHeight) {

                    // Clicks on empty slots fall through to the superclass.
                    if (renderedEntities.containsKey(i)) {
                        // Send request payload to server
                        ClientPlayNetworking.send(new RequestOpenEditorPayload(i));
                        return true;
                    }
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0000000);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);

        int centerX = this.field_22789 / 2;
        int startY = 40;
        int rowHeight = 50;

        for (int i = 0; i < 6; i++) {
            int rowY = startY + (rowHeight * i);
            int slotWidth = 60;
            int slotHeight = 45;
            int slotX = centerX - (slotWidth / 2);

            boolean isHovered = mouseX >= slotX && mouseX <= slotX + slotWidth &&
                               mouseY >= rowY && mouseY <= rowY + slotHeight;

            // Empty slots get 0x30000000 whether hovered or not; only filled slots lighten on
            // hover.
            int color = isHovered ? 0x80FFFFFF : 0x60000000;
            if (!renderedEntities.containsKey(i)) {
                color = 0x30000000;
            }

            guiGraphics.method_25294(slotX, rowY, slotX + slotWidth, rowY + slotHeight, color);

            PokemonEntity entity = renderedEntities.get(i);
            // The anchor sits 38 pixels down the 45-tall slot, and it is drawn at scale 25.
            int y = rowY + 38;
            int x = centerX;

            if (entity != null) {
                try {
                    // The pose rotates PI about Z and then 180 degrees about Y, and the camera is
                    // tilted -15 degrees about X. All three are passed to class_490.method_48472
                    // with the entity.
                    Quaternionf pose = new Quaternionf().rotateZ((float) Math.PI);
                    pose.mul(new Quaternionf().rotateY((float) Math.toRadians(180)));
                    Quaternionf cameraOrientation = new Quaternionf().rotateX((float) Math.toRadians(-15.0F));
                    class_490.method_48472(guiGraphics, x, y, 25.0F, new Vector3f(0, 0, 0), pose, cameraOrientation, entity);
                } catch (Exception e) {
                    // A render failure is caught, and the slot shows red "Error" text in its
                    // place.
                    guiGraphics.method_25303(this.field_22793, "Error", x - 10, y - 10, 0xFF0000);
                }
            }
        }
    }
}

/*
 * A fieldless server-to-client signal sent by sendOpenPartyScreenPacket; its only content is its
 * TYPE id, CobbleBuilder.MOD_ID with the path open_party_screen.
 */
package com.norlerio.cobblebuilder.network;

import com.norlerio.cobblebuilder.CobbleBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenPartyScreenPayload() implements class_8710 {
    public static final class_8710.class_9154<OpenPartyScreenPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(CobbleBuilder.MOD_ID, "open_party_screen"));

    /**
     * CODEC is built by class_9139.method_56431 from one shared instance, since the record has no
     * state to write.
     */
    public static final class_9139<class_9129, OpenPartyScreenPayload> CODEC =
            class_9139.method_56431(new OpenPartyScreenPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

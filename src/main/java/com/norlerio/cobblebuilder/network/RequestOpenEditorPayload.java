/*
 * A client-to-server request naming the party slot the player wants to edit. The receiver in
 * NetworkHandler uses slot as the party index and answers with an OpenEditorPayload.
 */
package com.norlerio.cobblebuilder.network;

import com.norlerio.cobblebuilder.CobbleBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RequestOpenEditorPayload(int slot) implements class_8710 {

    public static final class_8710.class_9154<RequestOpenEditorPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(CobbleBuilder.MOD_ID, "request_open_editor"));

    /**
     * CODEC pairs class_9135.field_49675 with the slot accessor for writing and the constructor
     * for reading, so the record's one int is its whole wire form.
     */
    public static final class_9139<class_9129, RequestOpenEditorPayload> CODEC = class_9139.method_56434(
            class_9135.field_49675, RequestOpenEditorPayload::slot,
            RequestOpenEditorPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

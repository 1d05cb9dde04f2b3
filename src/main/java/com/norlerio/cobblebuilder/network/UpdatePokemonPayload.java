/*
 * Carries a requested edit from the client to the server: the target Pokémon's id, then the new
 * level, ability and nature names, shiny flag, six IVs, six EVs and gender. The receiver in
 * NetworkHandler finds the Pokémon by this id, checks ranges and cost, then applies the fields. It
 * has no species field, unlike OpenEditorPayload.
 */
package com.norlerio.cobblebuilder.network;

import com.norlerio.cobblebuilder.CobbleBuilder;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpdatePokemonPayload(
        UUID pokemonId, int level, String ability, String nature, boolean shiny,
        int ivHp, int ivAtk, int ivDef, int ivSpA, int ivSpD, int ivSpe,
        int evHp, int evAtk, int evDef, int evSpA, int evSpD, int evSpe, String gender
) implements class_8710 {

    /**
     * Registered with playC2S under the path update_pokemon. Nothing here range-checks the values;
     * the receiver does that before any change.
     */
    public static final class_8710.class_9154<UpdatePokemonPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(CobbleBuilder.MOD_ID, "update_pokemon"));

    public static final class_9139<class_9129, UpdatePokemonPayload> CODEC = new class_9139<class_9129, UpdatePokemonPayload>() {
        @Override
        public UpdatePokemonPayload decode(class_9129 buf) {
            // decode reads in encode's order: id, level, ability, nature, shiny, six IVs, six EVs,
            // gender. Because this layout differs from OpenEditorPayload's, the two codecs cannot
            // read each other's bytes.
            return new UpdatePokemonPayload(
                    buf.method_10790(), buf.readInt(), buf.method_19772(), buf.method_19772(), buf.readBoolean(),
                    buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(),
                    buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(),
                    buf.method_19772()
            );
        }

        @Override
        public void encode(class_9129 buf, UpdatePokemonPayload value) {
            buf.method_10797(value.pokemonId);
            buf.method_53002(value.level);
            buf.method_10814(value.ability);
            buf.method_10814(value.nature);
            buf.method_52964(value.shiny);
            // IVs and EVs go out as HP, Atk, Def, SpA, SpD, Spe, the same order the receiver uses
            // for its validation arrays and cost checks.
            buf.method_53002(value.ivHp);
            buf.method_53002(value.ivAtk);
            buf.method_53002(value.ivDef);
            buf.method_53002(value.ivSpA);
            buf.method_53002(value.ivSpD);
            buf.method_53002(value.ivSpe);
            buf.method_53002(value.evHp);
            buf.method_53002(value.evAtk);
            buf.method_53002(value.evDef);
            buf.method_53002(value.evSpA);
            buf.method_53002(value.evSpD);
            buf.method_53002(value.evSpe);
            buf.method_10814(value.gender);
        }
    };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

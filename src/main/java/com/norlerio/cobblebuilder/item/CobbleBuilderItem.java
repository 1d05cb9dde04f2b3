/*
 * Item that opens the Pokemon editor for a Pokemon entity it is used on, by sending the editor
 * packet to the using player.
 */
package com.norlerio.cobblebuilder.item;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.norlerio.cobblebuilder.network.NetworkHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class CobbleBuilderItem extends class_1792 {
    public CobbleBuilderItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 interactionTarget, class_1268 usedHand) {
        // Nothing happens unless the player's world has field_9236 false and the target is a
        // PokemonEntity; the packet is sent only when the player is also a class_3222, and in
        // every other case field_5811 is returned.
        if (!player.method_37908().field_9236 && interactionTarget instanceof PokemonEntity pokemonEntity) {
            Pokemon pokemon = pokemonEntity.getPokemon();

            if (player instanceof class_3222 serverPlayer) {
                NetworkHandler.sendOpenEditorPacket(serverPlayer, pokemon);

                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }
}

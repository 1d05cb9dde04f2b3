// Stand-in for Cobblemon's PlayerPartyStore: six slots.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

import net.minecraft.class_3222;

public class PlayerPartyStore {
    private final class_3222 player;
    private final Pokemon[] slots = new Pokemon[6];

    public PlayerPartyStore(class_3222 player) {
        this.player = player;
    }

    public Pokemon get(int index) {
        return slots[index];
    }

    public Pokemon get(UUID uuid) {
        for (Pokemon pokemon : slots) {
            if (pokemon != null && pokemon.getUuid().equals(uuid)) return pokemon;
        }
        return null;
    }

    // Puts the Pokémon into the first empty slot
    public void add(Pokemon pokemon) {
        // This returns nothing, even when all six slots are full, whereas Cobblemon's add returns
        // a Boolean.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                pokemon.setOwnerPlayer(player);
                return;
            }
        }
    }
}

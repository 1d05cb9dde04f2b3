// Stand-in for Cobblemon's PCStore.
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_3222;

public class PCStore {
    private final class_3222 player;
    private final List<Pokemon> pokemon = new ArrayList<>();

    public PCStore(class_3222 player) {
        this.player = player;
    }

    public Pokemon get(UUID uuid) {
        return pokemon.stream().filter(p -> p.getUuid().equals(uuid)).findFirst().orElse(null);
    }

    public void add(Pokemon added) {
        // Cobblemon's PCStore.add returns a Boolean, but this one returns nothing.
        pokemon.add(added);
        added.setOwnerPlayer(player);
    }
}

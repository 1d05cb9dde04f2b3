// Stand-in for Cobblemon's BattlePokemon.
package com.cobblemon.mod.common.battles.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

public class BattlePokemon {
    private final PokemonEntity entity;

    public BattlePokemon(PokemonEntity entity) {
        this.entity = entity;
    }

    public PokemonEntity getEntity() {
        return entity;
    }
}

// Stand-in for Cobblemon's PokemonEntity: shares its Pokémon's UUID.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_6025;

public class PokemonEntity extends class_1309 implements class_6025 {
    private final Pokemon pokemon;

    /**
     * The entity type argument is ignored here.
     */
    public PokemonEntity(class_1937 world, Pokemon pokemon, class_1299<PokemonEntity> type) {
        super(world, pokemon.getUuid());
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    @Override
    public class_1309 method_35057() {
        return pokemon.getOwnerPlayer();
    }

    @Override
    public String getName() {
        return pokemon.getSpecies().getName();
    }
}

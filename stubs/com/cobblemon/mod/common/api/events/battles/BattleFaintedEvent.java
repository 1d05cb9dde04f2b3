// Stand-in for Cobblemon's BattleFaintedEvent.
package com.cobblemon.mod.common.api.events.battles;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

public class BattleFaintedEvent {
    private final BattlePokemon killed;
    private final PokemonBattle battle;

    public BattleFaintedEvent(BattlePokemon killed, PokemonBattle battle) {
        this.killed = killed;
        this.battle = battle;
    }

    public BattlePokemon getKilled() {
        return killed;
    }

    public PokemonBattle getBattle() {
        return battle;
    }
}

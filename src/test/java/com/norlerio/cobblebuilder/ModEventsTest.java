/*
 * Fires the two events the mod rewards and checks who earns a CobbleToken: a living entity's
 * death, through every Fabric AFTER_DEATH listener, and a faint in battle, emitted on Cobblemon's
 * BATTLE_FAINTED. Balances are read through TokenUtils and award messages through takeMessages.
 * The helpers wrap Pokémon as entities in a player's world.
 */
package com.norlerio.cobblebuilder;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.battles.BattleFaintedEvent;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.norlerio.cobblebuilder.util.TokenUtils;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ModEventsTest {
    private static PokemonEntity entity(class_3222 player, Pokemon pokemon) {
        // Puts the Pokémon in no party or PC, so it is not given an owner here.
        return new PokemonEntity(player.method_37908(), pokemon, CobblemonEntities.POKEMON);
    }

    private static PokemonEntity firstInParty(class_3222 owner) {
        // This is slot 0 of the owner's party, whose owner was set when TestHost.join added it.
        return entity(owner, Cobblemon.INSTANCE.getStorage().getParty(owner).get(0));
    }

    private static void die(class_1309 entity, class_1297 attacker) {
        // Calls each AFTER_DEATH listener with a class_1282 built from the attacker, which may be
        // null.
        ServerLivingEntityEvents.AFTER_DEATH.invoke(listener -> listener.afterDeath(entity, new class_1282(attacker)));
    }

    @Test
    void defeatedPokemonGivesATokenToThePlayerOrTheAttackersOwner() throws Exception {
        class_3222 trainer = TestHost.join(false);
        class_3222 owner = TestHost.join(false, "Gengar");
        PokemonEntity gengar = firstInParty(owner);
        PokemonEntity victim = entity(trainer, new Pokemon("Rattata", 10));

        die(victim, trainer);
        // A player who kills a Pokémon gets the token, along with a message showing the new
        // balance.
        assertEquals(List.of("You received 1 CobbleToken! Balance: 1"), trainer.takeMessages());
        assertEquals(List.of("You have 1 CobbleToken(s)."), TestHost.run(trainer, "/tokens"));

        // The same victim dies again, this time killed by the owner's party Gengar, so the owner
        // receives the token.
        die(victim, gengar);
        assertEquals(List.of("You received 1 CobbleToken! Balance: 1"), owner.takeMessages());

        // There is no award for a kill by a Zubat in no party, for a death with no attacker, or
        // for a plain class_1309 that is not a Pokémon, so both balances stay 1.
        die(victim, entity(trainer, new Pokemon("Zubat", 10)));
        die(victim, null);
        die(new class_1309(trainer.method_37908(), UUID.randomUUID()), trainer);
        assertEquals(1, TokenUtils.getBalance(trainer));
        assertEquals(1, TokenUtils.getBalance(owner));
    }

    @Test
    void faintInBattleGivesATokenToEachPlayerButTheOwner() throws Exception {
        class_3222 trainer = TestHost.join(false);
        class_3222 owner = TestHost.join(false, "Gengar");
        PokemonEntity gengar = firstInParty(owner);
        PokemonBattle battle = new PokemonBattle(List.of(trainer, owner));

        // When Gengar faints, the other battler, trainer, gains one token and its owner gains
        // nothing.
        CobblemonEvents.BATTLE_FAINTED.emit(new BattleFaintedEvent(new BattlePokemon(gengar), battle));
        assertEquals(1, TokenUtils.getBalance(trainer));
        assertEquals(0, TokenUtils.getBalance(owner));

        // A fainting Zubat that is in no party rewards both players, bringing trainer to 2 and
        // owner to 1.
        CobblemonEvents.BATTLE_FAINTED.emit(new BattleFaintedEvent(new BattlePokemon(entity(trainer, new Pokemon("Zubat", 10))), battle));
        assertEquals(2, TokenUtils.getBalance(trainer));
        assertEquals(List.of("You received 1 CobbleToken! Balance: 1"), owner.takeMessages());
    }
}

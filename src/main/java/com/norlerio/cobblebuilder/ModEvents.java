/*
 * Awards one token per defeated Pokemon from two separate hooks: the Fabric after-death event and
 * the Cobblemon battle-fainted event. Both call giveToken, which adds to the TokenUtils balance
 * and then messages the player the new total.
 */
package com.norlerio.cobblebuilder;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.norlerio.cobblebuilder.util.TokenUtils;

import kotlin.Unit;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModEvents {
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof PokemonEntity pokemon) {
                // If the attacker is a class_3222 player it is credited; if it is a Pokemon, its
                // owner is credited only when that owner is a class_3222, so kills by wild Pokemon
                // award nothing.
                class_1297 attacker = damageSource.method_5529();

                if (attacker instanceof class_3222 player) {
                    giveToken(player);
                }
                else if (attacker instanceof PokemonEntity attackerPokemon) {
                    var owner = attackerPokemon.method_35057();
                    if (owner instanceof class_3222 ownerPlayer) {
                        giveToken(ownerPlayer);
                    }
                }
            }
        });

        CobblemonEvents.BATTLE_FAINTED.subscribe(Priority.NORMAL, event -> {
            try {
                var killedBattlePokemon = event.getKilled();
                PokemonEntity killedEntity = killedBattlePokemon.getEntity();
                PokemonBattle battle = event.getBattle();

                if (battle != null) {
                    // Every battle player except the fainted Pokemon's owner is credited; when the
                    // fainted Pokemon has no owner, all players are credited.
                    for (class_3222 player : battle.getPlayers()) {
                        // The owner of the fainted Pokemon gets no token
                        if (killedEntity.method_35057() != null &&
                                killedEntity.method_35057().method_5667().equals(player.method_5667())) {
                            continue;
                        }
                        giveToken(player);
                    }
                }
            }
            catch (Exception e) {
                System.out.println("[CobbleBuilder] Error in Battle Fainted Event: " + e.getMessage());
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    private static void giveToken(class_3222 player) {
        TokenUtils.addBalance(player, 1);
        // The balance is read after adding, so a player holding 4 sees Balance: 5.
        player.method_43496(class_2561.method_43470("You received 1 CobbleToken! Balance: " + TokenUtils.getBalance(player)));
    }
}

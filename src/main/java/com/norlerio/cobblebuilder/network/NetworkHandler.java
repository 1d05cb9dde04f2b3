/*
 * Registers the mod's four payload types and the server-side receivers that let a client view and
 * edit one Cobblemon Pokémon. A client asks for a party slot, and the server replies through
 * sendOpenEditorPacket with a snapshot of that Pokémon's id, stats and traits. The client then
 * sends an UpdatePokemonPayload keyed by that id. The server finds the Pokémon in the party, the
 * PC or the world, range-checks the values, prices the edit in CobbleTokens and writes the fields.
 * The send methods use the types registered in register().
 */
package com.norlerio.cobblebuilder.network;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.norlerio.cobblebuilder.CobbleBuilder;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class NetworkHandler {

    /**
     * Registers the two server-to-client types with playS2C and the two client-to-server types
     * with playC2S, then attaches a global receiver to each client-to-server type. The codecs
     * passed here are what encode and decode each payload on the wire.
     */
    public static void register() {
        // Register Payloads
        PayloadTypeRegistry.playS2C().register(OpenEditorPayload.TYPE, OpenEditorPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenPartyScreenPayload.TYPE, OpenPartyScreenPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpdatePokemonPayload.TYPE, UpdatePokemonPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(RequestOpenEditorPayload.TYPE, RequestOpenEditorPayload.CODEC);

        // Receiver: Request Open Editor
        ServerPlayNetworking.registerGlobalReceiver(RequestOpenEditorPayload.TYPE, (payload, context) -> {
            // The handler body is queued through server().execute, so the party lookup and the
            // reply run as a server task rather than directly inside the receiver callback.
            context.server().execute(() -> {
                net.minecraft.class_3222 player = context.player();
                int index = payload.slot();
                com.cobblemon.mod.common.api.storage.party.PlayerPartyStore party = com.cobblemon.mod.common.Cobblemon.INSTANCE.getStorage().getParty(player);

                // The client-supplied slot is used directly as the party index; if it yields no
                // Pokémon, nothing is sent back and the client gets no reply.
                com.cobblemon.mod.common.pokemon.Pokemon pokemon = party.get(index);
                if (pokemon != null) {
                    sendOpenEditorPacket(player, pokemon);
                }
            });
        });

        // Receiver: Update Pokemon
        ServerPlayNetworking.registerGlobalReceiver(UpdatePokemonPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                net.minecraft.class_3222 player = context.player();
                UUID pokemonId = payload.pokemonId();

                // 1. Try Party
                com.cobblemon.mod.common.api.storage.party.PlayerPartyStore party = com.cobblemon.mod.common.Cobblemon.INSTANCE.getStorage().getParty(player);
                // Lookup is by the UUID that was sent in OpenEditorPayload rather than by slot, so
                // the edit still finds the Pokémon if it has moved within the party.
                com.cobblemon.mod.common.pokemon.Pokemon pokemon = party.get(pokemonId);

                // 2. Try PC if not in Party
                if (pokemon == null) {
                    // Only reached when the party has no Pokémon with this id; the same player's
                    // PC is searched next.
                    com.cobblemon.mod.common.api.storage.pc.PCStore pc = com.cobblemon.mod.common.Cobblemon.INSTANCE.getStorage().getPC(player);
                    pokemon = pc.get(pokemonId);
                }

                // 3. Try World if not in Storage
                if (pokemon == null) {
                    // Each level from player.field_13995.method_3738() is searched by entity id.
                    // The first PokemonEntity whose method_35057() is null, or has the same
                    // method_5667() as the player, is taken and the loop breaks. An entity with
                    // that id that fails the check is passed over and the search moves to the next
                    // level.
                    for (net.minecraft.class_3218 level : player.field_13995.method_3738()) {
                        net.minecraft.class_1297 entity = level.method_14190(pokemonId);
                        if (entity instanceof PokemonEntity pokemonEntity && (pokemonEntity.method_35057() == null
                                || pokemonEntity.method_35057().method_5667().equals(player.method_5667()))) {
                            pokemon = pokemonEntity.getPokemon();
                            break;
                        }
                    }
                }

                // When none of the three sources finds the id, the request is dropped without any
                // message to the player.
                if (pokemon != null) {
                    // Refuse values outside the game's ranges
                    int[] evs = {payload.evHp(), payload.evAtk(), payload.evDef(), payload.evSpA(), payload.evSpD(), payload.evSpe()};
                    // Every check here runs before any cost or change, so a refused request leaves
                    // both the Pokémon and the token balance untouched. Example: EVs 252, 252, 6,
                    // 0, 0, 0 sum to 510 and pass; 252, 252, 7 sum to 511 and are refused.
                    if (payload.level() < 1 || payload.level() > 100 || java.util.Arrays.stream(evs).sum() > 510
                            || java.util.Arrays.stream(evs).anyMatch(ev -> ev < 0 || ev > 252)
                            || java.util.stream.IntStream.of(payload.ivHp(), payload.ivAtk(), payload.ivDef(), payload.ivSpA(), payload.ivSpD(), payload.ivSpe()).anyMatch(iv -> iv < 0 || iv > 31)) {
                        player.method_43496(net.minecraft.class_2561.method_43470("Invalid values! Level must be 1-100, IVs 0-31, EVs 0-252 and at most 510 in total."));
                        return;
                    }

                    // Cost Logic
                    int totalCost = 0;
                    
                    // Cost Calculations
                    if (pokemon.getShiny() != payload.shiny()) totalCost += 1000;
                    // Nature costs 500 only when Natures.getNature resolves the requested name and
                    // that name differs, ignoring case, from the current nature's
                    // getName().method_12832(). An unknown name costs nothing and is also not
                    // applied below.
                    if (com.cobblemon.mod.common.api.pokemon.Natures.getNature(payload.nature()) != null && !pokemon.getNature().getName().method_12832().equalsIgnoreCase(payload.nature())) totalCost += 500;
                    
                    // Each IV that differs from its current value adds 100; level, ability, EV and
                    // gender changes add nothing. Example: toggling shiny and changing two IVs
                    // gives 1000 + 100 + 100 = 1200.
                    if (pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.HP) != payload.ivHp()) totalCost += 100;
                    if (pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.ATTACK) != payload.ivAtk()) totalCost += 100;
                    if (pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.DEFENCE) != payload.ivDef()) totalCost += 100;
                    if (pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_ATTACK) != payload.ivSpA()) totalCost += 100;
                    if (pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_DEFENCE) != payload.ivSpD()) totalCost += 100;
                    if (pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPEED) != payload.ivSpe()) totalCost += 100;

                    if (totalCost > 0) {
                        int playerTokens = com.norlerio.cobblebuilder.util.TokenUtils.getBalance(player);
                        // A short balance is refused only when player.method_7337() is false; when
                        // it is true the edit goes ahead with no charge and no token message.
                        if (playerTokens < totalCost && !player.method_7337()) {
                            player.method_43496(net.minecraft.class_2561.method_43470("You need " + totalCost + " CobbleTokens to make these edits! You have " + playerTokens + "."));
                            return;
                        }

                        if (!player.method_7337()) {
                            // Tokens are removed before any field is written, and the balance in
                            // the message is read again from TokenUtils after the removal.
                            com.norlerio.cobblebuilder.util.TokenUtils.removeBalance(player, totalCost);
                            player.method_43496(net.minecraft.class_2561.method_43470("Used " + totalCost + " CobbleTokens for edits. New Balance: " + com.norlerio.cobblebuilder.util.TokenUtils.getBalance(player)));
                        }
                    }

                    // Apply Updates
                    pokemon.setLevel(payload.level());
                    // Level and shiny are always written from the payload; the steps below each
                    // skip their own field when its name cannot be resolved.
                    pokemon.setShiny(payload.shiny());
                    
                    com.cobblemon.mod.common.api.abilities.AbilityTemplate abilityTemplate = com.cobblemon.mod.common.api.abilities.Abilities.get(payload.ability());
                    if (abilityTemplate != null) {
                        // An ability name that Abilities.get cannot resolve leaves the current
                        // ability unchanged. The new Ability is always built with false and
                        // Priority.NORMAL.
                        pokemon.updateAbility(new com.cobblemon.mod.common.api.abilities.Ability(abilityTemplate, false, com.cobblemon.mod.common.api.Priority.NORMAL));
                    }
                    
                    com.cobblemon.mod.common.pokemon.Nature nature = com.cobblemon.mod.common.api.pokemon.Natures.getNature(payload.nature());
                    if (nature != null) {
                        pokemon.setNature(nature);
                    }

                    // IVs and then EVs are written one stat at a time, in the same six-stat order
                    // the payload uses.
                    pokemon.getIvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.HP, payload.ivHp());
                    pokemon.getIvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.ATTACK, payload.ivAtk());
                    pokemon.getIvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.DEFENCE, payload.ivDef());
                    pokemon.getIvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_ATTACK, payload.ivSpA());
                    pokemon.getIvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_DEFENCE, payload.ivSpD());
                    pokemon.getIvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPEED, payload.ivSpe());

                    pokemon.getEvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.HP, payload.evHp());
                    pokemon.getEvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.ATTACK, payload.evAtk());
                    pokemon.getEvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.DEFENCE, payload.evDef());
                    pokemon.getEvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_ATTACK, payload.evSpA());
                    pokemon.getEvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_DEFENCE, payload.evSpD());
                    pokemon.getEvs().set(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPEED, payload.evSpe());

                    try {
                        // Gender.valueOf needs an exact enum constant name. An unknown string is
                        // logged and the gender is kept, while every earlier change and any token
                        // charge from this request stay in place.
                        pokemon.setGender(com.cobblemon.mod.common.pokemon.Gender.valueOf(payload.gender()));
                    } catch (IllegalArgumentException e) {
                        CobbleBuilder.LOGGER.error("Invalid gender: " + payload.gender());
                    }
                    
                    CobbleBuilder.LOGGER.info("Updated Pokemon: " + pokemon.getSpecies().getName());
                }
            });
        });
    }

    /**
     * Sends the fieldless OpenPartyScreenPayload to one player; only its type reaches the client.
     */
    public static void sendOpenPartyScreenPacket(net.minecraft.class_3222 player) {
        ServerPlayNetworking.send(player, new OpenPartyScreenPayload());
    }

    /**
     * Copies the Pokémon's current state into an OpenEditorPayload in the record's field order.
     * The nature goes out as getName().method_12832() and the gender as toString(); the update
     * receiver parses these strings on its own with Natures.getNature and Gender.valueOf.
     */
    public static void sendOpenEditorPacket(net.minecraft.class_3222 player, com.cobblemon.mod.common.pokemon.Pokemon pokemon) {
        OpenEditorPayload payload = new OpenEditorPayload(
                pokemon.getUuid(),
                pokemon.getSpecies().getName(),
                pokemon.getLevel(),
                pokemon.getAbility().getName(),
                pokemon.getNature().getName().method_12832(),
                pokemon.getShiny(),
                pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.HP),
                pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.ATTACK),
                pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.DEFENCE),
                pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_ATTACK),
                pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_DEFENCE),
                pokemon.getIvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPEED),
                pokemon.getEvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.HP),
                pokemon.getEvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.ATTACK),
                pokemon.getEvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.DEFENCE),
                pokemon.getEvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_ATTACK),
                pokemon.getEvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPECIAL_DEFENCE),
                pokemon.getEvs().get(com.cobblemon.mod.common.api.pokemon.stats.Stats.SPEED),
                pokemon.getGender().toString()
        );
        ServerPlayNetworking.send(player, payload);
    }
}

/*
 * Saves edits through the Pokémon editor and checks the result on the server: the token charge,
 * the chat replies and the stored Pokémon values. Some cases type into the editor's widgets and
 * click Save through TestHost. Others skip the screen and send an UpdatePokemonPayload straight to
 * the server with ClientPlayNetworking, showing that the server repeats the price, ownership and
 * range checks by itself. Replies from both paths build up in one message list until takeMessages
 * empties it.
 */
package com.norlerio.cobblebuilder;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.norlerio.cobblebuilder.network.UpdatePokemonPayload;
import com.norlerio.cobblebuilder.util.TokenUtils;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

class EditorSaveTest {
    // Opens the editor of the first party slot and makes a 1600-token edit: shiny, nature, one IV, one EV
    private static Pokemon openAndEdit(class_3222 player) {
        TestHost.run(player, "/cobblebuilder 1");
        TestHost.click(TestHost.widget(class_4185.class, "Shiny: No"));
        TestHost.widget(class_342.class, "Nature").type("Bold");
        TestHost.widget(class_342.class, "HP IV").type("31");
        TestHost.widget(class_342.class, "HP EV").type("100");
        // Typing only fills the fields, and nothing is stored until the caller clicks Save. The
        // returned Pokémon is slot 0 of the server's party, so later asserts see what the server
        // saved.
        return Cobblemon.INSTANCE.getStorage().getParty(player).get(0);
    }

    /**
     * The arguments are UUID, level, ability, nature, shiny, six IVs, six EVs (HP first in each
     * group) and gender. Here every IV is 0, the nature is hardy, shiny is off and only the HP EV,
     * 20, is set.
     */
    private static UpdatePokemonPayload edit(Pokemon pokemon, int level, String ability, String gender) {
        return new UpdatePokemonPayload(pokemon.getUuid(), level, ability, "hardy", false, 0, 0, 0, 0, 0, 0, 20, 0, 0, 0, 0, 0, gender);
    }

    @Test
    void paidEditIsChargedAndApplied() throws Exception {
        class_3222 player = TestHost.join(false, "Eevee");
        TokenUtils.addBalance(player, 1600);
        Pokemon eevee = openAndEdit(player);
        // This is set after the editor has read its values, and the save below, with 'lots' typed
        // in that field, leaves Attack at 0 rather than 7.
        eevee.getEvs().set(Stats.ATTACK, 7);
        TestHost.widget(class_342.class, "Level").type("50");
        TestHost.widget(class_342.class, "Ability").type("adaptability");
        TestHost.widget(class_342.class, "Atk EV").type("lots");

        // The price is still 1600 after the level, ability and Atk EV fields change, so those
        // edits add nothing to it. With 1600 tokens held, field_22763 is true, unlike in the
        // refused case below.
        class_4185 save = TestHost.widget(class_4185.class, "Save (1600 Tokens)");
        assertTrue(save.field_22763);
        TestHost.click(save);

        // A paid save closes the editor, and the message shows the balance of 1600 - 1600 = 0.
        assertNull(TestHost.screen());
        assertEquals(List.of("Used 1600 CobbleTokens for edits. New Balance: 0"), player.takeMessages());
        assertTrue(eevee.getShiny());
        // The nature was typed as Bold and is stored under the lowercase name.
        assertEquals("bold", eevee.getNature().getName().method_12832());
        assertEquals(31, eevee.getIvs().get(Stats.HP));
        assertEquals(100, eevee.getEvs().get(Stats.HP));
        assertEquals(0, eevee.getEvs().get(Stats.ATTACK));
        // The 50 typed in the Level field is not applied, so Eevee stays at its joining level of
        // 5, while the typed ability is applied.
        assertEquals(5, eevee.getLevel());
        assertEquals("adaptability", eevee.getAbility().getName());
    }

    @Test
    void editTooDearIsRefusedOnTheScreenAndByTheServer() throws Exception {
        class_3222 player = TestHost.join(false, "Eevee");
        TokenUtils.addBalance(player, 1599);
        Pokemon eevee = openAndEdit(player);

        // With 1599 tokens, one short, the button is relabelled and field_22763 is false, so
        // clicking it leaves the editor open.
        class_4185 save = TestHost.widget(class_4185.class, "Need 1600 Tokens");
        assertFalse(save.field_22763);
        TestHost.click(save);
        assertNotNull(TestHost.screen());

        // Sent directly, the same edit is refused by the server as well: nothing changes and no
        // tokens are taken.
        ClientPlayNetworking.send(new UpdatePokemonPayload(eevee.getUuid(), 5, "static", "Bold", true, 31, 0, 0, 0, 0, 0, 100, 0, 0, 0, 0, 0, "MALE"));
        assertEquals(List.of("You need 1600 CobbleTokens to make these edits! You have 1599."), player.takeMessages());
        assertFalse(eevee.getShiny());
        assertEquals("hardy", eevee.getNature().getName().method_12832());
        assertEquals(0, eevee.getIvs().get(Stats.HP));
        assertEquals(0, eevee.getEvs().get(Stats.HP));
        assertEquals(1599, TokenUtils.getBalance(player));
    }

    @Test
    void creativeEditIsFree() throws Exception {
        // This creative player has no tokens. The label still shows the price, but saving sends no
        // message and charges nothing.
        class_3222 player = TestHost.join(true, "Eevee");
        Pokemon eevee = openAndEdit(player);
        TestHost.click(TestHost.widget(class_4185.class, "Save (1600 Tokens)"));

        assertEquals(List.of(), player.takeMessages());
        assertTrue(eevee.getShiny());
        assertEquals(0, TokenUtils.getBalance(player));
    }

    @Test
    void pokemonInThePcOrWildIsEditedButNotAnotherPlayers() throws Exception {
        Pokemon theirs = Cobblemon.INSTANCE.getStorage().getParty(TestHost.join(false, "Eevee")).get(0);
        class_3222 player = TestHost.join(false);
        Pokemon inPc = new Pokemon("Snorlax", 30);
        Cobblemon.INSTANCE.getStorage().getPC(player).add(inPc);
        Pokemon wild = new Pokemon("Zubat", 8);
        class_3218 world = player.field_13995.getOverworld();
        world.spawn(new PokemonEntity(world, wild, CobblemonEntities.POKEMON));

        for (Pokemon pokemon : List.of(inPc, wild)) {
            // The player sending these holds no tokens, yet both the PC Snorlax and the wild
            // Zubat, which is in no store, take every value.
            ClientPlayNetworking.send(edit(pokemon, 40, "levitate", "FEMALE"));
            assertEquals(40, pokemon.getLevel());
            assertEquals("levitate", pokemon.getAbility().getName());
            assertEquals(20, pokemon.getEvs().get(Stats.HP));
            assertEquals(Gender.FEMALE, pokemon.getGender());
        }
        // Spawned as an entity, the Eevee is still in the first player's party, so the edit is
        // refused and level 5 and HP EV 0 remain.
        world.spawn(new PokemonEntity(world, theirs, CobblemonEntities.POKEMON));
        ClientPlayNetworking.send(edit(theirs, 40, "levitate", "FEMALE"));
        assertEquals(5, theirs.getLevel());
        assertEquals(0, theirs.getEvs().get(Stats.HP));
    }

    @Test
    void valuesOutOfRangeAreRefused() throws Exception {
        class_3222 player = TestHost.join(false, "Eevee");
        TokenUtils.addBalance(player, 100);
        TestHost.run(player, "/cobblebuilder 1");
        // One IV change is priced at 100, as the label shows, even though 32 is above the IV limit
        // of 31.
        TestHost.widget(class_342.class, "HP IV").type("32");
        TestHost.click(TestHost.widget(class_4185.class, "Save (100 Tokens)"));
        Pokemon eevee = Cobblemon.INSTANCE.getStorage().getParty(player).get(0);
        // Each EV here is 100, within 0-252, but the six add up to 600, which is over the 510
        // total.
        ClientPlayNetworking.send(new UpdatePokemonPayload(eevee.getUuid(), 5, "static", "hardy", false, 0, 0, 0, 0, 0, 0, 100, 100, 100, 100, 100, 100, "MALE"));

        String refusal = "Invalid values! Level must be 1-100, IVs 0-31, EVs 0-252 and at most 510 in total.";
        // One refusal comes from the screen's save and one from this payload, and the balance
        // stays 100, so neither save charged.
        assertEquals(List.of(refusal, refusal), player.takeMessages());
        assertEquals(0, eevee.getIvs().get(Stats.HP));
        assertEquals(0, eevee.getEvs().get(Stats.HP));
        assertEquals(100, TokenUtils.getBalance(player));
    }

    @Test
    void unknownAbilityNatureOrGenderIsLeftAndTheRestApplied() throws Exception {
        class_3222 player = TestHost.join(false, "Eevee");
        Pokemon eevee = Cobblemon.INSTANCE.getStorage().getParty(player).get(0);

        // 'notanability' and 'UNKNOWN' name no ability or gender, so Eevee keeps static and MALE
        // while its level and HP EV still change.
        ClientPlayNetworking.send(edit(eevee, 40, "notanability", "UNKNOWN"));
        assertEquals("static", eevee.getAbility().getName());
        assertEquals(Gender.MALE, eevee.getGender());
        assertEquals(40, eevee.getLevel());
        assertEquals(20, eevee.getEvs().get(Stats.HP));

        TestHost.run(player, "/cobblebuilder 1");
        // Bolt names no nature, so the price is 0, and the save sends no message and leaves hardy
        // in place.
        TestHost.widget(class_342.class, "Nature").type("Bolt");
        TestHost.click(TestHost.widget(class_4185.class, "Save (0 Tokens)"));
        assertEquals(List.of(), player.takeMessages());
        assertEquals("hardy", eevee.getNature().getName().method_12832());
    }
}

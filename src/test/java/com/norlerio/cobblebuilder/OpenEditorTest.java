/*
 * Opens the editor in three ways and inspects the client screen through TestHost: the slot
 * command, a click on the party selection screen, and using the cobble_builder item on an entity.
 * Each case checks the screen's type or title, the text in named fields or the text drawn. The
 * refusal cases check that no screen opened.
 */
package com.norlerio.cobblebuilder;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.pokemon.Natures;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.norlerio.cobblebuilder.screen.EditorScreen;
import com.norlerio.cobblebuilder.screen.PartySelectionScreen;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class OpenEditorTest {
    @Test
    void slotCommandOpensTheEditorWithThePokemonsValues() throws Exception {
        class_3222 player = TestHost.join(false, "Pikachu", "Eevee");
        // Index 1 is slot 2 of the command, which counts slots from 1.
        Pokemon eevee = Cobblemon.INSTANCE.getStorage().getParty(player).get(1);
        eevee.setLevel(12);
        eevee.setNature(Natures.getNature("bold"));
        eevee.setShiny(true);
        eevee.getIvs().set(Stats.SPEED, 31);
        eevee.getEvs().set(Stats.HP, 12);

        // A successful open sends no chat message.
        assertEquals(List.of(), TestHost.run(player, "/cobblebuilder 2"));
        assertInstanceOf(EditorScreen.class, TestHost.screen());
        assertEquals("Pokemon Editor: Eevee", TestHost.screen().getTitle().getString());
        // The fields show the server values set above as text, with the nature in lowercase.
        assertEquals("12", TestHost.widget(class_342.class, "Level").method_1882());
        assertEquals("static", TestHost.widget(class_342.class, "Ability").method_1882());
        assertEquals("bold", TestHost.widget(class_342.class, "Nature").method_1882());
        assertEquals("31", TestHost.widget(class_342.class, "Spe IV").method_1882());
        assertEquals("12", TestHost.widget(class_342.class, "HP EV").method_1882());
        assertTrue(TestHost.drawn().contains("Shiny: Yes"));

        // Closes the editor so that the refused commands below can be shown to open nothing.
        class_310.method_1551().method_1507(null);
        // Slot 5 is accepted as a number but is empty, which gives its own message.
        assertEquals(List.of("No Pokemon found in slot 5"), TestHost.run(player, "/cobblebuilder 5"));
        // 0 and 7 lie outside the accepted slots and 'two' is not a number. Each gets exactly one
        // message from argument parsing, not the empty-slot message.
        for (String refused : List.of("/cobblebuilder 0", "/cobblebuilder 7", "/cobblebuilder two")) {
            List<String> messages = TestHost.run(player, refused);
            assertEquals(1, messages.size(), refused);
            assertFalse(messages.get(0).startsWith("No Pokemon"), refused);
        }
        assertNull(TestHost.screen());
    }

    @Test
    void partyScreenOpensTheEditorOfTheClickedSlot() throws Exception {
        class_3222 player = TestHost.join(false, "Pikachu", "Eevee");
        TestHost.run(player, "/cobblebuilder");
        class_437 party = TestHost.screen();
        assertInstanceOf(PartySelectionScreen.class, party);
        assertTrue(TestHost.drawn().containsAll(List.of("Pikachu", "Eevee")));

        // The click heights assume rows 50 pixels apart starting at y 40, hit 20 pixels in. So 40
        // + 50 * 2 + 20 = 160 is the third row, which is empty with two Pokémon, and the screen
        // stays.
        int centerX = party.field_22789 / 2;
        party.method_25402(centerX, 40 + 50 * 2 + 20, 0);
        assertSame(party, TestHost.screen());

        // y 110 lands in the second row, which opens Eevee's editor.
        party.method_25402(centerX + 25, 40 + 50 + 20, 0);
        assertEquals("Pokemon Editor: Eevee", TestHost.screen().getTitle().getString());
    }

    @Test
    void cobbleBuilderOpensTheEditorOnlyForAPokemonOnTheServer() throws Exception {
        class_3222 player = TestHost.join(false);
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655("cobblebuilder", "cobble_builder"));
        class_1799 stack = new class_1799(item);
        PokemonEntity wild = new PokemonEntity(player.method_37908(), new Pokemon("Zubat", 8), CobblemonEntities.POKEMON);

        class_1309 cow = new class_1309(player.method_37908(), UUID.randomUUID());
        // A target that is not a Pokémon, or the client's player (field_1724) as the user, gives
        // field_5811 and opens no screen.
        assertEquals(class_1269.field_5811, item.method_7847(stack, player, cow, class_1268.MAIN_HAND));
        assertEquals(class_1269.field_5811, item.method_7847(stack, class_310.method_1551().field_1724, wild, class_1268.MAIN_HAND));
        assertNull(TestHost.screen());

        // The server player using it on a Pokémon gives field_5812 and opens the editor, even for
        // a wild Zubat that is in no party.
        assertEquals(class_1269.field_5812, item.method_7847(stack, player, wild, class_1268.MAIN_HAND));
        assertEquals("Pokemon Editor: Zubat", TestHost.screen().getTitle().getString());
    }
}

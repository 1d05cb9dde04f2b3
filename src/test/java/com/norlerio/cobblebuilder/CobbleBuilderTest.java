/*
 * Boots the mod, looks up both items by their cobblebuilder identifiers and checks that the
 * builder is a CobbleBuilderItem, then reads back what the mod adds to one item group's entries. A
 * second test checks the tokens command's reply for a new player and again after
 * TokenUtils.addBalance.
 */
package com.norlerio.cobblebuilder;

import static org.junit.jupiter.api.Assertions.*;

import com.norlerio.cobblebuilder.item.CobbleBuilderItem;
import com.norlerio.cobblebuilder.util.TokenUtils;

import host.DevLauncher;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class CobbleBuilderTest {
    @Test
    void startRegistersBothItemsInTheToolsTab() throws Exception {
        DevLauncher.boot();
        class_1792 builder = class_7923.field_41178.get(class_2960.method_60655("cobblebuilder", "cobble_builder"));
        class_1792 token = class_7923.field_41178.get(class_2960.method_60655("cobblebuilder", "cobble_token"));
        assertInstanceOf(CobbleBuilderItem.class, builder);
        assertNotNull(token);

        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Invokes each listener of that group's modify-entries event on an empty entries object,
        // and the assertion then requires the builder first, the token second and nothing else.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoke(listener -> listener.modifyEntries(entries));
        assertEquals(List.of(builder, token), entries.items);
    }

    @Test
    void tokensCommandShowsTheBalance() throws Exception {
        class_3222 player = TestHost.join(false);
        // A newly joined player starts with a balance of 0.
        assertEquals(List.of("You have 0 CobbleToken(s)."), TestHost.run(player, "/tokens"));
        TokenUtils.addBalance(player, 3);
        // Without the leading slash the command still runs, and it now reports 3.
        assertEquals(List.of("You have 3 CobbleToken(s)."), TestHost.run(player, "tokens"));
    }
}

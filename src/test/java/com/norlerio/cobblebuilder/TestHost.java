package com.norlerio.cobblebuilder;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import host.DevLauncher;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;

// Boots the mod through the launcher and plays as the joined player
final class TestHost {
    /**
     * Boots the launcher on every call before joining. Each species is then added at level 5 to
     * the first empty party slot, in the order given.
     */
    static class_3222 join(boolean creative, String... species) throws Exception {
        DevLauncher.boot();
        class_3222 player = DevLauncher.join(creative);
        for (String name : species) Cobblemon.INSTANCE.getStorage().getParty(player).add(new Pokemon(name, 5));
        return player;
    }

    /**
     * Returns every message the player received that earlier steps did not take, including the
     * replies to this command.
     */
    static List<String> run(class_3222 player, String line) {
        player.field_13995.runCommand(player, line);
        return player.takeMessages();
    }

    static class_437 screen() {
        return class_310.method_1551().getScreen();
    }

    /**
     * Calls method_25394 on the current screen with a fresh class_332 and returns the text of each
     * recorded entry in order, so a screen must be open.
     */
    static List<String> drawn() {
        class_332 context = new class_332();
        screen().method_25394(context, 0, 0, 0);
        return context.getDrawn().stream().map(class_332.Drawn::text).toList();
    }

    // The widget of that type labelled so: a button by its message, a text field by its name
    static <T extends class_339> T widget(Class<T> type, String label) {
        // orElseThrow fails the test with NoSuchElementException when no widget matches, and among
        // several matches the first child wins.
        return screen().children().stream().filter(w -> type.isInstance(w) && w.getMessage().getString().equals(label))
                .map(type::cast).findFirst().orElseThrow();
    }

    static void click(class_339 widget) {
        // Clicks one pixel inside the widget's corner through the screen, so the screen's own
        // routing picks the widget that receives it.
        screen().method_25402(widget.x + 1, widget.y + 1, 0);
    }
}

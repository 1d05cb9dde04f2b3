// Stand-in for Minecraft's MinecraftServer: one overworld, its players and its command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final List<class_3218> worlds = List.of(new class_3218(new class_269()));
    private final Map<UUID, class_3222> players = new HashMap<>();

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public class_3218 getOverworld() {
        return worlds.get(0);
    }

    public void addPlayer(class_3222 player) {
        players.put(player.method_5667(), player);
    }

    public class_3222 getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    public void execute(Runnable task) {
        task.run();
    }

    // Runs a line the player typed; a line that does not parse is answered with the syntax error
    public void runCommand(class_3222 player, String line) {
        try {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new class_2168(player));
        } catch (CommandSyntaxException e) {
            player.method_43496(class_2561.method_43470(e.getMessage()));
        }
    }
}

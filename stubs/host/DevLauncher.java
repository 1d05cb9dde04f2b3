// Stand-in for Fabric Loader and the game's start: boots the mod from fabric.mod.json, hosts one server and its client, and runs the lines a player types.
package host;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class DevLauncher {
    private static MinecraftServer server;
    private static class_310 client;
    private static class_1937 clientWorld;

    // Initialises the mod's entrypoints and starts the server and the client, once per JVM
    public static synchronized void boot() throws Exception {
        if (server != null) return;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(DevLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entry)).onInitializeClient();

        MinecraftServer started = new MinecraftServer();
        // Callbacks run once, with null registry access and environment; Fabric supplies both and
        // runs them again on each reload.
        CommandRegistrationCallback.EVENT.invoke(callback -> callback.register(started.dispatcher, null, null));
        // The client world shares the server's scoreboard object, where a real client keeps its
        // own copy synced by packets.
        clientWorld = new class_1937(true, started.getOverworld().getScoreboard());
        client = new class_310(started);
        server = started;
    }

    /**
     * Only a plain class name with a public no-argument constructor works here; Fabric Loader also
     * accepts the Class::member form and object entries with an adapter.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    // A new player joins the server and plays on the client
    public static class_3222 join(boolean creative) {
        UUID uuid = UUID.randomUUID();
        class_3222 player = new class_3222(server, server.getOverworld(), uuid);
        player.setCreative(creative);
        server.addPlayer(player);
        client.field_1724 = new class_746(clientWorld, uuid);
        client.field_1724.setCreative(creative);
        client.method_1507(null);
        CobblemonClient.INSTANCE.getStorage().getParty().sync(Cobblemon.INSTANCE.getStorage().getParty(player));
        return player;
    }

    public static void main(String[] args) throws Exception {
        boot();
        class_3222 player = join(false);
        for (String arg : args) {
            String[] nameAndLevel = arg.split(":");
            int level = nameAndLevel.length > 1 ? Integer.parseInt(nameAndLevel[1]) : 5;
            Cobblemon.INSTANCE.getStorage().getParty(player).add(new Pokemon(nameAndLevel[0], level));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            server.runCommand(player, line);
            player.takeMessages().forEach(message -> System.out.println("[chat] " + message));
            printScreen();
        }
    }

    // Prints what the client's screen draws, a row for each height
    private static void printScreen() {
        class_437 screen = client.getScreen();
        if (screen == null) return;
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        System.out.println("[screen] " + screen.getTitle().getString());
        Map<Integer, String> rows = context.getDrawn().stream()
                .sorted(Comparator.comparingInt(class_332.Drawn::x))
                .collect(Collectors.groupingBy(class_332.Drawn::y, TreeMap::new,
                        Collectors.mapping(class_332.Drawn::text, Collectors.joining("  "))));
        rows.values().forEach(row -> System.out.println("  | " + row));
    }
}

// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        // Overwrites an earlier receiver; Fabric keeps it and returns false.
        RECEIVERS.put(type, handler);
    }

    public static void send(class_3222 player, class_8710 payload) {
        // Ignores the player; the payload reaches the single local client.
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transmit(payload));
    }

    // Hands a payload that arrived from the player's client to its receiver
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, class_3222 player) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(player.field_13995, player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}

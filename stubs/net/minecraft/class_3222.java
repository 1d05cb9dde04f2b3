// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid) {
        super(world, uuid);
        this.field_13995 = server;
    }
}

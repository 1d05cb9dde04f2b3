// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid;

    public class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    // The name shown where the entity is drawn
    public String getName() {
        return getClass().getSimpleName();
    }
}

// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_3218 extends class_1937 {
    private final Map<UUID, class_1297> entities = new HashMap<>();

    public class_3218(class_269 scoreboard) {
        super(false, scoreboard);
    }

    public void spawn(class_1297 entity) {
        entities.put(entity.method_5667(), entity);
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.get(uuid);
    }
}

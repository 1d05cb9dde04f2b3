// Stand-in for Minecraft's Scoreboard (class_269): objectives by name, one score per holder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();

    /**
     * Ignores all but the name and silently replaces an objective of the same name, where
     * Minecraft throws.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean displayAutoUpdate, Object numberFormat) {
        class_266 objective = new class_266();
        objectives.put(name, objective);
        return objective;
    }

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public class_9014 method_1180(class_1297 holder, class_266 objective) {
        UUID id = holder.method_5667();
        objective.scores.putIfAbsent(id, 0);
        return new class_9014() {
            @Override
            public int method_55409() {
                return objective.scores.get(id);
            }

            @Override
            public void method_55410(int score) {
                objective.scores.put(id, score);
            }
        };
    }
}

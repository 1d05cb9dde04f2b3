// Stand-in for Minecraft's ScoreboardObjective (class_266): its scores by holder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_266 {
    final Map<UUID, Integer> scores = new HashMap<>();
}

// Stand-in for Minecraft's World (class_1937).
package net.minecraft;

public class class_1937 {
    public final boolean field_9236;
    private final class_269 scoreboard;

    public class_1937(boolean isClient, class_269 scoreboard) {
        this.field_9236 = isClient;
        this.scoreboard = scoreboard;
    }

    public class_269 getScoreboard() {
        return scoreboard;
    }
}

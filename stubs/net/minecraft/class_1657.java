// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final List<String> messages = new ArrayList<>();
    private boolean creative;

    public class_1657(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public class_269 method_7327() {
        return method_37908().getScoreboard();
    }

    /**
     * Minecraft derives this from the player's game mode; here it is a flag set by setCreative.
     */
    public boolean method_7337() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public void method_43496(class_2561 message) {
        messages.add(message.getString());
    }

    // The messages received since the last call
    public List<String> takeMessages() {
        List<String> taken = new ArrayList<>(messages);
        messages.clear();
        return taken;
    }
}

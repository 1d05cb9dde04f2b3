// Stand-in for Minecraft's MinecraftClient (class_310), joined to the server in the same process.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server;
    public class_746 field_1724;
    private class_437 screen;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        // Every screen opens at a fixed 400 by 360, not the window's scaled size.
        if (screen != null) screen.open(new class_327(), 400, 360);
    }

    public class_437 getScreen() {
        return screen;
    }

    public void execute(Runnable task) {
        task.run();
    }
}

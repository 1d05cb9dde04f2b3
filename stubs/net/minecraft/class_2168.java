// Stand-in for Minecraft's ServerCommandSource (class_2168): the player who typed a command.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_45068(class_2561 message) {
        player.method_43496(message);
    }

    /**
     * Unlike Minecraft, the error is not styled red; it is recorded like any message.
     */
    public void method_9213(class_2561 message) {
        player.method_43496(message);
    }
}

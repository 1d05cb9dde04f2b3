/*
 * Keeps a per-player token balance as the player's score in the cobble_tokens objective of the
 * player's scoreboard. Every public method first resolves the objective through
 * getOrCreateObjective, so callers need no setup call, then reads or writes the player's score
 * entry on it. hasBalance only reads, while removeBalance does the check and the deduction in one
 * call.
 */
package com.norlerio.cobblebuilder.util;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_9014;

public class TokenUtils {

    /**
     * Used both as the lookup key and as the name given on creation, which keeps the two in step.
     */
    public static final String OBJECTIVE_NAME = "cobble_tokens";
    private static final String DISPLAY_NAME = "CobbleTokens";

    /**
     * Gets the player's current token balance.
     */
    public static int getBalance(class_1657 player) {
        class_269 scoreboard = player.method_7327();
        class_266 objective = getOrCreateObjective(scoreboard);
        return scoreboard.method_1180(player, objective).method_55409();
    }

    /**
     * Adds tokens to the player's balance.
     */
    public static void addBalance(class_1657 player, int amount) {
        class_269 scoreboard = player.method_7327();
        class_266 objective = getOrCreateObjective(scoreboard);
        class_9014 score = scoreboard.method_1180(player, objective);
        score.method_55410(score.method_55409() + amount);
    }

    /**
     * Attempts to remove tokens. Returns true if player had enough.
     */
    public static boolean removeBalance(class_1657 player, int amount) {
        class_269 scoreboard = player.method_7327();
        class_266 objective = getOrCreateObjective(scoreboard);
        class_9014 score = scoreboard.method_1180(player, objective);
        int current = score.method_55409();
        // Deducts only when the balance covers the amount; for example, with current 10, amount 15
        // returns false and leaves 10, while amount 4 leaves 6.
        if (current >= amount) {
            score.method_55410(current - amount);
            return true;
        }
        return false;
    }

    /**
     * Checks if the player has enough tokens.
     */
    public static boolean hasBalance(class_1657 player, int amount) {
        return getBalance(player) >= amount;
    }

    /**
     * Gets or creates the "cobble_tokens" scoreboard objective.
     */
    private static class_266 getOrCreateObjective(class_269 scoreboard) {
        class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
        // A missing objective is created here on first use, and later calls find it by name and
        // reuse it.
        if (objective == null) {
            objective = scoreboard.method_1168(
                    OBJECTIVE_NAME,
                    class_274.field_1468,
                    class_2561.method_43470(DISPLAY_NAME),
                    class_274.class_275.field_1472,
                    true,
                    null
            );
        }
        return objective;
    }
}

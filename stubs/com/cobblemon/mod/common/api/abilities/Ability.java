// Stand-in for Cobblemon's Ability.
package com.cobblemon.mod.common.api.abilities;

import com.cobblemon.mod.common.api.Priority;

public class Ability {
    private final AbilityTemplate template;

    /**
     * Drops forced and priority, which Cobblemon's Ability keeps.
     */
    public Ability(AbilityTemplate template, boolean forced, Priority priority) {
        this.template = template;
    }

    public String getName() {
        return template.getName();
    }
}

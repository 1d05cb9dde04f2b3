// Stand-in for Cobblemon's Abilities: a small set of known abilities.
package com.cobblemon.mod.common.api.abilities;

import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Abilities {
    /**
     * Holds just eight abilities, not Cobblemon's full set; other names give null.
     */
    private static final Map<String, AbilityTemplate> ABILITIES = Stream.of(
            "static", "runaway", "adaptability", "overgrow", "blaze", "torrent", "intimidate", "levitate")
            .collect(Collectors.toMap(Function.identity(), AbilityTemplate::new));

    public static AbilityTemplate get(String name) {
        return ABILITIES.get(name.toLowerCase(Locale.ROOT));
    }
}

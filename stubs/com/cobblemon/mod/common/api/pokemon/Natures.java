// Stand-in for Cobblemon's Natures: the 25 natures.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Nature;

import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public class Natures {
    private static final Map<String, Nature> NATURES = Stream.of(
            "hardy", "lonely", "brave", "adamant", "naughty", "bold", "docile", "relaxed", "impish", "lax",
            "timid", "hasty", "serious", "jolly", "naive", "modest", "mild", "quiet", "bashful", "rash",
            "calm", "gentle", "sassy", "careful", "quirky")
            .collect(Collectors.toMap(Function.identity(), name -> new Nature(class_2960.method_60655("cobblemon", name))));

    public static Nature getNature(String name) {
        return NATURES.get(name.toLowerCase(Locale.ROOT));
    }
}

// Stand-in for Cobblemon's Pokemon: a new one is not shiny, hardy, male, with the ability static and all IVs and EVs 0.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.abilities.Abilities;
import com.cobblemon.mod.common.api.abilities.Ability;
import com.cobblemon.mod.common.api.pokemon.Natures;

import java.util.UUID;

import net.minecraft.class_3222;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final Species species;
    private int level;
    private Ability ability = new Ability(Abilities.get("static"), false, Priority.NORMAL);
    private Nature nature = Natures.getNature("hardy");
    private boolean shiny;
    private final PokemonStats ivs = new PokemonStats(), evs = new PokemonStats();
    private Gender gender = Gender.MALE;
    private class_3222 ownerPlayer;

    public Pokemon(String species, int level) {
        this.species = new Species(species);
        this.level = level;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Ability getAbility() {
        return ability;
    }

    /**
     * This and the other setters only store the value; Cobblemon's setters also publish each
     * change so it syncs to clients.
     */
    public void updateAbility(Ability ability) {
        this.ability = ability;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public boolean getShiny() {
        return shiny;
    }

    public void setShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public PokemonStats getIvs() {
        return ivs;
    }

    public PokemonStats getEvs() {
        return evs;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    // The player whose party or PC holds it, null for a wild one
    public class_3222 getOwnerPlayer() {
        return ownerPlayer;
    }

    /**
     * The owner is set directly here; Cobblemon derives it from the store that holds the Pokémon.
     */
    public void setOwnerPlayer(class_3222 ownerPlayer) {
        this.ownerPlayer = ownerPlayer;
    }
}

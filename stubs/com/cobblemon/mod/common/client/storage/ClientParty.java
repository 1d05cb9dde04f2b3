// Stand-in for Cobblemon's ClientParty: shows the client player's party as the sync would.
package com.cobblemon.mod.common.client.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

public class ClientParty {
    private PlayerPartyStore synced;

    public Pokemon get(int index) {
        return synced.get(index);
    }

    public void sync(PlayerPartyStore party) {
        this.synced = party;
    }
}

// Stand-in for Cobblemon's CobblemonEvents.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.battles.BattleFaintedEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;

public final class CobblemonEvents {
    public static final EventObservable<BattleFaintedEvent> BATTLE_FAINTED = new EventObservable<>();
}

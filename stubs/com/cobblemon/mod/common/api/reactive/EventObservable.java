// Stand-in for Cobblemon's EventObservable: keeps handlers; the host emits events to them.
package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventObservable<T> {
    private final List<Function1<T, Unit>> handlers = new ArrayList<>();

    public void subscribe(Priority priority, Function1<T, Unit> handler) {
        handlers.add(handler);
    }

    public void emit(T event) {
        handlers.forEach(handler -> handler.invoke(event));
    }
}

/*
 * Process-wide singleton that holds a list of listeners and calls each of them directly in
 * sendEvent.
 */
package com.altavan.duanju.bus;

import com.altavan.duanju.bus.event.BusEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide event bus for the short-drama part. Events are handed to the registered listeners on the
 * sender's thread, in the order they registered; events come from the main thread.
 */
public class Bus {
    private static final Bus INSTANCE = new Bus();

    /**
     * The list allows duplicates: a listener added twice is called twice per event, and one
     * removeListener drops only one of those entries.
     */
    private final List<IBusListener> listeners = new ArrayList<>();

    private Bus() {
    }

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(IBusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IBusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivery is synchronous, so sendEvent returns only after every listener has handled the
     * event.
     */
    public void sendEvent(BusEvent event) {
        // A copy, so a listener may register or unregister while the event is handed out.
        for (IBusListener listener : new ArrayList<>(listeners)) {
            listener.onBusEvent(event);
        }
    }
}

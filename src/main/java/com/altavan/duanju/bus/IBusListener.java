/*
 * Implemented by MyDramaDrawFragment to wait for the SDK start event.
 */
package com.altavan.duanju.bus;

import com.altavan.duanju.bus.event.BusEvent;

/**
 * Receives every event sent through Bus while it is registered.
 */
public interface IBusListener {
    void onBusEvent(BusEvent event);
}

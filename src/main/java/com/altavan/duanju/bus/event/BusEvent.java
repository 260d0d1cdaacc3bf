package com.altavan.duanju.bus.event;

/**
 * Base of the events that go through Bus.
 */
public abstract class BusEvent {
}

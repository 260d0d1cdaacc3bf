/*
 * Immutable: the flag is fixed in the constructor. MyDramaDrawFragment loads its feed only when
 * the flag is true.
 */
package com.altavan.duanju.bus.event;

/**
 * Sent once the short-drama SDK's start has finished; isSuccess tells whether it started.
 */
public class DJXStartEvent extends BusEvent {
    private final boolean isSuccess;

    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}

/*
 * Answers every unlock request by itself, unlocking a fixed count of episodes of the requested
 * drama. It then forwards the same request to an optional wrapped listener.
 */
package com.altavan.duanju.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

/**
 * Answers the SDK's unlock request by unlocking lockSet episodes of the drama, then tells the
 * wrapped listener, when there is one.
 */
public class DefaultDramaUnlockListener implements IDJXDramaUnlockListener {
    /**
     * Number of episodes unlocked per request, fixed for the life of this listener.
     */
    private final int lockSet;
    private final IDJXDramaUnlockListener listener;

    public DefaultDramaUnlockListener(int lockSet, IDJXDramaUnlockListener listener) {
        this.lockSet = lockSet;
        this.listener = listener;
    }

    @Override
    public void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map) {
        // Confirms before forwarding, so the unlock is sent even when listener is null. Example:
        // with lockSet 2 and a drama whose id is 7, every request confirms 2 episodes of drama 7.
        // The wrapped listener then receives a callback that has already been confirmed.
        callback.onConfirm(new DJXDramaUnlockInfo(drama.id, lockSet));
        if (listener != null) {
            listener.unlockFlowStart(drama, callback, map);
        }
    }
}

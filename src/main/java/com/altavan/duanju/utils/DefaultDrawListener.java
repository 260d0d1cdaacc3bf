/*
 * Lets callers pass null and still give the SDK a listener object. Only onDJXPageChange is
 * overridden, and it forwards the new position and map unchanged.
 */
package com.altavan.duanju.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

import java.util.Map;

/**
 * Hands every draw-feed callback on to the wrapped listener, when there is one.
 */
public class DefaultDrawListener extends IDJXDrawListener {
    private final IDJXDrawListener listener;

    public DefaultDrawListener(IDJXDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDJXPageChange(int position, Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXPageChange(position, map);
        }
    }
}

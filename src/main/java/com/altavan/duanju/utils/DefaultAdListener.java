/*
 * Lets callers pass null and still give the SDK a listener object. Of IDJXAdListener's callbacks,
 * only onDJXAdShow is overridden here, and it forwards the map unchanged.
 */
package com.altavan.duanju.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

import java.util.Map;

/**
 * Hands every ad callback on to the wrapped listener, when there is one.
 */
public class DefaultAdListener extends IDJXAdListener {
    private final IDJXAdListener listener;

    public DefaultAdListener(IDJXAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDJXAdShow(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXAdShow(map);
        }
    }
}

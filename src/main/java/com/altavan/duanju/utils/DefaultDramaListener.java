/*
 * Lets callers pass null and still give the SDK a listener object. Only onDJXVideoCompletion is
 * overridden, and it forwards the completion map unchanged.
 */
package com.altavan.duanju.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import java.util.Map;

/**
 * Hands every drama callback on to the wrapped listener, when there is one.
 */
public class DefaultDramaListener extends IDJXDramaListener {
    private final IDJXDramaListener listener;

    public DefaultDramaListener(IDJXDramaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDJXVideoCompletion(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXVideoCompletion(map);
        }
    }
}

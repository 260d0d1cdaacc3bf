/*
 * Lets callers pass null and still give the SDK a listener object. Only onItemClick is overridden,
 * and it forwards the clicked drama and its extra map unchanged.
 */
package com.altavan.duanju.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

/**
 * Hands every drama-home callback on to the wrapped listener, when there is one.
 */
public class DefaultDramaHomeListener extends IDJXDramaHomeListener {
    /**
     * May be null; each forwarded call checks it first.
     */
    private final IDJXDramaHomeListener listener;

    public DefaultDramaHomeListener(IDJXDramaHomeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
        if (listener != null) {
            listener.onItemClick(drama, map);
        }
    }
}

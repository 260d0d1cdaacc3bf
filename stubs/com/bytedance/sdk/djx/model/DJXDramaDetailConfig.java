// Stand-in for the DJX short-drama SDK's DJXDramaDetailConfig: unlock mode, free episodes, unlock,
// drama and ad listeners of a drama's detail page; getListener() hands on the drama listener.
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public final class DJXDramaDetailConfig {
    private final DJXDramaUnlockAdMode mode;
    private final int freeSet;
    /**
     * Never called by this stub, so unlockFlowStart never runs; the real SDK calls it at a locked
     * episode.
     */
    private final IDJXDramaUnlockListener unlockListener;
    private IDJXDramaListener listener;
    private IDJXAdListener adListener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public IDJXDramaListener getListener() {
        return listener;
    }
}

// Stand-in for the DJX short-drama SDK's DJXDramaUnlockInfo: how many episodes of a drama to unlock.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    private final long dramaId;
    private final int lockSet;

    public DJXDramaUnlockInfo(long dramaId, int lockSet) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
    }

    public long getDramaId() {
        return dramaId;
    }

    public int getLockSet() {
        return lockSet;
    }
}

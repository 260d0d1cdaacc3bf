// Stand-in for the DJX short-drama SDK's DJXDramaUnlockAdMode: how locked episodes are unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}

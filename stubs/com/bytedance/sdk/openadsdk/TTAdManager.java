// Stand-in for the CSJ ad SDK's TTAdManager: creates the TTAdNative that loads ads for a Context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /** The stand-in's ads need no runtime permission, so there is nothing to ask for. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

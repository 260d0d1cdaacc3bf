/*
 * Wraps the ad SDK's two-step startup. The SDK is configured with only the app id, and only on the
 * first call; every call then starts it and passes the caller's callback on.
 */
package com.altavan.duanju.utils;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK once and starts it. It may be called again at any time: init runs only
 * the first time, and every call ends in callback.success() or callback.fail(code, msg).
 */
public class CsjAdHolder {
    /**
     * Static, so it lasts as long as the process. Later calls skip init and go straight to start.
     */
    private static boolean sInit;

    public static void init(String appId, Application app, TTAdSdk.Callback callback) {
        if (!sInit) {
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .build();
            TTAdSdk.init(app, config);
            sInit = true;
        }
        // Runs on every call, including repeats, so each caller's callback is given to the SDK.
        TTAdSdk.start(callback);
    }
}

/*
 * Gives static access to the SDK's ad manager, fetched from TTAdSdk on every call and never
 * cached.
 */
package com.altavan.zwyt.csjad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    // The SDK is started by CsjAdHolder.init; this only hands out its manager.
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}

// Stand-in for the DJX short-drama SDK's InnerManager: the application context that DJXSdk.init kept.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public final class InnerManager {
    private static Context context;

    private InnerManager() {
    }

    public static Context getContext() {
        return context;
    }

    /** Called by DJXSdk.init. */
    public static void setContext(Context appContext) {
        context = appContext;
    }
}

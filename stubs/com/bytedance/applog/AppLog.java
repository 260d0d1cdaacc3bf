// Stand-in for the AppLog analytics SDK's AppLog: init keeps its config and the encryption flag is
// kept; nothing is reported anywhere.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static InitConfig config;
    private static boolean encryptAndCompress;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    /**
     * Ignores the context and starts nothing, unlike the real init.
     */
    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }
}

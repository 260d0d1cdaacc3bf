// Stand-in for the DJX short-drama SDK's DJXSdk: init keeps the application context (answered by
// InnerManager.getContext()) and reads the settings asset; start reports on the main thread,
// succeeding once init has read a settings file that is a JSON object, and isStartSuccess() tells
// it after; factory() creates the drama-home and draw widgets.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.djx.utils.InnerManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DJXSdk {
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return new DJXDramaHomeWidget(params);
        }

        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return new DJXDrawWidget(params);
        }
    };

    private static DJXSdkConfig config;
    private static String settingsError = "DJXSdk.init has not been called";
    private static boolean startSuccess;

    private DJXSdk() {
    }

    public static void init(Context context, String settingsAssetName, DJXSdkConfig sdkConfig) {
        InnerManager.setContext(context.getApplicationContext());
        // Never read afterwards, so the debug, new-user and teenager-mode settings change nothing
        // in this stub.
        config = sdkConfig;
        try (InputStream in = context.getAssets().open(settingsAssetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Only checks that the asset parses as a JSON object; none of its keys are read.
            new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            settingsError = null;
        } catch (Exception e) {
            settingsError = "settings " + settingsAssetName + ": " + e.getMessage();
        }
    }

    public static void start(StartListener listener) {
        // The result rests only on the settings check, and no network request is made, unlike the
        // real start.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (settingsError != null) {
                listener.onStartComplete(false, settingsError, new DJXError(-1, settingsError));
                return;
            }
            startSuccess = true;
            listener.onStartComplete(true, "success", null);
        });
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}

/*
 * Sets up the short-drama SDK and builds its two widgets. init configures the SDK, then starts it
 * asynchronously and reports the start result through Callback. loadDramaHome and loadDramaDraw
 * create widgets through DJXSdk.factory(), so they depend on the setup done by init. Both loaders
 * build a DJXDramaDetailConfig in common unlock-ad mode and wrap the caller's listeners before
 * creating the widget.
 */
package com.altavan.duanju.utils;

import android.app.Application;
import android.util.Log;

import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXPrivacyController;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class DJXHolder {
    public static final String TAG = "CsjAdHolder";

    public static final String SITE_ID = App.csjAppId;
    public static final String SDK_SETTINGS_CONFIG = "SDK_Setting_5650480.json";
    public static final int LOCK_SET = 2;
    public static final int FREE_SET = 5;

    public static void init(Application context, final Callback callback) {
        doInitTask(context, callback);
    }

    private static void doInitTask(Application context, final Callback callback) {
        // Builds the SDK config with debug mode enabled.
        DJXSdkConfig config = new DJXSdkConfig.Builder()
                .debug(true)
                .newUser(true) // 是否是新用户（可选项，默认新用户），只能设置一次生效，可传null，明确新老用户的请明确传入
                .build();

        // The privacy controller always reports teenager mode as off.
        config.setPrivacyController(new IDJXPrivacyController() {
            @Override
            public boolean isTeenagerMode() {
                return false;
            }
        });

        // Settings come from the named SDK settings file; start follows init within this same
        // call.
        DJXSdk.init(context, SDK_SETTINGS_CONFIG, config);

        // Runs asynchronously once start completes. The message and error are only logged and the
        // callback receives just the success flag. A null callback is skipped without losing the
        // log line.
        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String message, DJXError djxError) {
                Log.d(TAG, "doInitTask: " + isSuccess + ", " + message + ", " + djxError);
                if (callback != null)
                    callback.onSuccess(isSuccess);
            }
        });
    }

    public static IDJXWidget loadDramaHome(IDJXDramaHomeListener homeListener) {
        // The home widget uses fixed values: FREE_SET goes to obtain and LOCK_SET to the unlock
        // listener. loadDramaDraw reads its counts from AccountUtils on each call instead.
        DJXDramaDetailConfig detailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, FREE_SET, new DefaultDramaUnlockListener(LOCK_SET, null));

        //构造入参，创建组件
        DJXWidgetDramaHomeParams djxWidgetDramaHomeParams = DJXWidgetDramaHomeParams.obtain(
                        detailConfig)
                .showBackBtn(false)
                .listener(new DefaultDramaHomeListener(homeListener));

        // Each call creates a new widget.
        return DJXSdk.factory().createDramaHome(djxWidgetDramaHomeParams);
    }

    public static IDJXWidget loadDramaDraw(
            IDJXDramaListener dramaListener, IDJXDrawListener drawListener,
            IDJXAdListener adListener
    ) {
        // Both counts are read from AccountUtils when this runs, so changed account values apply
        // to the next widget created. dramaListener is wrapped, while adListener is set on the
        // detail config unwrapped.
        DJXDramaDetailConfig detailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, AccountUtils.getFree_visit_number(), new DefaultDramaUnlockListener(AccountUtils.getVisit_ad_unlock_number(), null))
                .listener(new DefaultDramaListener(dramaListener))
                .adListener(adListener);

        // adListener is attached here too, wrapped in DefaultAdListener, so the same listener is
        // registered on both the detail config and the draw params. The close button and channel
        // name are hidden.
        DJXWidgetDrawParams djxWidgetDrawParams = DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideClose(true, null)
                .hideChannelName(true)
                .detailConfig(detailConfig)
                .listener(new DefaultDrawListener(drawListener))
                .adListener(new DefaultAdListener(adListener));

        return DJXSdk.factory().createDraw(djxWidgetDrawParams);
    }

    /**
     * Receives the flag from onStartComplete as reported, including false when start fails.
     */
    public interface Callback {
        void onSuccess(boolean success);
    }
}

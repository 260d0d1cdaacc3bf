// Stand-in for the CSJ ad SDK's TTAdNative: loads feed (express) and reward-video ads. A load
// answers on the main thread: a slot without a code id gets onError, any other gets its ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes ads locally and posts the answer to the main looper instead of requesting ads over the
 * network. An empty code id gives error 40004, and an adCount of 0 or less still yields one
 * express ad.
 */
public class TTAdNative {
    static final int ERROR_NO_CODE_ID = 40004;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(ERROR_NO_CODE_ID, "代码位ID为空");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(ERROR_NO_CODE_ID, "代码位ID为空");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}

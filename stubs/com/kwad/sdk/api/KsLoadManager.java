// Stand-in for the Kuaishou ad SDK's KsLoadManager: loads reward videos. The answer comes on the
// main thread: a position id that is not positive gets onError, any other one ad (result, then
// loaded).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(40003, "广告位ID无效");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }
}

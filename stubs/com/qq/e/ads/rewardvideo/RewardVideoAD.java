// Stand-in for the Tencent YLH (GDT) ad SDK's RewardVideoAD: one reward video for a position id.
// loadAD answers on the main thread (an empty position id gets onError, any other onADLoad then
// onVideoCached); showAD plays it on the next main-loop turn: shown, exposed, video complete,
// reward (with a fresh "transId"), closed. getECPM is the ad's own price.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    /** The price (ecpm, in fen) of every ad this stand-in delivers. */
    private static final int ECPM = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(4001, "广告位ID为空"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> map = new HashMap<>();
            map.put("transId", UUID.randomUUID().toString().replace("-", ""));
            listener.onReward(map);
            listener.onADClose();
        });
    }

    public int getECPM() {
        return ECPM;
    }
}

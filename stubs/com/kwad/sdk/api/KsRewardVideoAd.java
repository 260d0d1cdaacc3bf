// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd: a loaded reward video. showRewardVideoAd
// plays it on the next main-loop turn: play start, play end, reward verified, page dismissed.
// getECPM is the ad's own price.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {
    /** The price (ecpm, in fen) of every ad this stand-in delivers. */
    private static final int ECPM = 1000;

    private RewardAdInteractionListener listener;
    private KsInnerAd.KsInnerAdInteractionListener innerListener;

    KsRewardVideoAd() {
    }

    public int getECPM() {
        return ECPM;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
        innerListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStep);

        void onExtraRewardVerify(int rewardType);
    }
}

// Stand-in for the CSJ ad SDK's TTRewardVideoAd: a loaded reward video. showRewardVideoAd plays it
// on the next main-loop turn (the listener may be set after the call) through the callbacks in
// their real order: shown, video complete, reward verified, reward arrived, closed. Its ecpm is
// reported by the mediation manager once the ad has been shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

public class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";

    /** The price (ecpm, in fen) of every ad this stand-in delivers. */
    private static final String ECPM = "1000";
    private static final int REWARD_AMOUNT = 1;
    private static final long VALID_MILLIS = 60 * 60 * 1000L;

    private final AdSlot slot;
    private final long expirationTimestamp;
    private RewardAdInteractionListener listener;
    private MediationAdEcpmInfo showEcpm;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        expirationTimestamp = System.currentTimeMillis() + VALID_MILLIS;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return () -> showEcpm;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(this::play);
    }

    private void play() {
        showEcpm = new MediationAdEcpmInfo("pangle", slot.codeId, ECPM);
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, REWARD_AMOUNT, slot.rewardName, 0, "");
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, slot.rewardName);
        extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, REWARD_AMOUNT);
        extra.putBoolean("isGroMoreServerSideVerify", true);
        extra.putInt("reason", 0);
        extra.putInt("errorCode", 0);
        extra.putString("errorMsg", "");
        extra.putString("transId", UUID.randomUUID().toString().replace("-", ""));
        listener.onRewardArrived(true, 0, extra);
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}

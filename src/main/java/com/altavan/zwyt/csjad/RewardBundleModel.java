/*
 * Wraps the extra Bundle delivered with a reward; it only keeps the reference.
 */
package com.altavan.zwyt.csjad;

import android.os.Bundle;

/**
 * The extra Bundle of a CSJ reward (onRewardArrived).
 */
public class RewardBundleModel {
    private final Bundle bundle;

    public RewardBundleModel(Bundle bundle) {
        this.bundle = bundle;
    }
}

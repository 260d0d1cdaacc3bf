// Stand-in for the CSJ ad SDK's TTAdLoadType: how an ad slot is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}

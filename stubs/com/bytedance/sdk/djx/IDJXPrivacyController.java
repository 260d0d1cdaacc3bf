// Stand-in for the DJX short-drama SDK's IDJXPrivacyController: the app tells whether teenager
// mode is on.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public abstract boolean isTeenagerMode();
}

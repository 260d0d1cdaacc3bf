// Stand-in for the CSJ ad SDK's mediation MediationBaseManager: tells the ecpm of the ad shown
// (null before it is shown).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}

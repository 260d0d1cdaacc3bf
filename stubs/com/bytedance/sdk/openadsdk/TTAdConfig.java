// Stand-in for the CSJ ad SDK's TTAdConfig: the app id, built through its Builder.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}

// Stand-in for the DJX short-drama SDK's DJXSdkConfig: debug and new-user flags from its Builder,
// and the privacy controller.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private final boolean debug;
    private final Boolean newUser;
    /**
     * Stored but never asked, so this stub never calls isTeenagerMode().
     */
    private IDJXPrivacyController privacyController;

    private DJXSdkConfig(boolean debug, Boolean newUser) {
        this.debug = debug;
        this.newUser = newUser;
    }

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public static class Builder {
        private boolean debug;
        private Boolean newUser;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** null leaves it to the SDK to tell new from returning users. */
        public Builder newUser(Boolean newUser) {
            this.newUser = newUser;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(debug, newUser);
        }
    }
}

// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig: how a video is played, built through its
// Builder.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    final boolean showLandscape;

    private KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}

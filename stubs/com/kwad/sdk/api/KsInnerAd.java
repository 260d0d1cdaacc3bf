// Stand-in for the Kuaishou ad SDK's KsInnerAd: an ad shown inside a reward video, and its listener.
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdShow(KsInnerAd ad);

        void onAdClicked(KsInnerAd ad);
    }
}

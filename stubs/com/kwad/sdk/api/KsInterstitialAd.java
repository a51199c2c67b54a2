// Stand-in for the Kuaishou ad SDK (not served): the interstitial ad, with the listener setter the KS adapter calls.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
    }
}

// Stand-in for the Kuaishou ad SDK (not served): the full-screen video ad, with the listener setter the KS adapter calls.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
    }
}

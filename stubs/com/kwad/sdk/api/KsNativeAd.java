// Stand-in for the Kuaishou ad SDK (not served): the native ad, with the listener setter the KS adapter calls.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void setVideoPlayListener(VideoPlayListener listener);

    interface VideoPlayListener {
    }
}

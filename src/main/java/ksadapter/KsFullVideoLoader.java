package ksadapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Holds the loaded KS full-screen video ad until {@code MultiTaskRunnable} releases it.
 */
public final class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}

package ksadapter;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Holds the loaded KS interstitial ad until {@code MultiTaskRunnable} releases it.
 */
public final class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}

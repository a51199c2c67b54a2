package ksadapter;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Holds the loaded KS reward video ad until {@code MultiTaskRunnable} releases it.
 */
public final class KsRewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}

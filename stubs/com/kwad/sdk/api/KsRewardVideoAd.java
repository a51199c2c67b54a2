// Stand-in for the Kuaishou ad SDK (not served): the reward video ad, with the listener setter the KS adapter calls.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
    }
}

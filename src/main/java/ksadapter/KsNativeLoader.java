package ksadapter;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Holds the loaded KS native ad until {@code MultiTaskRunnable} releases it.
 */
public final class KsNativeLoader {
    public KsNativeAd nativeAd;
}

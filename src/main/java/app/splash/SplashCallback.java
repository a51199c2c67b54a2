/*
 * A splash ad source: isReady reports whether it is available, and showAd renders an ad for a
 * source id and entity into the activity's container.
 */
package app.splash;

import ad.AdEntity;

import android.widget.FrameLayout;

import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashCallback {

    boolean isReady();

    void showAd(ADBaseSplashActivity activity, FrameLayout container, String sourceId, AdEntity entity);
}

/*
 * Holds one shared AdConfig, built once at class load with a DefaultInitializer as its factory.
 */
package app.splash;

import ads.AdConfig;
import init.DefaultInitializer;

public abstract class AdConfigHolder {

    public static final AdConfig configuredInstance;

    static {
        AdConfig adConfig = new AdConfig(7);
        adConfig.factory = new DefaultInitializer(9);
        configuredInstance = adConfig;
    }
}

package ads;

import init.DefaultInitializer;

/**
 * The ad set-up of the given type and the initializer that brings it up.
 */
public final class AdConfig {
    public final int type;
    public DefaultInitializer factory;

    public AdConfig(int type) {
        this.type = type;
    }
}

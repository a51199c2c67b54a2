package ad.listener;

import java.util.Map;

/**
 * A native ad load: the slot id, the extras given with it, and where the result goes.
 */
public final class NativeAdRequest {
    public final String adSlot;
    public final Map<String, Object> extras;
    public final AdLoader.Callback callback;

    public NativeAdRequest(String adSlot, Map<String, Object> extras, AdLoader.Callback callback) {
        this.adSlot = adSlot;
        this.extras = extras;
        this.callback = callback;
    }
}

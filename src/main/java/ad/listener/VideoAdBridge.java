package ad.listener;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Map;

/**
 * A loaded GDT native (video) ad for the mediation SDK, with the slot and extras of its request.
 */
public final class VideoAdBridge extends AdNotifier {
    public final String tag = "TMe";
    public final NativeAdRequest request;
    public final NativeUnifiedADData ad;
    public final String adSlot;
    public final Map<String, Object> extras;

    public VideoAdBridge(NativeAdRequest request, NativeUnifiedADData ad, String adSlot, Map<String, Object> extras) {
        this.request = request;
        this.ad = ad;
        this.adSlot = adSlot;
        this.extras = extras;
    }
}

package ad.listener;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner for the mediation SDK. bannerView is set once the view is created;
 * resultNotified is set by the first load result.
 */
public final class BannerAdBridge extends MediationBaseAdBridge {
    public final AdLoader loader;
    public UnifiedBannerView bannerView;
    public boolean resultNotified;

    public BannerAdBridge(AdLoader loader) {
        this.loader = loader;
    }
}

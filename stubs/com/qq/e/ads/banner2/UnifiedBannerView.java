// Stand-in for the GDT (com.qq.e) ad SDK (not served): a banner; no ad is served, so no price.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}

// Stand-in for the GroMore (com.bytedance.msdk) GDT adapter's ad base (not served): holds the
// mediation ad that takes events, the price set by bidding and the reward of the ad slot.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class MediationBaseAdBridge {
    public GMAd mGMAd;
    public double cpm;
    public String cpmLevel;
    public int rewardAmount;
    public String rewardName;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    /**
     * The mediation SDK's ad: takes an event as an array of values.
     */
    public interface GMAd {
        void apply(SparseArray<Object> values);
    }
}

package ad.listener;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * A GDT reward video for the mediation SDK, with the reward its slot grants.
 */
public final class RewardVideoBridge extends MediationBaseAdBridge {

    public RewardVideoBridge(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }
}

package ad.listener;

import com.qq.e.comm.pi.IBidding;

/**
 * A won bid: {@code new MultiTaskRunnable(notifier, 16)} tells the ad its price.
 */
public final class AdWinNotifier {
    public final IBidding ad;
    public final double cpm;

    public AdWinNotifier(IBidding ad, double cpm) {
        this.ad = ad;
        this.cpm = cpm;
    }
}

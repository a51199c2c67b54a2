package ad.listener;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * Loads ads for the mediation SDK and reports each result to callback.
 */
public final class AdLoader {
    public final Callback callback;

    public AdLoader(Callback callback) {
        this.callback = callback;
    }

    /**
     * The mediation SDK's side of a load: its bidding mode and the result.
     */
    public interface Callback {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(MediationBaseAdBridge ad, Object extra);

        void notifyAdFailed(int code, String message);
    }
}

/*
 * Turns the native ad SDK's load callbacks into calls on the request's callback. A non-empty list
 * leads to a success with the first non-null ad wrapped in a VideoAdBridge. An empty or null list,
 * or a no-ad event, leads to a failure with a code and message.
 */
package ad.listener;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;
import java.util.List;

public final class NativeAdListener implements NativeADUnifiedListener {

    /**
     * Source of the callback, ad slot and extras used by every notification below.
     */
    public final NativeAdRequest request;

    public NativeAdListener(NativeAdRequest request) {
        this.request = request;
    }

    @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
    public final void onADLoaded(List list) {
        // A null or empty list is reported as failure code 80001 and returns before any iteration.
        if (list == null || list.size() <= 0) {
            request.callback.notifyAdFailed(80001, "load list is empty");
            return;
        }
        // Deliver the first non-null ad only
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            NativeUnifiedADData adData = (NativeUnifiedADData) it.next();
            if (adData != null) {
                // The bridge gets the same request, slot and extras, and the extras are passed
                // again to the callback; the break drops any later ads in the list.
                request.callback.notifyAdSuccess(new VideoAdBridge(request, adData, request.adSlot, request.extras), request.extras);
                break;
            }
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
    public final void onNoAD(AdError adError) {
        // A missing error object still yields a failure, with the same code 80001 used for an
        // empty list.
        if (adError != null) {
            request.callback.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            request.callback.notifyAdFailed(80001, "error is null");
        }
    }
}

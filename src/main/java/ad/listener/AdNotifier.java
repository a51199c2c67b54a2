package ad.listener;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import events.AdEventDispatcher;

/**
 * An ad that tells the mediation SDK about its clicks and exposures.
 */
public abstract class AdNotifier extends MediationBaseAdBridge {

    public void notifyOnClickAd() {
        notifyEvent(1009);
    }

    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    // Without mGMAd the event is dropped.
    private void notifyEvent(int eventId) {
        if (mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            AdEventDispatcher.putEvent(eventId, array, -99999987, -99999985, Void.class);
            mGMAd.apply(array);
        }
    }
}

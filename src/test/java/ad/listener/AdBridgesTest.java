/*
 * Drives the banner, video, reward and native ad bridges through CallbackAdapter and
 * NativeAdListener, using SDK objects built in the test. LoadResults records what reaches the
 * loader callback and Events records what reaches mGMAd. Assertions cover pricing, reporting at
 * most once, failure codes, event ids and order, reward fields and log lines. A last test checks
 * the splash config holder and which field each ClickListener index fills.
 */
package ad.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.stark.camera.kit.height.AltimeterDefActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.splash.AdConfigHolder;
import app.splash.ClickListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.core.splash.ADBaseSplashActivity;

/** Ad bridges driven with stand-in SDK objects, and the splash pieces. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgesTest {

    // --- banner ---

    @Test
    public void bannerReceiveWithClientBiddingSetsPriceOnce() {
        // Client bidding on, multi bidding off; every notify call is logged in order.
        LoadResults results = new LoadResults(true, false);
        BannerAdBridge bridge = new BannerAdBridge(new AdLoader(results));
        // The view reports eCPM 250 and level B.
        bridge.bannerView = banner(250, "B");
        bridge.mGMAd = new Events();
        CallbackAdapter listener = new CallbackAdapter(bridge, 1);

        listener.onADReceive();
        // The second receive and the later no-ad must not report again; a single success is
        // expected below.
        listener.onADReceive();
        listener.onNoAD(new AdError(5004, "无广告"));
        // With client bidding the bridge's cpm takes the view's eCPM, 250.
        assertEquals(250.0, bridge.cpm, 0.0);
        assertEquals(Collections.singletonList("success"), results.calls);
        assertSame(bridge, results.ad);
        // The success carries the bridge itself, with its mGMAd as the extra.
        assertSame(bridge.mGMAd, results.extra);
    }

    @Test
    public void bannerWithoutPriceReportsZero() {
        LoadResults results = new LoadResults(true, false);
        BannerAdBridge bridge = new BannerAdBridge(new AdLoader(results));
        // Starts non-zero so the test shows the bridge overwrites it.
        bridge.cpm = 7;
        // A banner view without the overridden price methods; after receive, cpm must read 0, not
        // the earlier 7.
        bridge.bannerView = new UnifiedBannerView();
        new CallbackAdapter(bridge, 1).onADReceive();
        assertEquals(0.0, bridge.cpm, 0.0);
    }

    @Test
    public void bannerMultiBiddingSetsLevelAndNoViewSetsNothing() {
        // Multi bidding only: the level A is copied to cpmLevel while cpm stays 0.
        BannerAdBridge multi = new BannerAdBridge(new AdLoader(new LoadResults(false, true)));
        multi.bannerView = banner(300, "A");
        new CallbackAdapter(multi, 1).onADReceive();
        assertEquals("A", multi.cpmLevel);
        assertEquals(0.0, multi.cpm, 0.0);

        LoadResults results = new LoadResults(true, true);
        // No bannerView set, so receive still reports success but reads no level.
        BannerAdBridge noView = new BannerAdBridge(new AdLoader(results));
        new CallbackAdapter(noView, 1).onADReceive();
        assertEquals(Collections.singletonList("success"), results.calls);
        assertNull(noView.cpmLevel);
    }

    @Test
    public void bannerNoAdReportsErrorOrFallback() {
        LoadResults results = new LoadResults(false, false);
        BannerAdBridge bridge = new BannerAdBridge(new AdLoader(results));
        // The failure comes first; the receive after it must add no success, so only the failure
        // line is logged.
        new CallbackAdapter(bridge, 1).onNoAD(new AdError(5004, "无广告"));
        new CallbackAdapter(bridge, 1).onADReceive();
        assertEquals(Collections.singletonList("failed 5004 无广告"), results.calls);

        LoadResults nullError = new LoadResults(false, false);
        // A null error still reports a failure, with code -1 and the bridge's own message.
        new CallbackAdapter(new BannerAdBridge(new AdLoader(nullError)), 1).onNoAD(null);
        assertEquals(Collections.singletonList("failed -1 位置错误"), nullError.calls);
    }

    @Test
    public void bannerEventsReachGmAdOnlyWhenSet() {
        BannerAdBridge bridge = new BannerAdBridge(new AdLoader(new LoadResults(false, false)));
        CallbackAdapter listener = new CallbackAdapter(bridge, 1);
        // No mGMAd: events are dropped.
        listener.onADClicked();
        listener.onADClosed();

        Events events = new Events();
        bridge.mGMAd = events;
        listener.onADClicked();
        listener.onADClosed();
        listener.onADExposure();
        listener.onADLeftApplication();
        // Each apply adds the id under key -99999987, so this order follows the call order. The
        // two calls made before mGMAd was set added nothing.
        assertEquals(Arrays.asList(1009, 1014, 1008, 1016), events.ids);
        // The last values, from onADLeftApplication, hold Void.class under key -99999985.
        assertEquals(Void.class, events.last.get(-99999985));
    }

    @Test
    public void kindZeroNotifiesTheNativeAd() {
        VideoAdBridge ad = new VideoAdBridge(null, new NativeUnifiedADData() {
        }, "slot", null);
        Events events = new Events();
        ad.mGMAd = events;
        // Kind 0 sends clicks and exposure to the native ad, yielding ids 1009 then 1008.
        CallbackAdapter listener = new CallbackAdapter(ad, 0);
        listener.onADClicked();
        listener.onADExposed();
        assertEquals(Arrays.asList(1009, 1008), events.ids);
    }

    @Test
    public void rewardAddsRewardFields() {
        // Amount 10 and name 金币 must come back unchanged in the reward event.
        RewardVideoBridge bridge = new RewardVideoBridge(10, "金币");
        Events events = new Events();
        bridge.mGMAd = events;
        // An empty map is enough, since the asserted reward values come from the bridge.
        new CallbackAdapter(bridge, 1).onReward(new HashMap<>());
        assertEquals(Collections.singletonList(1018), events.ids);
        // Keys 8017, 8018 and 8019 hold true, the amount and the name.
        assertEquals(true, events.last.get(8017));
        assertEquals(10, events.last.get(8018));
        assertEquals("金币", events.last.get(8019));
    }

    @Test
    public void videoCallbacksLogUnderTheBridgeTag() {
        // Clears earlier lines so only this test's messages are read.
        ShadowLog.clear();
        CallbackAdapter listener = new CallbackAdapter(new VideoAdBridge(null, null, "slot", null), 1);
        listener.onVideoStart();
        listener.onVideoStop();
        List<String> messages = new ArrayList<>();
        // Only lines under the tag TMe count, in the order they were written.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TMe")) {
            messages.add(item.msg);
        }
        assertEquals(Arrays.asList("onVideoStart", "onVideoStop"), messages);
    }

    // --- native ---

    @Test
    public void nativeLoadHandsOnFirstNonNullAd() {
        LoadResults results = new LoadResults(false, false);
        Map<String, Object> extras = new HashMap<>();
        extras.put("k", 1);
        NativeAdRequest request = new NativeAdRequest("slot-1", extras, results);
        NativeUnifiedADData first = new NativeUnifiedADData() {
        };
        // The leading null must be skipped; the first non-null ad is wrapped and reported once,
        // and the third is not used.
        new NativeAdListener(request).onADLoaded(Arrays.asList(null, first, new NativeUnifiedADData() {
        }));

        assertEquals(Collections.singletonList("success"), results.calls);
        VideoAdBridge ad = (VideoAdBridge) results.ad;
        assertSame(first, ad.ad);
        assertEquals("slot-1", ad.adSlot);
        // The same extras map object reaches both the wrapped ad and the success call.
        assertSame(extras, ad.extras);
        assertSame(extras, results.extra);
    }

    @Test
    public void nativeFailures() {
        LoadResults results = new LoadResults(false, false);
        NativeAdListener listener = new NativeAdListener(new NativeAdRequest("s", null, results));
        listener.onADLoaded(null);
        listener.onADLoaded(new ArrayList<>());
        listener.onNoAD(null);
        listener.onNoAD(new AdError(6000, "超时"));
        // A null and an empty list give the same message; a null error also uses code 80001, while
        // a real error passes its own code and message.
        assertEquals(Arrays.asList("failed 80001 load list is empty", "failed 80001 load list is empty",
                "failed 80001 error is null", "failed 6000 超时"), results.calls);
    }

    // --- splash ---

    @Test
    public void splashConfigAndClicks() {
        // The configured instance and its factory must carry types 7 and 9.
        assertEquals(7, AdConfigHolder.configuredInstance.type);
        assertEquals(9, AdConfigHolder.configuredInstance.factory.type);

        View[] views = new View[5];
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(RuntimeEnvironment.getApplication());
            // The ClickListener index selects the holder that records the clicked view; indexes 0
            // to 4 match the five fields asserted below.
            views[i].setOnClickListener(new ClickListener(i));
            views[i].performClick();
        }
        assertSame(views[0], ADBaseSplashActivity.lastClickedView);
        assertSame(views[1], AltimeterDefActivity.lastPrimaryView);
        assertSame(views[2], AltimeterDefActivity.lastSecondaryView);
        assertSame(views[3], DefExitAppDialog.lastClickedView);
        assertSame(views[4], StkMinorProtector.lastClickedView);
    }

    // --- helpers ---

    private static UnifiedBannerView banner(int ecpm, String level) {
        // An anonymous banner view whose price methods return the given values.
        return new UnifiedBannerView() {
            @Override
            public int getECPM() {
                return ecpm;
            }

            @Override
            public String getECPMLevel() {
                return level;
            }
        };
    }

    /**
     * Records the id from each apply call in order and keeps the latest values for key lookups.
     */
    private static final class Events implements MediationBaseAdBridge.GMAd {
        final List<Integer> ids = new ArrayList<>();
        SparseArray<Object> last;

        @Override
        public void apply(SparseArray<Object> values) {
            // The cast fails if a bridge stores another type under -99999987; a missing key adds
            // null.
            ids.add((Integer) values.get(-99999987));
            last = values;
        }
    }

    /**
     * Answers the bidding questions with fixed flags and logs each notify call as a string.
     */
    private static final class LoadResults implements AdLoader.Callback {
        final boolean clientBidding;
        final boolean multiBidding;
        final List<String> calls = new ArrayList<>();
        MediationBaseAdBridge ad;
        Object extra;

        LoadResults(boolean clientBidding, boolean multiBidding) {
            this.clientBidding = clientBidding;
            this.multiBidding = multiBidding;
        }

        @Override
        public boolean isClientBidding() {
            return clientBidding;
        }

        @Override
        public boolean isMultiBidding() {
            return multiBidding;
        }

        @Override
        public void notifyAdSuccess(MediationBaseAdBridge ad, Object extra) {
            calls.add("success");
            // Only the latest ad and extra are kept; calls keeps the full count.
            this.ad = ad;
            this.extra = extra;
        }

        @Override
        public void notifyAdFailed(int code, String message) {
            calls.add("failed " + code + " " + message);
        }
    }
}

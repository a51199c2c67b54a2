/*
 * Adapts callbacks from many unrelated sources, including ad SDK banner, native, video and reward
 * events, a refresh layout's spinner and state changes, media picking, camera bitmaps, a delete
 * dialog, weather results and header building, onto one wrapped target object. Every callback
 * casts target to the type it needs and works on that object's fields, so which methods are usable
 * depends on how the instance was built. The int constructor creates a fresh target chosen by
 * kind, and the header constructor builds on it with kind 6 before adding headers through
 * putHeader. The banner receive and no-ad callbacks share the bridge's resultNotified flag, so the
 * loader hears about only the first outcome. onStateChanged calls animateTo to bring a nonzero
 * spinner back to 0.
 */
package ad.listener;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stark.apkextract.lib.model.ExtractCallback;
import com.stark.camera.kit.filter.PicPreviewActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import collect.HeaderMultiMap;
import collect.HeaderValidator;
import component.RefreshComponent;
import content.ContentHolder;
import dialogs.ClickDeleteListener;
import dialogs.DocDeletePermissionCallback;
import events.AdEventDispatcher;
import flc.ast.R;
import flc.ast.activity.FormatConversionActivity;
import flc.ast.dialog.DocumentationDialog;
import flc.ast.fragment.VideoFragment;
import headers.HeaderStore;
import holder.FooterHolder;
import holder.HeaderHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rtp.KeyNormalizer;
import stark.common.apis.base.Weather;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkWeather;
import state.RefreshState;
import state.SpinnerStyle;
import util.ScrollState;
import callback.IdentifyCallback;

/**
 * Each listener method casts target to the type it expects, so one instance only serves the
 * callbacks that match the object it wraps. Calling any other callback throws ClassCastException.
 * Of the listener methods, only onADClicked reads kind.
 */
public final class CallbackAdapter implements NativeADEventListener, UnifiedBannerADListener, NativeADMediaListener, ADRewardListener, ClickDeleteListener, ActivityResultCallback, ExtractCallback, IdentifyCallback, BitmapCallback {
    // Selects which role this adapter plays for the wrapped target.
    public int kind;
    /**
     * Never reassigned after construction; the two-argument constructor stores the caller's object
     * as is, while the int constructor creates a new one from kind.
     */
    public final Object target;

    /**
     * Wraps an existing object, such as a layout, fragment, activity, dialog or ad bridge, so its
     * callbacks can be routed through this adapter.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores a header in the HeaderStore target's multimap. The name is trimmed and then
     * normalized, and the value is trimmed. HeaderValidator.check runs before the map is touched.
     */
    public void putHeader(String name, String value) {
        String normalized = KeyNormalizer.normalize(name.trim());
        String trimmedValue = value.trim();
        HeaderStore store = (HeaderStore) this.target;
        store.getClass();
        HeaderValidator.check(normalized, trimmedValue);
        HeaderMultiMap map = (HeaderMultiMap) store.map;
        // Get-or-create: the first value for a name creates its ArrayList. Later values for the
        // same normalized name are appended, so repeated headers keep every value in arrival
        // order.
        Collection values = (Collection) map.get(normalized);
        if (values == null) {
            values = new ArrayList();
            map.put(normalized, values);
        }
        values.add(trimmedValue);
    }

    /**
     * Splits each raw line into name and value and passes them to putHeader. Lines are handled in
     * list order, which keeps repeated headers in that order.
     */
    public void parseHeaders(List lines) {
        for (int i = 0; i < lines.size(); ++i) {
            String line = (String) lines.get(i);
            // The limit of 2 splits only at the first colon, which may be followed by one optional
            // whitespace character. "Range: bytes=0-:x" gives "Range" and "bytes=0-:x". Any extra
            // leading spaces are removed later by putHeader's trim.
            String[] parts = line.split(":\\s?", 2);
            // A line with no colon yields one part, so it is skipped without error.
            if (parts.length == 2) {
                this.putHeader(parts[0], parts[1]);
            }
        }
    }

    /**
     * Adds offset to the ScrollState target only when enabled is true. A disabled call leaves the
     * state unchanged.
     */
    public void notifyOffset(int offset, boolean enabled) {
        ScrollState state = (ScrollState) this.target;
        if (enabled) {
            state.add(offset);
        } else {
            state.getClass();
        }
    }

    /**
     * Returns the animator built by the layout's g for the given target height, passing the
     * layout's own z and f. onStateChanged calls it with 0.
     */
    public ValueAnimator animateTo(int height) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.target;
        return layout.g(height, 0, layout.z, layout.f);
    }

    /**
     * Moves the refresh layout to a new spinner value. Step by step: update the drag state, shift
     * the content, then reposition and notify the header for values of 0 or more and the footer
     * for values of 0 or less. The previous value in b drives several of these choices.
     */
    public void moveSpinner(int newSpinner, boolean isDragging) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.target;
        // An unchanged value is ignored unless the header or footer supports horizontal drag,
        // because those components still need onHorizontalDrag while the vertical position stays
        // the same.
        if (layout.b == newSpinner) {
            HeaderHolder header = layout.u0;
            if (header == null || !((RefreshComponent) header).isHorizontalDragSupported()) {
                FooterHolder footer = layout.v0;
                if (footer == null || !((RefreshComponent) footer).isHorizontalDragSupported()) {
                    return;
                }
            }
        }

        // The old value has to be saved before b is overwritten. Later steps compare the two to
        // detect a direction reversal or whether anything changed.
        int offset = layout.b;
        layout.b = newSpinner;
        if (isDragging) {
            RefreshState viceState = layout.B0;
            if (viceState.isDragging || viceState.isOpening) {
                float headerRate = layout.r0;
                // A rate below 10 counts as a multiple of j0, and a rate of 10 or more counts as
                // an absolute distance. With r0 = 1.0 and j0 = 100 the threshold is 100, so 120
                // asks z0 for ReleaseToRefresh. If r0 = 150, the threshold is 150.
                if (newSpinner > (headerRate < 10.0F ? headerRate * layout.j0 : headerRate)) {
                    if (layout.A0 != RefreshState.ReleaseToTwoLevel) {
                        layout.z0.onStateChanged(RefreshState.ReleaseToRefresh);
                    }
                } else {
                    float footerRate = layout.s0;
                    // The footer threshold uses s0 and l0 under the same rule, and the spinner is
                    // negated. While T is set, no upward load state is requested.
                    if (-newSpinner > (footerRate < 10.0F ? footerRate * layout.l0 : footerRate) && !layout.T) {
                        layout.z0.onStateChanged(RefreshState.ReleaseToLoad);
                    } else if (newSpinner < 0 && !layout.T) {
                        layout.z0.onStateChanged(RefreshState.PullUpToLoad);
                    } else if (newSpinner > 0) {
                        layout.z0.onStateChanged(RefreshState.PullDownToRefresh);
                    }
                }
            }
        }

        // Chooses how far the content moves. The content follows the spinner only when l accepts
        // the header (F, u0) or the footer (G, v0). Otherwise it is reset to 0 when the direction
        // flips.
        ContentHolder contentHolder = layout.w0;
        SpinnerStyle translate = SpinnerStyle.TRANSLATE;
        if (contentHolder != null) {
            int contentSpinner;
            boolean changed;
            // When content does not follow the header, it is moved to 0 only if the previous value
            // was negative, so leftover footer displacement is cleared.
            if (newSpinner >= 0) {
                if (layout.l(layout.F, layout.u0)) {
                    contentSpinner = newSpinner;
                    changed = true;
                } else if (offset >= 0) {
                    contentSpinner = 0;
                    changed = false;
                } else {
                    contentSpinner = 0;
                    changed = true;
                }
            } else {
                contentSpinner = 0;
                changed = false;
            }

            // A value of 0 runs both blocks. For example, with offset = -30, newSpinner = 0 and l
            // rejecting both, the first block sets 0/true, and the second keeps it because offset
            // is not positive.
            if (newSpinner <= 0) {
                if (layout.l(layout.G, layout.v0)) {
                    contentSpinner = newSpinner;
                    changed = true;
                } else if (offset > 0) {
                    contentSpinner = 0;
                    changed = true;
                }
            }

            if (changed) {
                layout.w0.moveSpinner(contentSpinner, layout.s, layout.t);
                // When T, U and H are all set, a TRANSLATE footer accepted by k(C) is shifted by
                // the content's positive displacement only. A negative contentSpinner gives a
                // translation of 0.
                if (layout.T && layout.U && layout.H) {
                    FooterHolder footer = layout.v0;
                    if (footer != null && ((RefreshComponent) footer).getSpinnerStyle() == translate && layout.k(layout.C)) {
                        ((RefreshComponent) layout.v0).getView().setTranslationY(Math.max(0, contentSpinner));
                    }
                }

                SpinnerStyle fixedBehind = SpinnerStyle.FIXED_BEHIND;
                // D0 and E0 hold the colors passed to requestDrawBackgroundFor. A nonzero color
                // forces a redraw just as a fixed-behind style does.
                boolean headerBehind = layout.D && layout.u0 != null && ((RefreshComponent) layout.u0).getSpinnerStyle() == fixedBehind || layout.D0 != 0;
                boolean footerBehind = layout.E && layout.v0 != null && ((RefreshComponent) layout.v0).getSpinnerStyle() == fixedBehind || layout.E0 != 0;
                // Redraws when a behind-drawn or colored side is involved in the current or
                // previous position: the header at or above 0, or the footer at or below 0.
                if (headerBehind && (contentSpinner >= 0 || offset > 0) || footerBehind && (contentSpinner <= 0 || offset < 0)) {
                    layout.invalidate();
                }
            }
        }

        // This header step also runs when the value drops below 0 from a positive offset, so the
        // header is told once that it has gone back to 0.
        if ((newSpinner >= 0 || offset > 0) && layout.u0 != null) {
            int spinner = Math.max(newSpinner, 0);
            int headerHeight = layout.j0;
            float maxRate = layout.p0;
            // maxDragHeight follows the same rate rule using p0. p0 = 2.5 with j0 = 100 gives 250,
            // while p0 = 300 gives 300.
            int maxDragHeight = (int) (maxRate < 10.0F ? maxRate * headerHeight : maxRate);
            float triggerRate = layout.r0;
            // percent is the spinner divided by the trigger distance. A spinner of 50 with a
            // trigger of 100 gives 0.5, and it can pass 1 once the trigger is crossed.
            float percent = spinner * 1.0F / (triggerRate < 10.0F ? triggerRate * headerHeight : triggerRate);
            // Header updates run when k accepts B, or while finishing a refresh that is not being
            // dragged, so the header can animate back after release.
            if (layout.k(layout.B) || layout.A0 == RefreshState.RefreshFinish && !isDragging) {
                // b now holds newSpinner, so the view is moved and onMoving is called only when
                // the value really changed.
                if (offset != layout.b) {
                    // TRANSLATE headers only shift by b. A nonzero D0 also needs a redraw when a
                    // Paint exists and the content does not follow the header.
                    if (((RefreshComponent) layout.u0).getSpinnerStyle() == translate) {
                        ((RefreshComponent) layout.u0).getView().setTranslationY(layout.b);
                        if (layout.D0 != 0 && layout.x0 != null && !layout.l(layout.F, layout.u0)) {
                            layout.invalidate();
                        }
                    } else if (((RefreshComponent) layout.u0).getSpinnerStyle().scale) {
                        View view = ((RefreshComponent) layout.u0).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.P0;
                        }

                        // The height is b minus both vertical margins, floored at 0 so a small or
                        // negative value never produces a negative size.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - params.bottomMargin - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + layout.n0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top);
                    }

                    ((RefreshComponent) layout.u0).onMoving(isDragging, percent, spinner, headerHeight, maxDragHeight);
                }

                // Horizontal drag reports j as both the pixel position and a fraction of the
                // layout width.
                if (isDragging && ((RefreshComponent) layout.u0).isHorizontalDragSupported()) {
                    int x = (int) layout.j;
                    int width = layout.getWidth();
                    // A width of 0 is replaced by 1, so the fraction equals j instead of becoming
                    // infinity or NaN from float division.
                    float fraction = layout.j / (width == 0 ? 1 : width);
                    ((RefreshComponent) layout.u0).onHorizontalDrag(x, fraction, width);
                }
            }
        }

        // This footer step mirrors the header step. It runs at or below 0, or when rising from a
        // negative offset, and it is gated by k(C) or an undragged LoadFinish.
        if ((newSpinner <= 0 || offset < 0) && layout.v0 != null) {
            // Converts the upward pull to a positive distance, so newSpinner = -40 gives 40, and
            // any positive value gives 0.
            int spinner = -Math.min(newSpinner, 0);
            int footerHeight = layout.l0;
            float maxRate = layout.q0;
            int maxDragHeight = (int) (maxRate < 10.0F ? maxRate * footerHeight : maxRate);
            float triggerRate = layout.s0;
            float percent = spinner * 1.0F / (triggerRate < 10.0F ? triggerRate * footerHeight : triggerRate);
            if (layout.k(layout.C) || layout.A0 == RefreshState.LoadFinish && !isDragging) {
                if (offset != layout.b) {
                    if (((RefreshComponent) layout.v0).getSpinnerStyle() == translate) {
                        ((RefreshComponent) layout.v0).getView().setTranslationY(layout.b);
                        if (layout.E0 != 0 && layout.x0 != null && !layout.l(layout.G, layout.v0)) {
                            layout.invalidate();
                        }
                    } else if (((RefreshComponent) layout.v0).getSpinnerStyle().scale) {
                        View view = ((RefreshComponent) layout.v0).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.P0;
                        }

                        // The footer height is the magnitude of b minus its vertical margins, with
                        // a floor of 0.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        // The footer is anchored at the layout's measured height plus top margin,
                        // minus o0, and extends upward by its measured height.
                        int bottom = layout.getMeasuredHeight() + topMargin - layout.o0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin, bottom);
                    }

                    ((RefreshComponent) layout.v0).onMoving(isDragging, percent, spinner, footerHeight, maxDragHeight);
                }

                if (isDragging && ((RefreshComponent) layout.v0).isHorizontalDragSupported()) {
                    int x = (int) layout.j;
                    int width = layout.getWidth();
                    float fraction = layout.j / (width == 0 ? 1 : width);
                    ((RefreshComponent) layout.v0).onHorizontalDrag(x, fraction, width);
                }
            }
        }
    }

    /**
     * Records a background color for the header (D0) or the footer (E0). A component that matches
     * neither is ignored.
     */
    public void requestDrawBackgroundFor(RefreshComponent component, int color) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.target;
        // The Paint is created only when a nonzero color first arrives. While every color is 0, x0
        // stays null and the redraw checks in moveSpinner that require x0 do not fire.
        if (layout.x0 == null) {
            if (color != 0) {
                layout.x0 = new Paint();
            }
        }

        if (component.equals(layout.u0)) {
            layout.D0 = color;
        } else if (component.equals(layout.v0)) {
            layout.E0 = color;
        }
    }

    /**
     * Applies a requested state to the layout, with branches chosen by the state's ordinal.
     * Ordinal 0 settles the spinner at rest, and ordinals 1 to 12 except 8 get guarded handling.
     * Any other ordinal goes straight to n.
     */
    public void onStateChanged(RefreshState state) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.target;
        int ordinal = state.ordinal();
        // Most guarded branches follow one pattern. If A0 is not opening and k accepts B (refresh
        // side) or C (load side), the state is applied with n. Otherwise only setViceState records
        // it.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    if (ordinal != 7) {
                                        if (ordinal != 9) {
                                            if (ordinal != 10) {
                                                if (ordinal != 11) {
                                                    if (ordinal != 12) {
                                                        // Ordinal 12 sets loading, ordinal 11 sets
                                                        // refreshing, and every ordinal without its own
                                                        // branch, including 8, is applied directly.
                                                        layout.n(state);
                                                    } else {
                                                        layout.setStateLoading(true);
                                                    }
                                                } else {
                                                    layout.setStateRefreshing(true);
                                                }
                                            } else if (!layout.A0.isOpening && layout.k(layout.C)) {
                                                layout.n(RefreshState.LoadReleased);
                                            } else {
                                                layout.setViceState(RefreshState.LoadReleased);
                                            }
                                        } else if (!layout.A0.isOpening && layout.k(layout.B)) {
                                            layout.n(RefreshState.RefreshReleased);
                                        } else {
                                            layout.setViceState(RefreshState.RefreshReleased);
                                        }
                                    } else if (!layout.A0.isOpening && layout.k(layout.B)) {
                                        layout.n(RefreshState.ReleaseToTwoLevel);
                                    } else {
                                        layout.setViceState(RefreshState.ReleaseToTwoLevel);
                                    }
                                } else if (layout.k(layout.C) && !layout.A0.isOpening && !layout.A0.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                                    layout.n(RefreshState.ReleaseToLoad);
                                } else {
                                    layout.setViceState(RefreshState.ReleaseToLoad);
                                }
                            } else if (!layout.A0.isOpening && layout.k(layout.B)) {
                                layout.n(RefreshState.ReleaseToRefresh);
                            } else {
                                layout.setViceState(RefreshState.ReleaseToRefresh);
                            }
                        } else if (layout.k(layout.C) && !layout.A0.isOpening && (!layout.T || !layout.H || !layout.U)) {
                            layout.n(RefreshState.PullUpCanceled);
                            // A cancelled pull is applied and then followed at once by a None
                            // request through this same method, so the layout is taken back toward
                            // rest.
                            this.onStateChanged(RefreshState.None);
                        } else {
                            layout.setViceState(RefreshState.PullUpCanceled);
                        }
                    } else if (!layout.A0.isOpening && layout.k(layout.B)) {
                        layout.n(RefreshState.PullDownCanceled);
                        this.onStateChanged(RefreshState.None);
                    } else {
                        layout.setViceState(RefreshState.PullDownCanceled);
                    }
                } else if (layout.k(layout.C) && !layout.A0.isOpening && !layout.A0.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                    layout.n(RefreshState.PullUpToLoad);
                } else {
                    layout.setViceState(RefreshState.PullUpToLoad);
                }
            } else if (!layout.A0.isOpening && layout.k(layout.B)) {
                layout.n(RefreshState.PullDownToRefresh);
            } else {
                layout.setViceState(RefreshState.PullDownToRefresh);
            }
        } else {
            // Nothing happens when the state is already None and b is 0. Otherwise a state other
            // than None at b = 0 is reset through n, and a nonzero b is animated to 0 first.
            RefreshState current = layout.A0;
            RefreshState none = RefreshState.None;
            if (current != none && layout.b == 0) {
                layout.n(none);
            } else if (layout.b != 0) {
                this.animateTo(0);
            }
        }
    }

    /**
     * Kind 0 forwards the click to an AdNotifier target. Every other kind treats the target as a
     * BannerAdBridge.
     */
    @Override
    public void onADClicked() {
        switch (this.kind) {
            case 0:
                ((AdNotifier) this.target).notifyOnClickAd();
                break;
            default:
                // Each BannerAdBridge event is dropped when mGMAd is null. Otherwise putEvent
                // fills a fresh SparseArray with the event code, and mGMAd.apply receives it.
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> array = new SparseArray<>();

                    AdEventDispatcher.putEvent(1009, array, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(array);
                    return;
                }
                break;
        }
    }

    /**
     * Reports a close with event code 1014 through the same SparseArray and apply pattern, only
     * when mGMAd is set.
     */
    @Override
    public void onADClosed() {
        BannerAdBridge bridge = (BannerAdBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();

            AdEventDispatcher.putEvent(1014, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public void onADError(AdError error) {
    }

    /**
     * Unlike the banner callbacks, this one expects an AdNotifier target.
     */
    @Override
    public void onADExposed() {
        ((AdNotifier) this.target).notifyOnShowAd();
    }

    /**
     * Reports exposure with event code 1008, only when mGMAd is set.
     */
    @Override
    public void onADExposure() {
        BannerAdBridge bridge = (BannerAdBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();

            AdEventDispatcher.putEvent(1008, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    /**
     * Reports leaving the application with event code 1016, only when mGMAd is set.
     */
    @Override
    public void onADLeftApplication() {
        BannerAdBridge bridge = (BannerAdBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();

            AdEventDispatcher.putEvent(1016, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    /**
     * Reports a loaded banner to the loader's callback, with pricing attached first when the
     * bridge's view exists.
     */
    @Override
    public void onADReceive() {
        BannerAdBridge bridge = (BannerAdBridge) this.target;
        // resultNotified is shared with onNoAD, so whichever runs first reports and any later
        // success or failure for the same bridge is ignored.
        if (!bridge.resultNotified) {
            bridge.resultNotified = true;
            UnifiedBannerView bannerView = bridge.bannerView;
            AdLoader loader = bridge.loader;
            if (bannerView != null) {
                // Client bidding takes the exact eCPM, and otherwise multi-bidding takes only a
                // price level. With neither mode, no price is set.
                if (loader.callback.isClientBidding()) {
                    int ecpm = bridge.bannerView.getECPM();
                    double cpm = 0.0;
                    // A value of 0 or below is reported as 0.0, so -1 gives 0.0 and 350 gives
                    // 350.0.
                    if (ecpm > 0) {
                        cpm = ecpm;
                    }

                    bridge.setCpm(cpm);
                } else if (loader.callback.isMultiBidding()) {
                    bridge.setCpmLevel(bridge.bannerView.getECPMLevel());
                }
            }

            // Success is reported even when bannerView is null; in that case pricing is simply
            // skipped.
            loader.callback.notifyAdSuccess(bridge, bridge.mGMAd);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * Handles a media picker result that is read as a list of SelectMediaEntity. Only the first
     * entry is used.
     */
    @Override
    public void onActivityResult(Object result) {
        List selected = (List) result;
        // An empty selection returns without starting anything.
        if (selected.size() == 0) {
            return;
        }
        // The path is passed only through this static field, set before the start so it is already
        // in place when the activity opens.
        FormatConversionActivity.formatPlayPath = ((SelectMediaEntity) selected.get(0)).getPath();
        ((VideoFragment) this.target).startActivity(FormatConversionActivity.class);
    }

    /**
     * Shows the captured bitmap in the preview and keeps it as mRetBitmap, with a watermark drawn
     * on top when one is set.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Bitmap watermarkBitmap = PicPreviewActivity.watermarkBitmap;
        PicPreviewActivity activity = (PicPreviewActivity) this.target;
        if (watermarkBitmap == null) {
            activity.mDataBinding.a.setImageBitmap(bitmap);
            activity.mRetBitmap = bitmap;
        } else {
            // A mutable ARGB_8888 copy is needed because a Canvas can draw only into a mutable
            // bitmap. The captured bitmap itself is left unmodified.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // The position is a fraction of the photo's size, so a 1000×800 image with rates of
            // 0.1 and 0.2 places the watermark at (100, 160). The watermark is drawn unscaled.
            float left = result.getWidth() * PicPreviewActivity.watermarkLeftRate;
            float top = result.getHeight() * PicPreviewActivity.watermarkTopRate;
            canvas.drawBitmap(PicPreviewActivity.watermarkBitmap, left, top, null);
            activity.mDataBinding.a.setImageBitmap(result);
            activity.mRetBitmap = result;
        }
    }

    /**
     * Asks for permission to manage external storage, showing the dialog's description string.
     * DocDeletePermissionCallback, built with the dialog, receives the outcome.
     */
    @Override
    public void onClickDelete() {
        DocumentationDialog dialog = (DocumentationDialog) this.target;
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(dialog.getContext().getString(R.string.text_doc_permission_desc)).callback(new DocDeletePermissionCallback(dialog)).request();
    }

    /**
     * Reports a failed banner load once, guarded by the same flag as onADReceive.
     */
    @Override
    public void onNoAD(AdError error) {
        BannerAdBridge bridge = (BannerAdBridge) this.target;
        if (!bridge.resultNotified) {
            bridge.resultNotified = true;
            AdLoader loader = bridge.loader;
            // A null error is reported as code -1 with a fixed fallback message.
            int code;
            if (error != null) {
                code = error.getErrorCode();
            } else {
                code = -1;
            }

            String message;
            if (error != null) {
                message = error.getErrorMsg();
            } else {
                message = "位置错误";
            }

            loader.callback.notifyAdFailed(code, message);
        }
    }

    /**
     * Converts the weather result and passes it on to the IdentifyCallback target, keeping success
     * and msg unchanged.
     */
    @Override
    public void onResult(boolean success, String msg, Object data) {
        StkWeather stkWeather = (StkWeather) data;
        // A Gson round trip copies StkWeather into a Weather, with fields matched by their JSON
        // names. Null data passes on null.
        Weather weather = stkWeather != null
                ? GsonUtils.fromJson(GsonUtils.toJson(stkWeather), Weather.class)
                : null;

        IdentifyCallback callback = (IdentifyCallback) this.target;
        // A null target skips the forward silently.
        if (callback != null) {
            callback.onResult(success, msg, weather);
        }
    }

    /**
     * Logs the reward and then sends event 1018 to mGMAd. The extra keys 8017, 8018 and 8019 carry
     * true, the bridge's reward amount and its reward name.
     */
    @Override
    public void onReward(Map map) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
        RewardVideoBridge bridge = (RewardVideoBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();

            AdEventDispatcher.putEvent(1018, array, -99999987, -99999985, Void.class);
            array.put(8017, true);
            array.put(8018, bridge.getRewardAmount());
            array.put(8019, bridge.getRewardName());
            bridge.mGMAd.apply(array);
        }
    }

    /**
     * The video callbacks that do anything only log under the VideoAdBridge target's tag. The
     * others have empty bodies.
     */
    @Override
    public void onVideoClicked() {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoClicked");
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError error) {
    }

    @Override
    public void onVideoInit() {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoLoading: ");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoReady");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoStart");
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(((VideoAdBridge) this.target).tag, "onVideoStop");
    }

    /**
     * Builds a header store with User-Agent and CSeq, plus Session when one is given. CSeq is the
     * decimal text of sequence, so 3 becomes "3".
     */
    public CallbackAdapter(String userAgent, String session, int sequence) {
        // This call has to come first, because it creates the HeaderStore target that putHeader
        // casts to.
        this(6);
        this.putHeader("User-Agent", userAgent);
        this.putHeader("CSeq", String.valueOf(sequence));
        // A null session adds no Session header at all; an empty string would still be stored.
        if (session != null) {
            this.putHeader("Session", session);
        }
    }

    /**
     * Creates a fresh target chosen by kind: a HeaderStore with argument 8 for 6, a ScrollState
     * for 15 and a CopyOnWriteArrayList for 16.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                this.target = new HeaderStore(8);
                break;
            }
            case 15: {
                this.target = new ScrollState();
                break;
            }
            case 16: {
                this.target = new CopyOnWriteArrayList();
                break;
            }
            // Any other kind, including negative values, gets an empty SparseArray.
            default:
                this.target = new SparseArray();
        }
    }
}

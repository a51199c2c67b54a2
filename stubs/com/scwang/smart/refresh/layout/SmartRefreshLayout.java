// Stand-in for SmartRefreshLayout 2.x (its served build has other member names): the layout under
// the shrunk names the code uses. Moves, state changes and colours go through the app's own kernel
// (ad.listener.CallbackAdapter); the default header is the app's refresh.RefreshHeaderView.
package com.scwang.smart.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.listener.CallbackAdapter;
import api.RefreshKernel;
import app.ads.MultiTaskRunnable;
import component.RefreshComponent;
import content.ContentHolder;
import flc.ast.R;
import flc.ast.StkFragment.LoadMoreCallback;
import flc.ast.spinner.SpinnerDrawable;
import holder.FooterHolder;
import holder.HeaderHolder;
import layout.ContentLayoutParams;
import refresh.RefreshHeaderView;
import state.RefreshState;
import state.SpinnerStyle;
import ui.header.ArrowDrawable;
import util.DensityUtils;

public class SmartRefreshLayout extends ViewGroup implements RefreshKernel {
    /** Margins used for a header or footer whose layout params carry none. */
    public static final ViewGroup.MarginLayoutParams P0 = new ViewGroup.MarginLayoutParams(-1, -1);

    /** The spinner: how far the content is pulled, positive down (header), negative up (footer). */
    public int b;
    /** Rebound animation duration (ms) and interpolator. */
    public int f = 300;
    public Interpolator z = new DecelerateInterpolator();
    /** Last touch x. */
    public float j;
    /** Enable refresh (B) and load-more (C); clip header/footer when fixed behind (D, E). */
    public boolean B = true;
    public boolean C;
    public boolean D = true;
    public boolean E = true;
    /** Content follows the header (F) and the footer (G); H with U: footer follows when no more data. */
    public boolean F = true;
    public boolean G = true;
    public boolean H = true;
    /** Pure scroll mode: the content only bounces, no refresh and no load-more. */
    public boolean M;
    /** No more data (T), footer follows it (U), load-more enabled by hand (V). */
    public boolean T;
    public boolean U;
    public boolean V;
    /** Refresh listener (W) and load-more listener (d0). */
    public LoadMoreCallback W;
    public LoadMoreCallback d0;
    /** Ids of views inside the content that move instead of it, for header and footer pulls. */
    public int s = View.NO_ID;
    public int t = View.NO_ID;
    /** Header (j0) and footer (l0) heights, their insets (n0, o0). */
    public int j0;
    public int l0 = DensityUtils.dp2px(60.0F);
    public int n0;
    public int o0;
    /** Max drag (p0 header, q0 footer) and trigger (r0, s0) rates: below 10 a multiple of the height. */
    public float p0 = 2.5F;
    public float q0 = 2.0F;
    public float r0 = 1.0F;
    public float s0 = 1.0F;
    public HeaderHolder u0;
    public FooterHolder v0;
    public ContentHolder w0;
    /** Paint for the header/footer background colours D0/E0. */
    public Paint x0;
    public CallbackAdapter z0 = new CallbackAdapter(this, 0);
    /** State and vice state (the state a pull would be in when the layout itself cannot change). */
    public RefreshState A0 = RefreshState.None;
    public RefreshState B0 = RefreshState.None;
    /** When the last refresh or load opened (ms). */
    public long C0;
    public int D0;
    public int E0;

    private ValueAnimator reboundAnimator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float touchY;
    private boolean dragging;
    private boolean initialized;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The content is the child given in the layout file; the header is the app's default one. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            w0 = new ContentHolder(getChildAt(0));
        }
        RefreshHeaderView header = createHeader(getContext());
        addView(header, new ContentLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        u0 = header;
    }

    private static RefreshHeaderView createHeader(Context context) {
        RefreshHeaderView header = new RefreshHeaderView(context);
        header.pullText = context.getString(R.string.srl_header_pulling);
        header.releaseText = context.getString(R.string.srl_header_release);
        header.secondaryText = context.getString(R.string.srl_header_secondary);
        header.refreshingText = context.getString(R.string.srl_header_refreshing);
        header.loadingText = context.getString(R.string.srl_header_loading);
        header.successText = context.getString(R.string.srl_header_finish);
        header.failureText = context.getString(R.string.srl_header_failed);
        LinearLayout center = new LinearLayout(context);
        center.setId(View.generateViewId());
        center.setOrientation(LinearLayout.VERTICAL);
        header.titleView = new TextView(context);
        header.titleView.setTextSize(16.0F);
        header.titleView.setText(header.pullText);
        header.lastUpdateView = new TextView(context);
        header.lastUpdateView.setTextSize(12.0F);
        header.lastUpdateView.setVisibility(View.GONE);
        center.addView(header.titleView);
        center.addView(header.lastUpdateView);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(center, centerParams);
        header.arrowDrawable = new ArrowDrawable();
        header.arrowView = new ImageView(context);
        header.arrowView.setImageDrawable(header.arrowDrawable);
        header.progressDrawable = new SpinnerDrawable();
        header.progressView = new ImageView(context);
        header.progressView.setImageDrawable(header.progressDrawable);
        header.progressView.setVisibility(View.GONE);
        for (View icon : new View[]{header.arrowView, header.progressView}) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(20.0F), DensityUtils.dp2px(20.0F));
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.LEFT_OF, center.getId());
            params.rightMargin = DensityUtils.dp2px(20.0F);
            header.addView(icon, params);
        }
        header.setAccentColor(0xFF666666);
        return header;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == u0) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                j0 = child.getMeasuredHeight();
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        if (!initialized && u0 != null) {
            initialized = true;
            ((RefreshComponent) u0).onInitialized(z0, j0, (int) (p0 < 10.0F ? p0 * j0 : p0));
        }
    }

    /** The content fills the layout inside its margins; the header waits above the top edge. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == u0) {
                child.layout(0, n0 - j0, child.getMeasuredWidth(), n0);
            } else {
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                child.layout(params.leftMargin, params.topMargin,
                        params.leftMargin + child.getMeasuredWidth(), params.topMargin + child.getMeasuredHeight());
            }
        }
    }

    /**
     * A vertical drag that the content cannot scroll takes over: down pulls the header, up the
     * footer. The spinner follows half the finger distance, up to the max drag heights.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        j = event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            touchY = event.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && w0 != null && A0 == RefreshState.None) {
            float dy = event.getY() - touchY;
            if (!dragging && Math.abs(dy) > touchSlop && (M || (dy > 0 ? B : C))
                    && !w0.view.canScrollVertically(dy > 0 ? -1 : 1)) {
                dragging = true;
                touchY = event.getY();
                z0.onStateChanged(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        if (dragging && action == MotionEvent.ACTION_MOVE) {
            int maxDown = (int) (p0 < 10.0F ? p0 * j0 : p0);
            int maxUp = (int) (q0 < 10.0F ? q0 * l0 : q0);
            int spinner = (int) ((event.getY() - touchY) / 2);
            z0.moveSpinner(Math.max(-maxUp, Math.min(maxDown, spinner)), true);
            return true;
        }
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            overSpinner();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /** On release: a pull past its trigger opens, a shorter one is cancelled, anything else settles. */
    private void overSpinner() {
        if (A0 == RefreshState.PullDownToRefresh) {
            z0.onStateChanged(RefreshState.PullDownCanceled);
        } else if (A0 == RefreshState.PullUpToLoad) {
            z0.onStateChanged(RefreshState.PullUpCanceled);
        } else if (A0 == RefreshState.ReleaseToRefresh) {
            z0.onStateChanged(RefreshState.Refreshing);
        } else if (A0 == RefreshState.ReleaseToLoad) {
            z0.onStateChanged(RefreshState.Loading);
        } else {
            z0.animateTo(0);
        }
    }

    /** Pure scroll mode turns refresh and load-more off whatever enable says. */
    public boolean k(boolean enable) {
        return enable && !M;
    }

    /** Whether the content moves with the given header or footer. */
    public boolean l(boolean enable, Object component) {
        return enable || M || component == null || ((RefreshComponent) component).getSpinnerStyle() == SpinnerStyle.FIXED_BEHIND;
    }

    /** Sets the state and tells the header and footer. */
    public void n(RefreshState state) {
        RefreshState oldState = A0;
        if (oldState != state) {
            A0 = state;
            B0 = state;
            if (u0 != null) {
                ((RefreshComponent) u0).onStateChanged(this, oldState, state);
            }
            if (v0 != null) {
                ((RefreshComponent) v0).onStateChanged(this, oldState, state);
            }
        } else if (B0 != A0) {
            B0 = A0;
        }
    }

    public void setViceState(RefreshState state) {
        if (A0.isDragging && A0.isHeader != state.isHeader) {
            n(RefreshState.None);
        }
        B0 = state;
    }

    /** Animates the spinner to endSpinner through the kernel; null when it is there already. */
    public ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (b == endSpinner) {
            return null;
        }
        if (reboundAnimator != null) {
            reboundAnimator.setDuration(0);
            reboundAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(b, endSpinner);
        reboundAnimator = animator;
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(animation -> z0.moveSpinner((int) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (reboundAnimator == animation) {
                    reboundAnimator = null;
                }
                if (b == 0 && A0 != RefreshState.None && !A0.isOpening && !A0.isDragging) {
                    n(RefreshState.None);
                } else if (A0 != B0) {
                    setViceState(A0);
                }
            }
        });
        animator.start();
        return animator;
    }

    /** Opens the header, then refreshes through W (or finishes by itself after 3 s without one). */
    public void setStateRefreshing(boolean notify) {
        n(RefreshState.RefreshReleased);
        if (u0 != null) {
            ((RefreshComponent) u0).onMoving(this, j0, (int) (p0 < 10.0F ? p0 * j0 : p0));
        }
        whenSettled(g(j0, 0, z, f), () -> {
            C0 = System.currentTimeMillis();
            n(RefreshState.Refreshing);
            if (notify) {
                if (W != null) {
                    W.fragment.onRefresh();
                } else {
                    i(3000, true, Boolean.FALSE);
                }
            }
        });
    }

    /** Opens the footer, then loads more through MultiTaskRunnable(this, 17). */
    public void setStateLoading(boolean notify) {
        n(RefreshState.LoadReleased);
        whenSettled(g(-l0, 0, z, f), () -> {
            C0 = System.currentTimeMillis();
            n(RefreshState.Loading);
            if (notify) {
                new MultiTaskRunnable(this, 17).run();
            }
        });
    }

    private static void whenSettled(ValueAnimator animator, Runnable action) {
        if (animator == null) {
            action.run();
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A zero duration marks an animation cut short by a newer one.
                if (animation.getDuration() != 0) {
                    action.run();
                }
            }
        });
    }

    /** Finishes a refresh. */
    public void i(int delayed, boolean success, Boolean noMoreData) {
        finish(delayed, RefreshState.Refreshing, RefreshState.RefreshFinish, success, noMoreData);
    }

    /** Finishes a load-more. */
    public void h(int delayed, boolean noMoreData) {
        finish(delayed, RefreshState.Loading, RefreshState.LoadFinish, true, noMoreData);
    }

    /**
     * delayed carries the time left for the opening animation in its high 16 bits and the caller's
     * delay in its low 16 bits. Nothing happens unless the layout is still in the opening state.
     */
    private void finish(int delayed, RefreshState opening, RefreshState finishing, boolean success, Boolean noMoreData) {
        handler.postDelayed(() -> {
            if (A0 != opening) {
                return;
            }
            n(finishing);
            if (noMoreData != null) {
                T = noMoreData;
            }
            handler.postDelayed(() -> {
                RefreshComponent component = (RefreshComponent) (opening == RefreshState.Refreshing ? u0 : v0);
                int startDelay = component == null ? 0 : component.onFinish(this, success);
                if (g(0, startDelay, z, f) == null) {
                    n(RefreshState.None);
                }
            }, delayed >> 16);
        }, delayed << 16 >> 16);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ContentLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ContentLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ContentLayoutParams(params);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ContentLayoutParams(getContext(), attrs);
    }
}

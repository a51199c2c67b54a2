/*
 * Base pull-to-refresh header with a title, an arrow and a progress view, each with colorable
 * drawables. onInitialized stores the refresh kernel and asks it to paint the header background in
 * the primary color. setPrimaryColors later updates that color and, through setAccentColor, the
 * text and drawable tint. startAnimation shows and spins the progress view and onFinish hides it,
 * returning finishDelay. onMeasure derives padding from the tallest child. The views must be
 * assigned before these methods run, since most of them dereference the views without null checks.
 */
package ui.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ad.listener.CallbackAdapter;

import flc.ast.spinner.SpinnerBaseDrawable;
import flc.ast.spinner.SpinnerDrawable;

import api.RefreshHost;

import state.SpinnerStyle;

import component.RefreshComponent;

import util.DensityUtils;

/**
 * RefreshHeader base class
 * RefreshHeader 基础类
 */
public abstract class BaseHeader extends RefreshComponent {

    public TextView titleView;
    public ImageView arrowView;
    public ImageView progressView;
    public ArrowDrawable arrowDrawable;
    public SpinnerDrawable progressDrawable;
    /**
     * Value returned by onFinish; 500 by default.
     */
    public int finishDelay = 500;
    public int primaryColor;
    /**
     * True once an accent is set explicitly, so setPrimaryColors will not replace it with its
     * second color.
     */
    public boolean accentSet;
    /**
     * Re-entrancy guard, true only while setPrimaryColors is asking the kernel to repaint, so a
     * nested call skips the background update.
     */
    public boolean settingPrimaryColor;
    public int topPadding = 20;
    public int bottomPadding = 20;
    /**
     * Tallest child's measured height; it stays 0 until the first measure pass, and while it is 0
     * onMeasure also resolves the default padding.
     */
    public int contentHeight = 0;
    public CallbackAdapter kernel;

    public BaseHeader(Context context) {
        super(context, null, 0);
        spinnerStyle = SpinnerStyle.DEFAULT_HEADER;
    }

    @Override
    public final void onMoving(SmartRefreshLayout refreshLayout, int offset, int height) {
        // The kernel calls this form once a pull is released far enough to open (moves go to the
        // five-argument onMoving), so the spinner starts then; startAnimation ignores repeat calls.
        startAnimation(refreshLayout, offset, height);
    }

    @Override
    public int onFinish(RefreshHost refreshLayout, boolean success) {
        // Stops an animatable drawable, or resets the rotation that startAnimation applied to a
        // non-animatable one, then hides the view and returns finishDelay.
        ImageView progress = this.progressView;
        Drawable drawable = progress.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            // A zero duration snaps the rotation back to 0 instead of animating the return.
            progress.animate().rotation(0.0F).setDuration(0L);
        }
        progress.setVisibility(GONE);
        return finishDelay;
    }

    @Override
    public final void startAnimation(RefreshHost refreshLayout, int refreshHeadHeight, int headMaxDragHeight) {
        View progress = this.progressView;
        // Visibility acts as the running flag: the animation starts only while the progress view
        // isn't VISIBLE, so repeat calls leave it running.
        if (progress.getVisibility() != VISIBLE) {
            progress.setVisibility(VISIBLE);
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // Non-animatable drawables spin by view rotation: 36000 degrees over 100000 ms is
                // 100 turns, one per second.
                progress.animate().rotation(36000.0F).setDuration(100000L);
            }
        }
    }

    @Override
    public final void onInitialized(CallbackAdapter kernel, int height, int extendHeight) {
        // The kernel is kept so setPrimaryColors can request repaints after initialization.
        this.kernel = kernel;
        kernel.requestDrawBackgroundFor(this, primaryColor);
    }

    public void setAccentColor(@ColorInt int color) {
        accentSet = true;
        titleView.setTextColor(color);
        SpinnerBaseDrawable drawable = arrowDrawable;
        // The null checks let a subclass leave either drawable unset; invalidating makes the new
        // color draw at once.
        if (drawable != null) {
            drawable.setColor(color);
            arrowView.invalidateDrawable(arrowDrawable);
        }
        drawable = progressDrawable;
        if (drawable != null) {
            drawable.setColor(color);
            progressView.invalidateDrawable(progressDrawable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View arrow = this.arrowView;
        View progress = this.progressView;
        // Cancels pending view animations, including the long rotation from startAnimation, so
        // they don't outlive the window.
        arrow.animate().cancel();
        progress.animate().cancel();

        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass only: a missing top or bottom padding defaults to 20 dp, and clipToPadding is
        // turned off so children can draw into the padding.
        if (contentHeight == 0) {
            topPadding = getPaddingTop();
            bottomPadding = getPaddingBottom();
            if (topPadding == 0 || bottomPadding == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                topPadding = topPadding == 0 ? DensityUtils.dp2px(20.0F) : topPadding;
                bottomPadding = bottomPadding == 0 ? DensityUtils.dp2px(20.0F) : bottomPadding;
                setPadding(paddingLeft, topPadding, paddingRight, bottomPadding);
            }
            setClipToPadding(false);
        }
        // With an exact height shorter than the content, the difference is split as negative
        // padding (80 against 100 gives -10 on each side); an exact height that fits gets zero
        // padding, and any other mode restores the saved padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int headHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (headHeight < contentHeight) {
                int padding = (headHeight - contentHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            setPadding(getPaddingLeft(), topPadding, getPaddingRight(), bottomPadding);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Remember the tallest child as the minimum content height
        if (contentHeight == 0) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                int height = getChildAt(i).getMeasuredHeight();
                if (contentHeight < height) {
                    contentHeight = height;
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // An empty varargs call changes nothing.
        if (colors.length > 0) {
            // A bitmap background is left alone; otherwise the first color becomes primaryColor,
            // and the kernel repaints only if onInitialized has already run.
            if (!(getBackground() instanceof BitmapDrawable) && !settingPrimaryColor) {
                int first = colors[0];
                settingPrimaryColor = true;
                primaryColor = first;
                CallbackAdapter kernel = this.kernel;
                if (kernel != null) {
                    kernel.requestDrawBackgroundFor(this, first);
                }
                settingPrimaryColor = false;
            }
            // Only when no explicit accent exists does the second color become the accent;
            // accentSet is then reset, because setAccentColor sets it, so later calls can change
            // the color again.
            if (!accentSet) {
                if (colors.length > 1) {
                    int secondary = colors[1];
                    setAccentColor(secondary);
                }
                accentSet = false;
            }
        }
    }
}

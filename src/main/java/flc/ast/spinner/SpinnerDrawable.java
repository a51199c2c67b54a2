/*
 * Animated loading spinner of twelve rounded spokes around the centre of its bounds, each drawn
 * more opaque than the one before. start registers this drawable as the listener of a looping
 * ValueAnimator. Each update snaps the animated value to a multiple of 30 degrees, stores it in
 * angle and invalidates, and draw rotates the canvas by angle so the spokes step around. The spoke
 * shape is cached in spokePath and rebuilt only when the size of the bounds changes.
 */
package flc.ast.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public final class SpinnerDrawable extends SpinnerBaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private static final int SPOKES = 12;

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int angle = 0;
    public final Path spokePath = new Path();
    public final ValueAnimator animator;

    public SpinnerDrawable() {
        // With a null interpolator the value rises linearly from 30 to 3600 over 10 s, about ten
        // turns or roughly one per second, then restarts.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Example: bounds 220 px wide give a radius of 10. Each spoke then spans x from 160 to 220
        // at mid height, made of end caps centred at 210 and 170 joined by a rectangle.
        float spokeRadius = Math.max(1f, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - spokeRadius, height / 2f, spokeRadius, Path.Direction.CW);
            spokePath.addRect(
                    width - 5 * spokeRadius, height / 2f - spokeRadius,
                    width - spokeRadius, height / 2f + spokeRadius,
                    Path.Direction.CW
            );
            spokePath.addCircle(width - 5 * spokeRadius, height / 2f, spokeRadius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        // Rotates about the bounds centre. The rotate inside the loop then adds 30 degrees per
        // spoke, so the twelve spokes cover a full circle.
        canvas.rotate(angle, width / 2f, height / 2f);
        for (int i = 0; i < SPOKES; i++) {
            // Alpha starts at 0x55 and grows by 0x11 per spoke, so successive spokes get more
            // opaque; the last spoke's 0x110 is held at 0xFF.
            paint.setAlpha(Math.min(0xFF, 0x11 * (i + 5)));
            canvas.rotate(360f / SPOKES, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        // The running check keeps the listener from being added twice when start is called
        // repeatedly.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Listeners are removed as well as the animation being cancelled, so no further updates
        // reach this drawable after stop.
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // noinspection DataFlowIssue
        final int rawAngle = (int) animation.getAnimatedValue();
        // Snap to whole 30-degree steps so the spokes jump from one position to the next
        angle = rawAngle / 30 * 30;
        invalidateSelf();
    }
}

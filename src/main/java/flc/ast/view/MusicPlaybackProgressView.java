/*
 * Draws a playback bar. A track bitmap is stretched across the width, a translucent rectangle
 * covers the played part, and a thumb bitmap sits at playTime × pixelsPerMs. onMeasure fixes the
 * height to the thumb bitmap and creates thumbRect and playedRect, so it must run before onDraw
 * uses them. setDuration turns the measured width into a pixel-per-millisecond scale, and
 * setPlayTime moves the thumb; both redraw only on a real change.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import flc.ast.R;

import stark.common.basic.utils.DensityUtil;

/**
 * 音乐播放进度条(匹配资源和当前项目样式开发)
 */
public class MusicPlaybackProgressView extends View {
    public long duration;//总时长

    public final Bitmap trackBitmap;//轨道资源
    public final Bitmap thumbBitmap;//进度头资源

    public final int inset;//已播放区域上下内缩距离

    public RectF thumbRect;//进度头矩形区域

    public final Paint paint;//已播放背景画笔

    public RectF playedRect;// 背景矩形区域，展示已播放背景

    public long playTime;//已播放时长

    public float pixelsPerMs; // 每毫秒对应的像素数

    public int viewWidth;

    public MusicPlaybackProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Starting scale of 1 dp per second, used until setDuration can use a measured width.
        pixelsPerMs = (float) DensityUtil.dip2px(1) / 1000;
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_playback_progress_view_thumb);
        trackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_bk_track);
        inset = SizeUtils.dp2px(8f);

        paint = new Paint();
        paint.setColor(Color.parseColor("#80D7E2D9"));
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制轨道
        float h = getHeight();
        float w = getWidth();
        float trackBitmapW = trackBitmap.getWidth();
        float trackBitmapH = trackBitmap.getHeight();
        // Centres the track bitmap vertically, keeping its own height.
        float top = (h - trackBitmapH) / 2;
        RectF rectF = new RectF(0, top, w, top + trackBitmapH);
        canvas.drawBitmap(trackBitmap, null, rectF, null);

        //绘制进度头
        float cx = playTime * pixelsPerMs;
        float thumbBitmapW = thumbBitmap.getWidth();
        thumbRect.left = cx;
        thumbRect.right = cx + thumbBitmapW;

        // Keeps the thumb inside the view by pinning its right edge to the width once it would
        // overflow.
        if (thumbRect.right >= getWidth()) {
            thumbRect.right = getWidth();
            thumbRect.left = getWidth() - thumbBitmapW;
        }

        playedRect.right = cx;
        // At the end, the played area stops where the thumb begins. With a width of 300, a thumb
        // of 20 and cx 310, the right edge becomes 280.
        if (playedRect.right >= getWidth()) {
            playedRect.right = getWidth() - thumbBitmapW;
        }

        // Corner radii of 0 make this a plain rectangle.
        canvas.drawRoundRect(playedRect, 0, 0, paint);
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height is always the thumb bitmap's height, whatever the parent asks for.
        setMeasuredDimension(width, thumbBitmap.getHeight());
        thumbRect = new RectF(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        playedRect = new RectF(thumbRect);
        // The played area is inset 8 dp from the top and bottom of the thumb's height, so it looks
        // thinner than the thumb.
        playedRect.top += inset;
        playedRect.bottom -= inset;
        viewWidth = width;
    }

    public void setDuration(long dur) {
        // Zero, negative and unchanged durations are ignored.
        if (dur <= 0 || duration == dur) {
            return;
        }
        duration = dur;
        // viewWidth is set only in onMeasure. Before the first measure the old scale stays, and a
        // later measure does not recompute it. For example, 600 px over 300000 ms gives 0.002
        // px/ms.
        if (viewWidth > 0) {
            pixelsPerMs = (float) viewWidth * 1.0f / duration;
        }
        invalidate();
    }

    public void setPlayTime(long newTime) {
        if (playTime == newTime) {
            return;
        }
        playTime = newTime;
        invalidate();
    }
}

/*
 * Exposes the clip track's drawing state as public fields: the clip list, sizes, handle bitmaps,
 * and the rectangles for the track, handles, touch areas, borders, masks, labels, duration and
 * selection. This class adds no behaviour; the base class assigns everything, and other code reads
 * or updates the fields directly.
 */
package trackview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import java.util.List;

import track.BaseTrackView;

/**
 * The clip track under the video editor. BaseTrackView's constructor sets every size, bitmap and
 * rectangle below.
 */
public class TrackView extends BaseTrackView {

    public List<TrackModel> clipList;
    public int trackHeight;
    /** Width of 2000 time units (the 54dp cell), in px. */
    public int unitWidth;
    public int smallSpacing;
    public int largeSpacing;
    public Bitmap leftHandleBitmap;
    public Bitmap rightHandleBitmap;
    public Rect bitmapRect;
    public RectF trackRect;
    public RectF leftHandleRect;
    public RectF rightHandleRect;
    public RectF leftTouchRect;
    public RectF rightTouchRect;
    public RectF topBorderRect;
    public RectF bottomBorderRect;
    public RectF selectedRect;
    public RectF leftMaskRect;
    public RectF rightMaskRect;
    public RectF leftLabelRect;
    public RectF rightLabelRect;
    public RectF durationRect;
    public RectF clipRect;
    public int maskColor;
    public int cornerRadius;
    public TrackModel.ClipMode clipMode;
    public int handleWidth;
    public int handleHeight;

    /**
     * Delegates to BaseTrackView, whose constructor assigns the fields above; until it does, they
     * hold Java defaults (null or 0).
     */
    public TrackView(Context context) {
        super(context);
    }
}

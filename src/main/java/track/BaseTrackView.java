/*
 * Base view for a clip track. It measures the screen width, a 54dp minimum height and a
 * per-2000-unit pixel scale, and prepares an anti-aliased paint. Its constructor then casts itself
 * to TrackView and fills that subclass's clip list, sizes, handle bitmaps, drawing rectangles,
 * mask color, corner radius, clip mode and handle sizes. Because of that cast, any subclass other
 * than TrackView throws ClassCastException while it is being constructed.
 */
package track;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.WindowManager;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import flc.ast.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import helper.AppUtils;

import trackview.TrackView;

public abstract class BaseTrackView extends View {
public final String className = getClass().getName();
/** Screen width value */
public final int screenWidth;
public final int minHeight;
public float oneSecondsPx = 0;//一秒代表多少个像素
public final Context context;
/** Paint对象 */
public final Paint paint;
public int index;
public BaseTrackView(Context context) {
  super(context, null, 0);
  this.context = context;
  // The background is fully transparent, so only what the view draws is visible.
  this.setBackgroundColor(Color.parseColor("#00000000"));
  WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
  Point screenSize = new Point();
  windowManager.getDefaultDisplay().getSize(screenSize);
  screenWidth = screenSize.x;
  minHeight = AppUtils.dp2px(context, 54.0F);
  // Spreads 54dp of pixels over 2000 units; for example, 54dp = 162px at 3x density gives 0.081.
  this.oneSecondsPx = AppUtils.dp2px(context, 54.0F) / 2000.0F;
  // Truncates to three decimals, so 0.0825 would become 0.082; the scale never rounds up.
  this.oneSecondsPx = new BigDecimal(oneSecondsPx).setScale(3,
    RoundingMode.DOWN).floatValue();
  paint = new Paint();
  paint.setAntiAlias(true);
  // 初始化子类轨道视图的绘制参数
  TrackView trackView = (TrackView) this;
  trackView.clipList = new ArrayList<>();
  trackView.trackHeight = AppUtils.dp2px(trackView.getContext(), 41.0F);
  // Turns the truncated scale back into pixels for 2000 units, so it matches the 54dp value only
  // up to that truncation; for example, 162px gives 0.081 and then 162 again.
  trackView.unitWidth = (int) (trackView.oneSecondsPx * 2000.0F);
  trackView.smallSpacing = AppUtils.dp2px(trackView.getContext(), 5.0F);
  trackView.largeSpacing = AppUtils.dp2px(trackView.getContext(), 20.0F);
  // Both handle bitmaps are decoded from resources once per view instance.
  trackView.leftHandleBitmap = BitmapFactory.decodeResource(trackView.getResources(), R.mipmap.ic_track_handle_left);
  trackView.rightHandleBitmap = BitmapFactory.decodeResource(trackView.getResources(), R.mipmap.ic_track_handle_right);
  trackView.bitmapRect = new Rect();
  trackView.trackRect = new RectF();
  trackView.leftHandleRect = new RectF();
  trackView.rightHandleRect = new RectF();
  trackView.leftTouchRect = new RectF();
  trackView.rightTouchRect = new RectF();
  trackView.topBorderRect = new RectF();
  trackView.bottomBorderRect = new RectF();
  trackView.selectedRect = new RectF();
  trackView.leftMaskRect = new RectF();
  trackView.rightMaskRect = new RectF();
  trackView.leftLabelRect = new RectF();
  trackView.rightLabelRect = new RectF();
  trackView.durationRect = new RectF();
  trackView.clipRect = new RectF();
  // #80000000 is black at about 50% alpha.
  trackView.maskColor = Color.parseColor("#80000000");
  Context trackContext = trackView.context;
  trackView.cornerRadius = AppUtils.dp2px(trackContext, 9.0F);
  trackView.clipMode = TrackModel.ClipMode.CLIP;
  trackView.handleWidth = AppUtils.dp2px(trackContext, 12.0F);
  trackView.handleHeight = AppUtils.dp2px(trackContext, 32.0F);
}
public float getOneSecondsPx() {
  return oneSecondsPx;
}
}

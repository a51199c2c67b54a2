package component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ad.listener.CallbackAdapter;
import api.RefreshHost;
import api.RefreshKernel;
import state.RefreshState;
import state.SpinnerStyle;

/**
 * Base of the views a refresh layout holds as header or footer. The layout and its kernel
 * (CallbackAdapter) call these hooks; each does nothing until a subclass overrides it.
 */
public abstract class RefreshComponent extends RelativeLayout {
    public SpinnerStyle spinnerStyle = SpinnerStyle.TRANSLATE;

    public RefreshComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getView() {
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public boolean isHorizontalDragSupported() {
        return false;
    }

    public void onHorizontalDrag(int x, float percentX, int width) {
    }

    /**
     * Called once the layout has measured the component, with the kernel that moves it.
     */
    public void onInitialized(CallbackAdapter kernel, int height, int maxDragHeight) {
    }

    /**
     * Every spinner move; percent reaches 1 at the trigger distance.
     */
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /**
     * The pull was released far enough to open (refresh or load).
     */
    public void onMoving(SmartRefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public void startAnimation(RefreshHost refreshLayout, int height, int maxDragHeight) {
    }

    public void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /**
     * Returns the delay in ms before the layout closes the component.
     */
    public int onFinish(RefreshHost refreshLayout, boolean success) {
        return 0;
    }

    /**
     * What the layout calls when an opening finishes; passes on to onFinish(RefreshHost, ...)
     * unless a subclass overrides it.
     */
    public int onFinish(RefreshKernel kernel, boolean success) {
        return onFinish((RefreshHost) kernel, success);
    }

    public void setPrimaryColors(int... colors) {
    }
}

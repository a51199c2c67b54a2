// Stand-in for XPopup (not served): a popup whose content is the layout getImplLayoutId(),
// shown in a PopupWindow below popupInfo.atView (or in the middle of the window without one).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private View implView;
    private PopupWindow popupWindow;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated at the first show. */
    protected void onCreate() {
    }

    /** Called each time the popup closes. */
    protected void onDismiss() {
    }

    /** The root of the inflated getImplLayoutId() layout. */
    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
            onCreate();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return this;
        }
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::onDismiss);
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView != null) {
            popupWindow.showAsDropDown(atView, 0, popupInfo.offsetY);
        } else {
            View anchor = getContext() instanceof android.app.Activity
                    ? ((android.app.Activity) getContext()).getWindow().getDecorView() : this;
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

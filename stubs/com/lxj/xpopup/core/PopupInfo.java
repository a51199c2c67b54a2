// Stand-in for XPopup (not served): the settings a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public boolean isDarkTheme;
    public boolean hasShadowBg;
    public int offsetY;
}

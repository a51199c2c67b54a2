// Stand-in for XPopup (not served): the popup's opening animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}

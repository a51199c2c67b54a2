// Stand-in for XPopup (not served): a popup shown next to the view given by XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }
}

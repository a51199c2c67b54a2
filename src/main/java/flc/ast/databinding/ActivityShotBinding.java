/*
 * Holds the shot screen's five views as final fields, so the activity can update the clock, show
 * or hide the tip and react to the shutter and close buttons without id lookups. The class only
 * stores the views passed to its constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The shot screen: the record clock, the tip above the shutter, the shutter and the close button.
 */
public abstract class ActivityShotBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final FrameLayout tipContainer;
    public final TextView tvTip;
    public final AppCompatImageView ivShot;
    public final AppCompatImageView ivClose;

    public ActivityShotBinding(DataBindingComponent _bindingComponent, View _root, TextView tvTime,
            FrameLayout tipContainer, TextView tvTip, AppCompatImageView ivShot, AppCompatImageView ivClose) {
        // No local fields are observed.
        super((Object) _bindingComponent, _root, 0);
        this.tvTime = tvTime;
        this.tipContainer = tipContainer;
        this.tvTip = tvTip;
        this.ivShot = ivShot;
        this.ivClose = ivClose;
    }
}

/*
 * Holds the set-password screen's views as final fields, so the activity reads them directly
 * instead of looking them up by id. Each view arrives already found in the inflated layout. The
 * class stores each view and adds no behaviour, leaving variables and rebinding to a concrete
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Setting a password: the password field (confirmEdit), the ad containers, the back button
 * (selected in the second step), the next button and the prompt (titleText).
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    public final AppCompatEditText confirmEdit;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final AppCompatImageView ivDeleteButton2;
    public final AppCompatImageView tvNextButton;
    public final TextView titleText;

    /**
     * Every argument is assigned unchanged and none is checked for null, so each view must exist
     * in the layout.
     */
    public ActivitySetPasswordBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText confirmEdit,
            StkEvent1Container event1Container, StkEvent5Container event5Container, AppCompatImageView ivDeleteButton2, AppCompatImageView tvNextButton, TextView titleText) {
        // Passing 0 local fields means no observable object is watched.
        super((Object) _bindingComponent, _root, 0);
        this.confirmEdit = confirmEdit;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivDeleteButton2 = ivDeleteButton2;
        this.tvNextButton = tvNextButton;
        this.titleText = titleText;
    }
}

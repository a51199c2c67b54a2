/*
 * Holds the picture page's views as final fields, plus two variables for a concrete subclass to
 * bind: a click listener and the owning PictureFragment. setClickListener is abstract, so the
 * subclass decides which views get the listener. setFragment only stores the fragment in mFragment
 * and requests no rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.fragment.PictureFragment;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The picture page: event containers, the operation and history containers, the private-album
 * entry, the edit button and the eight tool labels.
 */
public abstract class FragmentPictureBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final FrameLayout operationContainer;
    public final FrameLayout historyContainer;
    public final AppCompatImageView readEnterPasswordTv;
    public final TextView backgroundText;
    public final TextView croppingText;
    public final TextView filterText;
    public final TextView graffitiText;
    public final AppCompatTextView editButton;
    public final TextView removeWatermarkText;
    public final TextView rotateText;
    public final TextView stickerText;
    public final TextView addTextText;

    /**
     * Protected so the concrete subclass can reach them; both stay null until set.
     */
    protected View.OnClickListener mClickListener;
    protected PictureFragment mFragment;

    /**
     * Eight of the views are plain TextViews in a fixed parameter order, so a swapped argument
     * would still compile and wire the wrong label.
     */
    public FragmentPictureBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, StkEvent5Container event5Container, FrameLayout operationContainer,
            FrameLayout historyContainer, AppCompatImageView readEnterPasswordTv, TextView backgroundText,
            TextView croppingText, TextView filterText, TextView graffitiText, AppCompatTextView editButton,
            TextView removeWatermarkText,
            TextView rotateText, TextView stickerText, TextView addTextText) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.operationContainer = operationContainer;
        this.historyContainer = historyContainer;
        this.readEnterPasswordTv = readEnterPasswordTv;
        this.backgroundText = backgroundText;
        this.croppingText = croppingText;
        this.filterText = filterText;
        this.graffitiText = graffitiText;
        this.editButton = editButton;
        this.removeWatermarkText = removeWatermarkText;
        this.rotateText = rotateText;
        this.stickerText = stickerText;
        this.addTextText = addTextText;
    }

    /**
     * Implemented by the concrete subclass, which chooses the views that receive the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public void setFragment(PictureFragment fragment) {
        // Unlike setClickListener, this neither marks the binding dirty nor calls requestRebind.
        mFragment = fragment;
    }
}

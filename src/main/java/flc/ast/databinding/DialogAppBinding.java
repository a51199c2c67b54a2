package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog whose three text actions share one click listener.
 */
public abstract class DialogAppBinding extends ViewDataBinding {

    /**
     * Assign through setClickListener; a direct write skips the dirty flag and rebind, so the
     * views keep the old listener.
     */
    public View.OnClickListener clickListener;

    public DialogAppBinding(DataBindingComponent _bindingComponent, View _root, TextView likeText,
            TextView rateText, TextView shareText)
    {
        // 0 observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.likeText = likeText;
        this.rateText = rateText;
        this.shareText = shareText;
    }

    public final TextView likeText;

    public final TextView rateText;

    public final TextView shareText;

    public abstract void setClickListener(View.OnClickListener clickListener);
}

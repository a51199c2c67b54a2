/*
 * Declares four final text views in share, details, rename, delete order, matching the constructor
 * parameters, plus the listener that the concrete binding spreads across all four.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog whose share, details, rename and delete actions share one click listener.
 */
public abstract class DialogAudioBinding extends ViewDataBinding {

    /**
     * Null until set; assigning it here instead of through setClickListener leaves the views
     * untouched until the next invalidate.
     */
    public View.OnClickListener clickListener;

    public DialogAudioBinding(DataBindingComponent _bindingComponent, View _root, TextView tvShare,
            TextView tvDetails, TextView tvRename, TextView tvDelete)
    {
        super((Object) _bindingComponent, _root, 0);
        this.tvShare = tvShare;
        this.tvDetails = tvDetails;
        this.tvRename = tvRename;
        this.tvDelete = tvDelete;
    }

    public final TextView tvShare;

    public final TextView tvDetails;

    public final TextView tvRename;

    public final TextView tvDelete;

    public abstract void setClickListener(View.OnClickListener clickListener);
}

package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog whose start-record and cancel actions share one click listener.
 */
public abstract class DialogAppRecordBinding extends ViewDataBinding {

    /**
     * Assign through setClickListener so the dirty flag is set and a rebind is requested.
     */
    public View.OnClickListener clickListener;

    public DialogAppRecordBinding(DataBindingComponent _bindingComponent, View _root, TextView startRecordText,
            TextView cancelText)
    {
        // No observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.startRecordText = startRecordText;
        this.cancelText = cancelText;
    }

    public final TextView startRecordText;

    public final TextView cancelText;

    public abstract void setClickListener(View.OnClickListener clickListener);
}

/*
 * Abstract base binding for a dialog with APK share, details and export texts, holding one click
 * listener that the concrete class applies to all three texts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppBinding extends ViewDataBinding {

    /**
     * Written by setClickListener in the subclass; it starts null, so no listener is attached
     * until one is set.
     */
    public View.OnClickListener clickListener;

    public DialogAppBinding(DataBindingComponent _bindingComponent, View _root, TextView tvApkShare,
            TextView tvDetails, TextView tvExport)
    {
        super((Object) _bindingComponent, _root, 0);
        this.tvApkShare = tvApkShare;
        this.tvDetails = tvDetails;
        this.tvExport = tvExport;
    }

    public final TextView tvApkShare;

    public final TextView tvDetails;

    public final TextView tvExport;

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

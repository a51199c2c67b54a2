/*
 * Declares the delete and install text views as final fields and leaves listener handling to the
 * abstract setClickListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog whose delete and install actions share one click listener.
 */
public abstract class DialogAppRecordBinding extends ViewDataBinding {

    /**
     * Plain public field; assigning it directly skips the dirty flag and the rebind that
     * setClickListener performs.
     */
    public View.OnClickListener clickListener;

    public DialogAppRecordBinding(DataBindingComponent _bindingComponent, View _root, TextView tvApkDelete,
            TextView tvInstall)
    {
        // Zero local fields, so no observable is registered for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.tvApkDelete = tvApkDelete;
        this.tvInstall = tvInstall;
    }

    public final TextView tvApkDelete;

    public final TextView tvInstall;

    public abstract void setClickListener(View.OnClickListener clickListener);
}

/*
 * Abstract base binding for an export reminder dialog; it keeps its cancel text, message text and
 * confirm text as final fields and has no variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogExportReminderBinding extends ViewDataBinding {

    public DialogExportReminderBinding(DataBindingComponent _bindingComponent, View _root,
            StkTextView tvCancel, TextView messageText, StkTextView confirmText)
    {
        // No observable local fields are registered.
        super((Object) _bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    public final StkTextView tvCancel;

    public final TextView messageText;

    public final StkTextView confirmText;

}

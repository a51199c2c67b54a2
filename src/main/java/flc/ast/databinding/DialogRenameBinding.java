/*
 * Abstract base binding for a rename dialog; it exposes a name edit field and confirm and cancel
 * texts as final fields, with no bound variables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogRenameBinding extends ViewDataBinding {

    public DialogRenameBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText nameEdit,
            StkTextView confirmText, StkTextView cancelText)
    {
        // The third argument, 0, means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.nameEdit = nameEdit;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public final AppCompatEditText nameEdit;

    public final StkTextView confirmText;

    public final StkTextView cancelText;

}

/*
 * Holds the delete dialog's three views as final fields, taken from the inflated layout and stored
 * with no extra logic. DeleteDialog attaches its click handler to the two buttons and writes the
 * prompt text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Cancel and confirm buttons and the prompt text of the delete dialog.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
    public final StkTextView cancel;

    public final TextView deleteText;

    public final StkTextView confirm;

    public DialogDeleteBinding(DataBindingComponent bindingComponent, View root, StkTextView cancel,
            TextView deleteText, StkTextView confirm) {
        super((Object) bindingComponent, root, 0);
        this.cancel = cancel;
        this.deleteText = deleteText;
        this.confirm = confirm;
    }
}

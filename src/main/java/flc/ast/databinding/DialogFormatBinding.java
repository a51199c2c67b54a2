/*
 * Abstract base binding for a format dialog; it exposes a recycler list, title and confirm texts,
 * and a message text as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class DialogFormatBinding extends ViewDataBinding {

    public DialogFormatBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView listView,
            StkTextView titleText, StkTextView confirmText, TextView messageText)
    {
        // Zero observable fields, so onFieldChange in the subclass never has work to do.
        super((Object) _bindingComponent, _root, 0);
        this.listView = listView;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.messageText = messageText;
    }

    public final RecyclerView listView;

    public final StkTextView titleText;

    public final StkTextView confirmText;

    public final TextView messageText;

}

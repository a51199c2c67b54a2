/*
 * Abstract base binding for a documentation dialog; it holds share, delete and details texts as
 * final fields and a shared click listener that the subclass applies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDocumentationBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public DialogDocumentationBinding(DataBindingComponent _bindingComponent, View _root, TextView tvShare,
            TextView tvDelete, TextView tvDetails)
    {
        super((Object) _bindingComponent, _root, 0);
        this.tvShare = tvShare;
        this.tvDelete = tvDelete;
        this.tvDetails = tvDetails;
    }

    public final TextView tvShare;

    public final TextView tvDelete;

    public final TextView tvDetails;

    /**
     * Implementations must mark the listener dirty and request a rebind so the views pick it up.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog whose record, library, cancel and delete actions share one click listener.
 */
public abstract class DialogAudioBinding extends ViewDataBinding {

    /**
     * Change it only through setClickListener; a direct assignment marks nothing dirty and the
     * views keep the previous listener.
     */
    public View.OnClickListener clickListener;

    public DialogAudioBinding(DataBindingComponent _bindingComponent, View _root, TextView recordText,
            TextView libraryText, TextView cancelText, TextView deleteText)
    {
        // Zero observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.recordText = recordText;
        this.libraryText = libraryText;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
    }

    public final TextView recordText;

    public final TextView libraryText;

    public final TextView cancelText;

    public final TextView deleteText;

    public abstract void setClickListener(View.OnClickListener clickListener);
}

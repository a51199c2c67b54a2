/*
 * Holds the four text views of the file details dialog as final fields for the dialog to fill in.
 * The class stores the views it receives and adds no binding logic.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the file details dialog: name, folder, size, and the time lines.
 */
public abstract class DialogFileInformationBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView pathText;

    public final TextView sizeText;

    public final TextView infoText;

    public DialogFileInformationBinding(DataBindingComponent bindingComponent, View root,
            TextView nameText, TextView pathText, TextView sizeText, TextView infoText) {
        // Zero local fields: no observable data backs these texts.
        super((Object) bindingComponent, root, 0);
        this.nameText = nameText;
        this.pathText = pathText;
        this.sizeText = sizeText;
        this.infoText = infoText;
    }
}

/*
 * Watches the password field of SetPasswordActivity and, after each edit, sets the next button's
 * selected state from the text length; the other two TextWatcher callbacks do nothing.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final SetPasswordActivity activity;

    public PasswordTextWatcher(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The confirm view is enabled only for passwords of 4 to 16 characters.
        boolean longEnough = editable.toString().length() >= 4;
        boolean shortEnough = editable.toString().length() <= 16;
        // For example, a 3-character entry leaves the button unselected, 4 or 16 characters select
        // it, and 17 clears it again.
        activity.mDataBinding.tvNextButton.setSelected((longEnough && shortEnough));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

/*
 * Handles the keyboard action of a text field on one of three screens, picked by mode. Mode 0 runs
 * the determine step on the forgot-password screen, 1 moves to the next step on the set-password
 * screen, and any other value confirms on the security screen. Only the done action triggers the
 * step. The context must be the activity the mode names, or the cast throws.
 */
package flc.ast.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import flc.ast.BaseAc;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final BaseAc context;

    public EditorActionListener(BaseAc context, int mode)
    {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        switch (mode) {
            case 0:
                // Any action other than done is still consumed, because true is returned.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ForgotPasswordActivity.callDetermine((ForgotPasswordActivity)context);
                }
                return true;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SetPasswordActivity.nextStep((SetPasswordActivity)context);
                }
                return true;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SetSecurityActivity.confirm((SetSecurityActivity)context);
                }
                return true;
        }
    }
}

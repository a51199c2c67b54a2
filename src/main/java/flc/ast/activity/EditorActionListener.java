package flc.ast.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import flc.ast.BaseAc;

/**
 * Keyboard action handler for three password screens. The mode picks the screen, and the context
 * must be that activity.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final BaseAc context;

    public EditorActionListener(BaseAc baseAc, int i)
    {
        mode = i;
        context = baseAc;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        switch (mode) {
            case 0:
                // 6 is EditorInfo.IME_ACTION_DONE. Any other action is still consumed, because
                // true is returned.
                if (i == 6) {
                    ForgotPasswordActivity.callDetermine((ForgotPasswordActivity)context);
                }
                return true;
            case 1:
                if (i == 6) {
                    SetPasswordActivity.nextStep((SetPasswordActivity)context);
                }
                return true;
            default:
                if (i == 6) {
                    SetSecurityActivity.confirm((SetSecurityActivity)context);
                }
                return true;
        }
    }
}

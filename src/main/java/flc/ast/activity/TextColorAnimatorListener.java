/*
 * Resets a TextView's text color when an animation ends; both mode branches parse the same white
 * value, so the end color is the same for every mode.
 */
package flc.ast.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.widget.TextView;

public final class TextColorAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final TextView textView;

    public TextColorAnimatorListener(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Color.parseColor turns the #RRGGBB string into an opaque ARGB color int.
                int highlightColor = Color.parseColor("#ffffff");
                textView.setTextColor(highlightColor);
                return;
            default:
                int normalColor = Color.parseColor("#ffffff");
                textView.setTextColor(normalColor);
                return;
        }
    }
}

/*
 * Holds the security-question screen's views as final fields for the activity to read directly:
 * two text inputs, two ad containers and two image buttons. The class only stores what the
 * constructor receives; rebinding and variables belong to a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The security question: the answer, the question, the ad containers, the back button and the
 * confirm button (tvNextButton).
 */
public abstract class ActivitySetSecurityBinding extends ViewDataBinding {
    public final AppCompatEditText etAnswer;
    public final AppCompatEditText etQuestion;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final AppCompatImageView ivDeleteButton2;
    public final AppCompatImageView tvNextButton;

    /**
     * The two inputs arrive answer first, then question. Callers must keep this order, since both
     * have the same type and a swap would still compile.
     */
    public ActivitySetSecurityBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText etAnswer,
            AppCompatEditText etQuestion, StkEvent1Container event1Container, StkEvent5Container event5Container,
            AppCompatImageView ivDeleteButton2, AppCompatImageView tvNextButton) {
        // Zero local fields: nothing observable is tracked, so field changes never trigger a
        // rebind.
        super((Object) _bindingComponent, _root, 0);
        this.etAnswer = etAnswer;
        this.etQuestion = etQuestion;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivDeleteButton2 = ivDeleteButton2;
        this.tvNextButton = tvNextButton;
    }
}

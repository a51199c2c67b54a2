/*
 * Holds the forgot password layout's views as final fields assigned once by the constructor. These
 * are the answer field, the confirm and back images, the question text and two event containers.
 * It declares no variables and no observable fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Forgot password: the stored question and the field for its answer.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    public final AppCompatEditText etAnswer;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivConfirm;
    public final AppCompatTextView tvQuestion;

    public ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatEditText etAnswer, StkEvent1Container event1Container, StkEvent5Container event5Container,
            AppCompatImageView ivBack, AppCompatImageView ivConfirm, AppCompatTextView tvQuestion) {
        // Zero observable local fields are passed to the ViewDataBinding base.
        super((Object) _bindingComponent, _root, 0);
        this.etAnswer = etAnswer;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.tvQuestion = tvQuestion;
    }
}

/*
 * Holds the video page's views as final fields and declares an abstract setClickListener for the
 * concrete binding to implement. Unlike the picture page binding, it keeps no listener or fragment
 * field itself, so the subclass owns that state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/** The video page: the picture page's twin with the format conversion entry in place of the tools. */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final FrameLayout operationContainer;
    public final FrameLayout historyContainer;
    public final AppCompatImageView readEnterPasswordTv;
    public final TextView formatConversionText;
    public final AppCompatTextView editButton;

    /**
     * Views are stored exactly as passed. Callers must keep the parameter order, since the two
     * FrameLayouts share a type and a swap would still compile.
     */
    public FragmentVideoBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, FrameLayout operationContainer, FrameLayout historyContainer,
            AppCompatImageView readEnterPasswordTv, TextView formatConversionText, AppCompatTextView editButton) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.operationContainer = operationContainer;
        this.historyContainer = historyContainer;
        this.readEnterPasswordTv = readEnterPasswordTv;
        this.formatConversionText = formatConversionText;
        this.editButton = editButton;
    }

    /**
     * Call it to replace the listener; the concrete binding decides when the views receive it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

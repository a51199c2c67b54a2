/*
 * Abstract base binding that holds an event container and a left and a right frame as public final
 * fields for subclasses and callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * DataBinding base 基本的管理页面。
 */
public abstract class ActivityBaseManageBinding extends ViewDataBinding {

    public final StkEvent1Container event1Container;

    public final FrameLayout leftLayout;

    public final FrameLayout rightLayout;

    public ActivityBaseManageBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container
        , FrameLayout leftLayout
        , FrameLayout rightLayout
        ) {
        // The last argument is the number of local observable fields. Here it is 0, so the binding
        // watches no fields.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

}

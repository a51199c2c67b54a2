/*
 * Holds the home screen's page container, bottom bar and three tab texts, each as a final field
 * set once by the constructor. No observable fields are declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The home screen: the page container and the bottom bar with one tab per page. */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout pageContainer;
    public final LinearLayout bottomBar;
    public final TextView tvFileTab;
    public final TextView tvVideoTab;
    public final TextView tvPictureTab;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout pageContainer,
            LinearLayout bottomBar, TextView tvFileTab, TextView tvVideoTab, TextView tvPictureTab) {
        // Unlike the other bindings it passes the component without an Object cast, and it
        // declares zero observable fields.
        super(bindingComponent, root, 0);
        this.pageContainer = pageContainer;
        this.bottomBar = bottomBar;
        this.tvFileTab = tvFileTab;
        this.tvVideoTab = tvVideoTab;
        this.tvPictureTab = tvPictureTab;
    }
}

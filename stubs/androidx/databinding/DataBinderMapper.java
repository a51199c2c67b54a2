// Stand-in for Google's data-binding runtime (not served): builds a binding for a layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layoutName);
}

// Stand-in for Google's data-binding runtime (not served): inflates and binds layouts through the
// app's mapper (flc.ast.DataBinderMapperImpl, what the data-binding compiler would generate).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private static DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                // Made by reflection and kept; if that fails, each call throws
                // IllegalStateException, unlike the library's generated mapper.
                sMapper = (DataBinderMapper) Class.forName("flc.ast.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return sMapper;
    }

    private static ViewDataBinding create(View root, String layoutName) {
        // The layout is named here by its resource entry name, while the library's mapper takes
        // the layout id.
        ViewDataBinding binding = mapper().getDataBinder(null, root, layoutName);
        if (ViewDataBinding.getBinding(root) == null) binding.setRootTag(root);
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) return (T) existing;
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout: tag " + tag);
        }
        String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
        return (T) create(root, name);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) parent.addView(root);
        return (T) create(root, inflater.getContext().getResources().getResourceEntryName(layoutId));
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        T binding = inflate(activity.getLayoutInflater(), layoutId, null, false);
        activity.setContentView(binding.getRoot());
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}

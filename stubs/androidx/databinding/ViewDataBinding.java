// Stand-in for Google's data-binding runtime (not served): holds the root, runs executeBindings() of
// the generated Impl classes when a rebind is requested, and maps tagged views as mapBindings does.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    /**
     * Bindings sit in a weak map keyed by view, while the library keeps each one in the view's own
     * tag.
     */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    private final View mRoot;
    private boolean mExecuting;
    private ViewDataBinding mContainingBinding;

    /**
     * The component and field count are dropped here, while the library keeps both and sets up
     * that many observer slots.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : sBindings.get(view);
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // This runs at once on the calling thread, while the library posts it to the next frame,
        // batching changes.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        // A rebind asked for during executeBindings is dropped here, while the library runs
        // another pass.
        if (mExecuting || !hasPendingBindings()) return;
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindings();
    }

    /** Nothing here observes LiveData, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /**
     * This does nothing, while the library's binding notifies its registered property callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Slots the views of a layout: root (0), tag "binding_N" (N), ids in viewsWithIds, included layouts. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = 0;
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring(8));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (includes != null && index >= 0 && childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                String name = ((String) childTag).substring(7, ((String) childTag).lastIndexOf('_'));
                int k = includes.indexOf(index, name);
                if (k >= 0) {
                    bindings[includes.indexes[index][k]] = DataBindingUtil.bind(child);
                    continue;
                }
            }
            mapBindings(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int indexOf(int index, String name) {
            if (layouts[index] == null) return -1;
            for (int i = 0; i < layouts[index].length; i++) if (layouts[index][i].equals(name)) return i;
            return -1;
        }
    }
}

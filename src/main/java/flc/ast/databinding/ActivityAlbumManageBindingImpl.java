/*
 * Binds an album-management layout that holds an included select-head layout inside a sticky head
 * container. The outer binding forwards invalidation, the pending check, the lifecycle owner and
 * execution to the included ItemSelectHeadBinding, so the two rebind together. A change reported
 * by the included binding sets bit 0x1 on this one.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

public class ActivityAlbumManageBindingImpl extends ActivityAlbumManageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root in 0, the sticky head container in 1, the included head in 2, and
        // the five id-mapped views in 3 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 1, uses layout item_select_head and is placed
        // in slot 2.
        sIncludes.setIncludes(1, new String[]{"item_select_head"}, new int[]{2}, new int[]{R.layout.item_select_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.rvAlbum, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
        sViewsWithIds.put(R.id.ivAdd, 6);
        sViewsWithIds.put(R.id.flOperation, 7);
    }

    // bit 0x1: included head binding changed, bit 0x2: full rebind
    public long mDirtyFlags = -1;

    public ActivityAlbumManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAlbumManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (stark.common.basic.view.container.StkEvent1Container) bindings[3], (stark.common.basic.view.container.StkEvent5Container) bindings[5], (android.widget.FrameLayout) bindings[7], (flc.ast.databinding.ItemSelectHeadBinding) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[4], (flc.ast.view.StickyHeadContainer) bindings[1]);
        // Links the included head binding to this one as its container.
        setContainedBinding(selectHead);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        stickyHeadContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The head is invalidated too, so a full rebind also refreshes the included layout.
        selectHead.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included head counts as pending here, even when this binding's own
        // flags are clear.
        if (selectHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included head binding
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 marks bit 0x1 and reports a change. Any other field id on the head is ignored
        // and reports none.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head gets the same lifecycle owner as this binding.
        selectHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the included head runs its own pending bindings. This
        // binding sets no view itself.
        executeBindingsOn(selectHead);
    }
}

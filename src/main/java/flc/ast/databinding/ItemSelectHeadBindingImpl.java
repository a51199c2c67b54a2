/*
 * Backs a select-list head row whose layout declares no variables, so no data reaches its views.
 * Three views are found through the id map, and the dirty flag only marks a pending pass that
 * executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class ItemSelectHeadBindingImpl extends ItemSelectHeadBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 3 are keyed by raw resource ids rather than R constants; the values must
        // match the layout's view ids exactly.
        viewIdMap.put(2131363412, 1);
        viewIdMap.put(2131363727, 2);
        viewIdMap.put(2131362421, 3);
    }

    public ItemSelectHeadBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView layoutSelectAll,
            TextView tvTitle) {
        super(bindingComponent, root, layoutSelectAll, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it makes hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // There is nothing to store, so every id is reported as set.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

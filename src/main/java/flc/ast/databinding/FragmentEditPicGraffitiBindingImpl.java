/*
 * Holds two image views, two seek bars and a recycler view, with no variables or expressions. The
 * binding cycle only tracks whether a rebind is pending: invalidateAll sets bit 0 and requests
 * one, and executeBindings clears the bit without changing any of the five views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentEditPicGraffitiBindingImpl extends FragmentEditPicGraffitiBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five entries map to indices 1 through 5, one for each view passed to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362404, 1);
        sViewsWithIds.put(2131362413, 2);
        sViewsWithIds.put(2131363451, 3);
        sViewsWithIds.put(2131363450, 4);
        sViewsWithIds.put(2131363426, 5);
    }

    public FragmentEditPicGraffitiBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, RecyclerView recyclerView, AppCompatSeekBar firstSeekBar,
            AppCompatSeekBar secondSeekBar) {
        super(bindingComponent, root, firstImage, secondImage, recyclerView, firstSeekBar, secondSeekBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply to the views; only the flag is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

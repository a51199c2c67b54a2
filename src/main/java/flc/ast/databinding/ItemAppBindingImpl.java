package flc.ast.databinding;

import util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import file.model.AppFileInfo;

import stark.common.basic.view.RoundImageView;

/**
 * Binds one AppFileInfo to a row. Bit 0x1 marks a new app and bit 0x2 a full invalidate;
 * either one rebinds every view.
 */
public class ItemAppBindingImpl extends ItemAppBinding  {

    /**
     * Maps a layout view id to its slot in the bindings array, for views that carry no binding
     * expression.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAppMore, 6);
    }

    public ItemAppBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView mboundView1,
            TextView labelText, TextView descText, TextView detailText, TextView tagText) {
        super(bindingComponent, root, mboundView1, labelText, descText, detailText, tagText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here: 0x2 lies inside the 0x3 mask, so
                // all views are rebound whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same monitor that setVariable and executeBindings use for the flags.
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
        // Only variable id 3 is accepted; any other id returns false and leaves the flags
        // untouched.
        if (3 == variableId) {
            this.mApp = (AppFileInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setVariable arriving mid-pass sets fresh
            // bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appSizeText = null;
        java.lang.String appFileName = null;
        java.lang.String appVersionName = null;
        java.lang.String appAppName = null;
        java.lang.Object appVersionNameIcon = null;
        AppFileInfo app = mApp;

        // getAppIcon below sits outside the null check, so it also runs with a null argument when
        // app is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null app every string stays null, so the row is cleared rather than
                // left showing the previous item.
                if (app != null) {
                    // read app.sizeText
                    appSizeText = app.sizeText;
                    // read app.fileName
                    appFileName = app.fileName;
                    // read app.versionName
                    appVersionName = app.versionName;
                    // read app.appName
                    appAppName = app.appName;
                }

                // read com.blankj.utilcode.util.AppUtils.getAppIcon(app.versionName)
                appVersionNameIcon = com.blankj.utilcode.util.AppUtils.getAppIcon(appVersionName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtils.loadImage(this.imageView, appVersionNameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, appVersionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, appFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, appSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, appAppName);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): null
    flag mapping end*/
}

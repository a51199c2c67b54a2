/*
 * Binds one AeExportFileInfo to an export-record row. setVariable stores the record under id 3 and
 * sets bit 0x1, while invalidateAll sets bit 0x2; each then requests a rebind. executeBindings
 * later takes and clears these flags under the object's lock, reads the record's fields and writes
 * them to the views. mDirtyFlags is the state shared by all four methods, and every access to it
 * is guarded by that same monitor.
 */
package flc.ast.databinding;

import util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import file.model.AeExportFileInfo;

import stark.common.basic.view.RoundImageView;

public class ItemAppRecordBindingImpl extends ItemAppRecordBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Reserves slot 7 for the more-button id; no binding expression uses that view here.
        viewIdMap.put(R.id.ivAppRecordMore, 7);
    }

    public ItemAppRecordBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView imageView,
            TextView titleView, TextView dateView, TextView durationView, TextView sizeView, TextView pathView) {
        super(bindingComponent, root, imageView, titleView, dateView, durationView, sizeView, pathView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 mask in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted, and any other id returns false with the flags untouched. A value
        // that is not an AeExportFileInfo throws ClassCastException at the cast.
        if (3 == variableId) {
            this.mInfo = (AeExportFileInfo) variable;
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
            // Copying and clearing under the lock means a setVariable arriving during the view
            // writes sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoVersionName = null;
        java.lang.String infoSizeText = null;
        java.lang.String infoFileName = null;
        java.lang.String infoExportDate = null;
        java.lang.String infoPackageName = null;
        java.lang.Object infoPackageNameIcon = null;
        AeExportFileInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record all five strings stay null, so the row is cleared instead of
                // keeping the previous item; getAppIcon below still runs, then with a null package
                // name.
                if (info != null) {
                    // read info.versionName
                    infoVersionName = info.versionName;
                    // read info.sizeText
                    infoSizeText = info.sizeText;
                    // read info.fileName
                    infoFileName = info.fileName;
                    // read info.exportDate
                    infoExportDate = info.exportDate;
                    // read info.packageName
                    infoPackageName = info.packageName;
                }

                // read com.blankj.utilcode.util.AppUtils.getAppIcon(info.packageName)
                infoPackageNameIcon = com.blankj.utilcode.util.AppUtils.getAppIcon(infoPackageName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtils.loadImage(this.imageView, infoPackageNameIcon);
            // The title shows packageName and pathView shows versionName, so a record with "a.b"
            // and "1.2" shows "a.b" as the title and "1.2" in pathView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, infoExportDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, infoFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, infoSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathView, infoVersionName);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}

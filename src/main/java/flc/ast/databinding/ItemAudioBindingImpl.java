/*
 * Binds one StringFileInfo to an audio row. setVariable under id 3 sets bit 0x1 and invalidateAll
 * sets 0x2; either bit passes the 0x3 mask, so any change rewrites all three text views.
 * executeBindings swaps the flags out under the lock before touching views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import file.model.FileInfo;
import file.model.StringFileInfo;

public class ItemAudioBindingImpl extends ItemAudioBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Four views get lookup slots 4 to 7 after the three bound text views; none of them
        // appears in a binding expression.
        viewIdMap.put(R.id.ivAudioMore, 4);
        viewIdMap.put(R.id.audioBg, 5);
        viewIdMap.put(R.id.audioRoot, 6);
        viewIdMap.put(R.id.ivAudioSelect, 7);
    }

    public ItemAudioBindingImpl(DataBindingComponent bindingComponent, View root, TextView nameView,
            TextView durationView, TextView sizeView) {
        super(bindingComponent, root, nameView, durationView, sizeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 replaces a pending 0x1, which is harmless because both bits
                // trigger the same full rebind.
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
        // Ids other than 3 return false and leave mAudio alone; a non-StringFileInfo value fails
        // the cast.
        if (3 == variableId) {
            this.mAudio = (StringFileInfo) variable;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioFileName = null;
        java.lang.String audioSizeText = null;
        // The item is read through its FileInfo supertype, which is where fileName, sizeText and
        // dateText are declared.
        FileInfo audio = mAudio;
        java.lang.String audioDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three strings null, which clears the row's text.
                if (audio != null) {
                    // read audio.fileName
                    audioFileName = audio.fileName;
                    // read audio.sizeText
                    audioSizeText = audio.sizeText;
                    // read audio.dateText
                    audioDateText = audio.dateText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, audioFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, audioSizeText);
            // durationView receives dateText, so it shows the item's date string, not a computed
            // length.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, audioDateText);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): audio
        flag 1 (0x2L): null
    flag mapping end*/
}

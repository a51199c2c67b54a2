// Stand-in for the maker's camera kit (not served): binding of the photo preview screen; a is the
// photo view (shrunk name).
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class ActivityCkPicPreviewBinding extends ViewDataBinding {

    public final ImageView a;

    public ActivityCkPicPreviewBinding(View root, ImageView a) {
        super(null, root, 0);
        this.a = a;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

// Stand-in for the maker's camera kit (not served): binding of the camera screen; h is the record
// time text (shrunk name).
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ActivityCkCameraBinding extends ViewDataBinding {

    public final TextView h;

    public ActivityCkCameraBinding(View root, TextView h) {
        super(null, root, 0);
        this.h = h;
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

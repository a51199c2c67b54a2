// Stand-in for the maker's camera kit (not served): base activity of the kit's screens, holding
// their data binding; a click on the kit's list selects that entry.
package com.stark.camera.kit;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.camera.kit.adapter.CameraKitAdapter;

public abstract class BaseCameraKitActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    public DB mDataBinding;

    public static void onKitItemClick(BaseCameraKitActivity<?> activity, CameraKitAdapter kitAdapter,
                                      BaseQuickAdapter<?, ?> adapter, View view, int position) {
        kitAdapter.selectedPosition = position;
        kitAdapter.notifyDataSetChanged();
    }
}

package flc.ast.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Base for the app's bottom dialogs. It sets the window's y offset from SizeUtils.dp2px(41f) before the base
 * class builds the layout params.
 */
public abstract class MyBaseSmartDialog<DB extends ViewDataBinding> extends BaseSmartDialog<DB> {

    @Override
    public WindowManager.LayoutParams configWindowAttribute() {
        getWindow().getAttributes().y = SizeUtils.dp2px(41f);
        return super.configWindowAttribute();
    }

    public MyBaseSmartDialog(@NonNull Context context) {
        super(context);
    }
}

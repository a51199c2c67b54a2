/*
 * Reports a running format conversion to the conversion screen. Progress rewrites the dialog text.
 * Failure closes the dialog and shows a failure toast. Success hands the output path and the
 * chosen name to a background save step.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import convert.OnConvertListener;

import stark.common.basic.utils.RxUtil;

public final class FormatConversionCallback implements OnConvertListener {
    public final FormatConversionActivity activity;
    public final String name;

    public FormatConversionCallback(FormatConversionActivity activity, String name)
    {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void onFailure()
    {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.format_conversion_fail);
    }

    @Override
    public final void onProgress(int progress)
    {
        // The progress number and a percent sign are both passed as format arguments to the string
        // resource.
        activity.showDialog(activity.getString(R.string.format_conversion_ing, new Object[] {
                progress, "%"
        }));
    }

    @Override
    public final void onSuccess(String outputPath)
    {
        RxUtil.create(new FormatConversionSaveCallback(this, outputPath));
    }
}

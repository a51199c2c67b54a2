package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Renames the converted file to the requested name, copies it into format_conversion and to public
 * storage once renamed, then emits the rename result.
 */
public final class FormatConversionSaveCallback implements RxUtil.Callback {
    public final FormatConversionCallback parent;
    public final String path;

    public FormatConversionSaveCallback(FormatConversionCallback formatconversioncallback, String s)
    {
        parent = formatconversioncallback;
        path = s;
    }

    @Override
    public final void accept(Object obj)
    {
        Boolean renamed = (Boolean) obj;
        FormatConversionCallback formatconversioncallback = parent;
        formatconversioncallback.activity.dismissDialog();
        FormatConversionActivity formatconversionactivity = formatconversioncallback.activity;
        // A failed rename keeps the screen open, so the user can pick another name.
        if (renamed) {
            ToastUtils.showShort(formatconversionactivity.getString(R.string.format_conversion_success));
            formatconversionactivity.finish();
        } else {
            ToastUtils.showShort(R.string.format_conversion_fail);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableemitter)
    {
        boolean flag;
        FormatConversionCallback formatconversioncallback = parent;
        // The target name is the parent's path plus the suffix of the chosen format.
        String s = formatconversioncallback.path + FormatConversionActivity.sVideoFormat.getSuffix();
        String s1 = path;
        File file = FileUtils.getFileByPath(s1);
        // flag is false when the source is null or missing, or when StringUtils.isSpace(s) holds.
        if (file != null && file.exists() && !StringUtils.isSpace(s)) {
            // If the name already matches, there is nothing to rename and flag is true. Otherwise
            // an existing file with the new name blocks the rename, so nothing is overwritten.
            if (!s.equals(file.getName())) {
                File file1 = new File((new StringBuilder()).append(file.getParent()).append(File.separator).append(s).toString());
                if (file1.exists() || !file.renameTo(file1)) {
                    flag = false;
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }
        } else {
            flag = false;
        }
        // Only a renamed file is copied. From here on, it is addressed by the new name in the
        // source's folder.
        if (flag) {
            s1 = FileUtils.getDirName(s1) + s;
            FileUtils.copy(s1, FileUtil.generateFilePathByName("/format_conversion", s));
            FileP2pUtil.copyPrivateVideoToPublic(formatconversioncallback.activity.mContext, s1);
        }
        observableemitter.onNext(flag);
    }
}

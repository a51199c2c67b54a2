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

    public FormatConversionSaveCallback(FormatConversionCallback parent, String path)
    {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public final void accept(Object obj)
    {
        Boolean renamed = (Boolean) obj;
        parent.activity.dismissDialog();
        FormatConversionActivity activity = parent.activity;
        // A failed rename keeps the screen open, so the user can pick another name.
        if (renamed) {
            ToastUtils.showShort(activity.getString(R.string.format_conversion_success));
            activity.finish();
        } else {
            ToastUtils.showShort(R.string.format_conversion_fail);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        boolean renamed;
        // The target name is the parent's name plus the suffix of the chosen format.
        String newName = parent.name + FormatConversionActivity.sVideoFormat.getSuffix();
        String filePath = path;
        File file = FileUtils.getFileByPath(filePath);
        // renamed is false when the source is null or missing, or when StringUtils.isSpace(newName)
        // holds.
        if (file != null && file.exists() && !StringUtils.isSpace(newName)) {
            // If the name already matches, there is nothing to rename and renamed is true.
            // Otherwise an existing file with the new name blocks the rename, so nothing is
            // overwritten.
            if (!newName.equals(file.getName())) {
                File newFile = new File((new StringBuilder()).append(file.getParent()).append(File.separator).append(newName).toString());
                if (newFile.exists() || !file.renameTo(newFile)) {
                    renamed = false;
                } else {
                    renamed = true;
                }
            } else {
                renamed = true;
            }
        } else {
            renamed = false;
        }
        // Only a renamed file is copied. From here on, it is addressed by the new name in the
        // source's folder.
        if (renamed) {
            filePath = FileUtils.getDirName(filePath) + newName;
            FileUtils.copy(filePath, FileUtil.generateFilePathByName("/format_conversion", newName));
            FileP2pUtil.copyPrivateVideoToPublic(parent.activity.mContext, filePath);
        }
        emitter.onNext(renamed);
    }
}

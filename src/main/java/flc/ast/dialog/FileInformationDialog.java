/*
 * Bottom sheet that shows the name, folder, size and modification time of the file at the path
 * given to setCurrentFile. That call must come before initView fills the views. Touching outside
 * the sheet dismisses it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;
import flc.ast.databinding.DialogFileInformationBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileInformationDialog extends MyBaseSmartDialog<DialogFileInformationBinding> {

    // 文件路径
    private String fileInformationPath;

    public FileInformationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_information;
    }

    @Override
    public void initView(View view) {
        // 文件名称
        mDataBinding.nameText.setText(FileUtils.getFileName(fileInformationPath));
        // 文件路径
        mDataBinding.pathText.setText(FileUtils.getDirName(fileInformationPath));
        // 文件大小
        mDataBinding.sizeText.setText(FileUtils.getSize(FileUtils.getFileByPath(fileInformationPath)));

        File file = FileUtils.getFileByPath(fileInformationPath);

        // 获得文件信息
        long lastModified = (file == null ? -1 : file.lastModified());

        String timeContent = TimeUtils.millis2String(lastModified, getContext().getString(R.string.text_file_time_pattern));
        // 文件日期及星期
        Date date=new Date(lastModified);
        // The weekday is formatted with a fixed Chinese locale, not the device locale.
        SimpleDateFormat weekdayFormat=new SimpleDateFormat( "E", Locale.CHINA);
        String weekday=weekdayFormat.format(date);
        // Only the minutes and seconds of the modification time are used here; for example,
        // 14:30:05 gives 30:05.
        String minuteSecond = TimeUtils.millis2String(lastModified, "mm:ss");//mm:ss

        // The first line is the pattern-formatted time, and the second is the weekday, three
        // spaces and the minutes and seconds.
        mDataBinding.infoText.setText(timeContent + "\n" + weekday + "   " + minuteSecond);

    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public void setCurrentFile(String path) {
        this.fileInformationPath = path;
    }
}

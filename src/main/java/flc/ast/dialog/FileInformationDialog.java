package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.k_2;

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

    /**
     * setCurrentFile must be called before initView runs, since every field here is derived from
     * that path.
     */
    @Override
    public void initView(View view) {
        // 文件名称
        mDataBinding.nameText.setText(k_2.m(fileInformationPath));
        // 文件路径
        mDataBinding.pathText.setText(k_2.j(fileInformationPath));
        // 文件大小
        mDataBinding.sizeText.setText(k_2.p(k_2.k(fileInformationPath)));

        File file = k_2.k(fileInformationPath);

        // 获得文件信息
        long lastModified = (file == null ? -1 : file.lastModified());

        String timeContent = P_2.a(lastModified, getContext().getString(R.string.text_file_time_pattern));
        // 文件日期及星期
        Date date=new Date(lastModified);
        // The weekday name is always formatted with the Chinese locale, whatever the device locale
        // is.
        SimpleDateFormat sdf1=new SimpleDateFormat( "E", Locale.CHINA);
        String dateString=sdf1.format(date);
        // This pattern gives only minutes and seconds within the hour, not a duration.
        String minuteSecond = P_2.a(lastModified, "mm:ss");//mm:ss

        mDataBinding.infoText.setText(timeContent + "\n" + dateString + "   " + minuteSecond);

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

/*
 * Hosts an image editor where each tool is a fragment shown by tag inside fragmentContainer. The
 * edited result is then saved twice, as a JPEG in the app's image_editing folder and as a copy in
 * the device's DCIM album. The launch extras give the title, the image path and the tag of the
 * first tool. initView exposes the editor views as public fields for the tool fragments and starts
 * loading the picture through PictureLoadCallback. The confirm action (onClickEnd) tells the
 * visible tool to apply. A tool that produces a new bitmap passes it to changeMainBitmap, which
 * displays it, hides the tools and calls save, and save always finishes the activity.
 */
package flc.ast.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BaseAc;
import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.databinding.ActivityPictureEditBinding;
import zoom.DisplayMode;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureEditActivity extends BaseAc<ActivityPictureEditBinding> {
    public FrameLayout mBackground;
    public CropImageView mCropView;
    private String mCurrentTag;
    private String mImgPath;
    public ImageViewTouch mImgView;
    public MosaicPaintView mMosaicPaintView;
    public CustomPaintView mPaintView;
    /**
     * The current result image. Helper classes set it through setRetBitmap, and changeMainBitmap
     * replaces it; save writes it out.
     */
    private Bitmap mRetBitmap;
    public RotateImageView mRotateView;
    public StickerView mStickerView;
    public TextStickerView mTextStickerView;
    private String mTitleText;
    public com.isseiaoki.simplecropview.CropImageView mWatermarkImageView;

    // Static accessors for the helper classes that work on this activity's private state.
    public static String currentTagOf(PictureEditActivity activity) {
        return activity.mCurrentTag;
    }

    public static void goTo(Context context, String title, String imgPath, String tag) {
        Intent intent = new Intent(context, PictureEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", imgPath);
        intent.putExtra("type", tag);
        context.startActivity(intent);
    }

    public static String imgPathOf(PictureEditActivity activity) {
        return activity.mImgPath;
    }

    public static void setRetBitmap(PictureEditActivity activity, Bitmap bitmap) {
        activity.mRetBitmap = bitmap;
    }

    public static void callShowFragment(PictureEditActivity activity, String tag) {
        activity.showFragment(tag);
    }

    private void save() {
        Bitmap bitmap = this.mRetBitmap;
        // First copy: a generated .jpeg path under the app's image_editing folder.
        String filePath = FileUtil.generateFilePath("/image_editing", ".jpeg");
        Bitmap.CompressFormat mediaFormat = Bitmap.CompressFormat.JPEG;
        ImageUtils.save(bitmap, FileUtils.getFileByPath(filePath), mediaFormat);
        bitmap = this.mRetBitmap;
        String rootPath = "";

        if (TextUtils.isEmpty(rootPath)) {
            // rootPath starts empty, so the album subfolder is always the app's package name.
            rootPath = Utils.getApp().getPackageName();
        }

        String mediaFmt;
        if (mediaFormat.equals(mediaFormat)) {
            mediaFmt = "JPG";
        } else {
            mediaFmt = mediaFormat.name();
        }

        // The album file is named from the current time in milliseconds plus "_100.JPG".
        String name = System.currentTimeMillis() + "_100." + mediaFmt;
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29, a missing storage permission only logs. The success toast and finish
            // below still run.
            if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Log.e("ImageUtils", "save to album need storage permission");
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), rootPath + "/" + name);
                if (ImageUtils.save(bitmap, file, mediaFormat) && file.exists()) {
                    // The scanner broadcast makes the new file show up in gallery apps.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                    Utils.getApp().sendBroadcast(intent);
                }
            }
        } else {
            ContentValues values = new ContentValues();
            values.put("_display_name", name);
            values.put("mime_type", "image/*");
            Uri external = Environment.getExternalStorageState().equals("mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            values.put("relative_path", Environment.DIRECTORY_DCIM + "/" + rootPath);
            // The row is marked pending while bytes are written, then cleared to 0 so the image
            // becomes visible only once complete.
            values.put("is_pending", Integer.valueOf(1));
            Uri uri = Utils.getApp().getContentResolver().insert(external, values);
            if (uri != null) {
                OutputStream fos = null;
                try {
                    fos = Utils.getApp().getContentResolver().openOutputStream(uri);
                    bitmap.compress(mediaFormat, 100, fos);
                    values.clear();
                    values.put("is_pending", Integer.valueOf(0));
                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                    FileUtils.notifySystemToScan(UriUtils.uri2File(uri));
                } catch (Exception e) {
                    // On a write failure, the half-created MediaStore row is deleted so no empty
                    // entry is left behind.
                    Utils.getApp().getContentResolver().delete(uri, null, null);
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
        ToastUtils.showShort(R.string.edit_save_success);
        finish();
    }

    /**
     * mCurrentTag is updated even when no fragment exists for the tag, in which case the method
     * returns without changing what is shown.
     */
    private void showFragment(String tag) {
        this.mCurrentTag = tag;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = BasePictureEditFragment.getFragment(tag);
            if (fragment == null) {
                return;
            }
            FragmentUtils.add(getSupportFragmentManager(), fragment, this.mDataBinding.fragmentContainer.getId(), tag);
        }
        // All fragments in the manager are hidden before the chosen one is shown, so only one tool
        // is visible at a time.
        FragmentUtils.hide(getSupportFragmentManager());
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        // Marks the fragment as visible in the arguments FragmentUtils keeps for its hide/show
        // state.
        bundle.putBoolean("args_is_hide", false);
        FragmentUtils.show(fragment);
    }

    public void changeMainBitmap(Bitmap newBit) {
        // A null bitmap, or the same instance again, is ignored, so no second save or finish is
        // triggered.
        if (newBit != null && newBit != this.mRetBitmap) {
            this.mRetBitmap = newBit;
            this.mImgView.setImageBitmap(this.mRetBitmap);
            this.mImgView.setDisplayType(DisplayMode.FIT_TO_SCREEN);
            FragmentUtils.hide(getSupportFragmentManager());
            save();
        }
    }

    public String getImgPath() {
        return this.mImgPath;
    }

    public Bitmap getMainBit() {
        return this.mRetBitmap;
    }

    @Override
    public int onCreate() {
        this.mTitleText = getIntent().getStringExtra("title");
        this.mImgPath = getIntent().getStringExtra("path");
        // The "type" extra is the tag of the tool fragment to start with.
        this.mCurrentTag = getIntent().getStringExtra("type");
        return R.layout.activity_picture_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.event1Container);
        // With no image path, none of the view fields are assigned and nothing is loaded.
        if (!TextUtils.isEmpty(this.mImgPath)) {
            this.mTitle.setTitleText(this.mTitleText);
            this.mImgView = this.mDataBinding.imgView;
            this.mStickerView = this.mDataBinding.stickerView;
            this.mCropView = this.mDataBinding.cropView;
            this.mWatermarkImageView = this.mDataBinding.watermarkImageView;
            this.mBackground = this.mDataBinding.background;
            this.mRotateView = this.mDataBinding.rotateView;
            this.mTextStickerView = this.mDataBinding.textStickerView;
            this.mPaintView = this.mDataBinding.paintView;
            this.mMosaicPaintView = this.mDataBinding.mosaicPaintView;
            RxUtil.create(new PictureLoadCallback(this));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickEnd() {
        // The topmost visible fragment is the active tool; apply lets it commit its edit, after
        // which a changed bitmap comes back through changeMainBitmap.
        BasePictureEditFragment fragment = (BasePictureEditFragment) FragmentUtils.getTopShow(getSupportFragmentManager());
        fragment.apply();
    }
}

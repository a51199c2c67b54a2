/*
 * Watermark-removal editor page. initView shows the main bitmap in the activity's watermark image
 * view, loads OpenCV and sets the selection frame's starting scale. apply runs a WatermarkCallback
 * behind a progress dialog. Tapping the image view launches a photo picker whose result goes to an
 * ActivityResultHandler built with 21. While this page is visible, the watermark image view takes
 * the place of the normal image view.
 */
package app.ast.fragment.picEdit;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import callback.ActivityResultHandler;

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragentEditPicWatermarkBinding;
import flc.ast.utils.SelectContract;

import org.opencv.android.OpenCVLoader;

import stark.common.basic.utils.RxUtil;

public class WatermarkFragment extends BasePictureEditFragment<FragentEditPicWatermarkBinding> {

    /**
     * Registered in a field initializer, since registerForActivityResult must be called before the
     * fragment is created.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultHandler(this, 21));

    @Override
    public int onCreate() {
        return R.layout.fragent_edit_pic_watermark;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.imageView.setOnClickListener(this);
        mPicEditActivity.mWatermarkImageView.setImageBitmap(mPicEditActivity.getMainBit());
        // Loads the OpenCV native library that WatermarkCallback's Imgcodecs, Imgproc and Photo
        // calls rely on.
        OpenCVLoader.initDebug();
        // Sets the selection frame to start at a scale of 0.5, which is what getActualCropRect
        // later reports if the user doesn't adjust it.
        mPicEditActivity.mWatermarkImageView.setInitialFrameScale(0.5f);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.imageView) {
            mLauncher.launch(SelectConfig.getPhotoSelConfig());
        }
    }

    @Override
    public void apply() {
        showDialog(getString(R.string.base_apply_ing));
        RxUtil.create(new WatermarkCallback(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        mPicEditActivity.mImgView.setVisibility(hidden ? View.VISIBLE : View.GONE);
        mPicEditActivity.mWatermarkImageView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}

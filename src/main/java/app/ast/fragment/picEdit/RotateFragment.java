/*
 * Previews rotation and flipping on the activity's shared RotateImageView, which replaces the
 * zoomable image view while this fragment is visible. Each showing calls show(), which loads the
 * current main bitmap and its rectangle into the rotate view and resets it. The four option
 * layouts then set fields on that view and redraw it, with mCurrentAngel tracking the angle handed
 * over. apply shows a progress dialog and runs RotateCallback through RxUtil.create, and
 * getRotateView exposes the view to code holding this fragment.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.databinding.FragmentEditPicRotateBinding;

import stark.common.basic.utils.RxUtil;

public class RotateFragment extends BasePictureEditFragment<FragmentEditPicRotateBinding> {
    private int mCurrentAngel = 0;
    private RotateImageView mRotateView;
    private ImageViewTouch mImgView;

    public static RotateImageView getRotateView(RotateFragment fragment) {
        return fragment.mRotateView;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_rotate;
    }

    @Override
    public void initView() {
        mRotateView = mPicEditActivity.mRotateView;
        mImgView = mPicEditActivity.mImgView;
        mDataBinding.firstLayout.setOnClickListener(this);
        mDataBinding.fifthLayout.setOnClickListener(this);
        mDataBinding.secondLayout.setOnClickListener(this);
        mDataBinding.thirdLayout.setOnClickListener(this);
        // show() runs here as well because onHiddenChanged fires only when the hidden state
        // changes, not on the first display.
        show();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            show();
        }
        // The two views swap: while this fragment is visible the rotate view shows and the image
        // view is gone, and hiding reverses that.
        mImgView.setVisibility(hidden ? View.VISIBLE : View.GONE);
        mRotateView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void saveRotateImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RotateCallback(this));
    }

    @Override
    public void apply() {
        saveRotateImage();
    }

    @Override
    public void onClickCallback(View v) {
        clearSelection();
        // Highlights every leaf inside the tapped layout after the clear above.
        setSelect((ViewGroup) v, true);
        switch (v.getId()) {
            case R.id.firstLayout:
                // firstLayout and secondLayout set an absolute angle of 270 or 90, while the other
                // two add 180 to the running angle. For example, tapping secondLayout and then
                // thirdLayout gives 270, and another thirdLayout gives 450.
                mCurrentAngel = 270;
                mRotateView.g = 270;
                mRotateView.invalidate();
                break;
            case R.id.secondLayout:
                mCurrentAngel = 90;
                mRotateView.g = 90;
                mRotateView.invalidate();
                break;
            case R.id.thirdLayout:
                mCurrentAngel += 180;
                // Each flip option toggles its own field and clears the other's, so at most one of
                // the two is true after either press.
                mRotateView.i = !mRotateView.i;
                mRotateView.h = false;
                mRotateView.g = mCurrentAngel;
                mRotateView.invalidate();
                break;
            case R.id.fifthLayout:
                mCurrentAngel += 180;
                mRotateView.h = !mRotateView.h;
                mRotateView.i = false;
                mRotateView.g = mCurrentAngel;
                mRotateView.invalidate();
                break;
        }
    }

    private void clearSelection() {
        // Clears the selected state on every leaf view under fourthLayout.
        setSelect(mDataBinding.fourthLayout, false);
    }

    private void show() {
        // Angle restarts at 0 so the 180s added in onClickCallback count from the freshly loaded
        // bitmap.
        mCurrentAngel = 0;
        Bitmap bitmap = mPicEditActivity.getMainBit();
        mRotateView.a(bitmap, mImgView.getBitmapRect());
        // Reset angle, flip flags and scale of the rotate view
        mRotateView.g = 0;
        mRotateView.i = false;
        mRotateView.h = false;
        mRotateView.f = 1.0f;
        mRotateView.invalidate();
    }

    public void setSelect(ViewGroup con, boolean select) {
        // Walks the view tree depth-first and marks only leaf views, so children of nested groups
        // are reached too; a group with no children is left unchanged.
        for (int i = 0, count = con.getChildCount(); i < count; i++) {
            View view = con.getChildAt(i);
            if (view instanceof ViewGroup) {
                setSelect((ViewGroup) view, select);
            } else {
                view.setSelected(select);
            }
        }
    }
}

/*
 * Offers crop ratios in a four-column grid and drives the activity's shared mCropView, which is
 * shown only while this fragment is visible. Each showing resets the crop rectangle to the image
 * view's bitmap rectangle and applies the first ratio. Picking another ratio reapplies it against
 * that same rectangle. apply shows a progress dialog and runs CropCallback through RxUtil.create,
 * while getCropBitmapRect exposes the rectangle to code holding this fragment.
 */
package app.ast.fragment.picEdit;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.adapter.PicCutAdapter;
import flc.ast.bean.picEdit.MyCutBean;
import flc.ast.databinding.FragmentEditPicCropBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class CropFragment extends BasePictureEditFragment<FragmentEditPicCropBinding> {

    private PicCutAdapter mCutAdapter;

    public static RectF getCropBitmapRect(CropFragment fragment) {
        return fragment.getBitmapRect();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_crop;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mCutAdapter = new PicCutAdapter();
        mDataBinding.recyclerView.setAdapter(mCutAdapter);
        mCutAdapter.setOnItemClickListener(this);
    }

    private RectF getBitmapRect() {
        // Read fresh on every call from the activity's image view, so each use reflects that
        // view's current state.
        return mPicEditActivity.mImgView.getBitmapRect();
    }

    @Override
    public void initData() {
        List<MyCutBean> cutList = new ArrayList<>();
        // Ratio is width over height, with -1 for the free crop. The f keeps each division in
        // floating point: 4 / 3f is about 1.333 and 3 / 4f is 0.75, whereas 4 / 3 alone would give
        // 1.
        cutList.add(new MyCutBean(getString(R.string.crop_free), R.drawable.icon_pic_edit_crop_def, -1f, true));
        cutList.add(new MyCutBean(getString(R.string.crop_one_one), R.drawable.icon_pic_edit_crop_one_one, 1f, false));
        cutList.add(new MyCutBean("4:3", R.drawable.icon_pic_edit_crop_four_three, 4 / 3f, false));
        cutList.add(new MyCutBean("3:4", R.drawable.icon_pic_edit_crop_three_four, 3 / 4f, false));
        mCutAdapter.setList(cutList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mPicEditActivity.mCropView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (!hidden) {
            show();
        }
    }

    @Override
    public void apply() {
        applyCropImage();
    }

    /**
     * Index of the selected ratio; it defaults to 0 to match the free crop marked selected in
     * initData.
     */
    private int cutPos;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mCutAdapter.getItem(cutPos).setSelect(false);
        mCutAdapter.notifyItemChanged(cutPos);
        cutPos = position;
        mCutAdapter.getItem(position).setSelect(true);
        mCutAdapter.notifyItemChanged(position);
        mPicEditActivity.mCropView.b(getBitmapRect(), mCutAdapter.getItem(position).getRatio());
    }

    public void show() {
        mPicEditActivity.mCropView.setCropRect(getBitmapRect());
        // Always applies item 0's ratio regardless of cutPos, so each showing starts from the
        // first entry.
        mPicEditActivity.mCropView.b(getBitmapRect(), mCutAdapter.getItem(0).getRatio());
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new CropCallback(this));
    }
}

/*
 * Drives freehand drawing on the activity's shared MosaicPaintView. One button switches it to
 * painting and shows the paint-width bar, the other switches it to erasing and shows the
 * eraser-width bar, and a color list sets the paint color. The widths live in paintWidth and
 * eraserWidth, and the static getters and setters let code holding this fragment, such as the
 * WidthSeekBarListener instances, reach them. The paint view is visible only while this fragment
 * is; on hide a MultiTaskRunnable is posted to it, and apply hands the result to GraffitiCallback
 * through RxUtil.create behind a progress dialog.
 */
package app.ast.fragment.picEdit;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.imgedit.view.MosaicPaintView;

import app.ads.MultiTaskRunnable;
import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.picEdit.MyColorBean;
import flc.ast.databinding.FragmentEditPicGraffitiBinding;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class GraffitiFragment extends BasePictureEditFragment<FragmentEditPicGraffitiBinding> {
    private ColorAdapter mColorAdapter;
    private int mSelColor;
    /**
     * Both widths start at 15 and are changed in this class only through the static setters.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;

    public static int getEraserWidth(GraffitiFragment fragment) {
        return fragment.eraserWidth;
    }

    public static int getPaintWidth(GraffitiFragment fragment) {
        return fragment.paintWidth;
    }

    public static void setEraserWidth(GraffitiFragment fragment, int eraserWidth) {
        fragment.eraserWidth = eraserWidth;
    }

    public static void setPaintWidth(GraffitiFragment fragment, int paintWidth) {
        fragment.paintWidth = paintWidth;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_graffiti;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.secondImage.setOnClickListener(this);
        mDataBinding.firstImage.setOnClickListener(this);
        initSeekBar();
        mPicEditActivity.mMosaicPaintView.setEraserWidth(5f);
    }

    private void initSeekBar() {
        MosaicPaintView paintView = mPicEditActivity.mMosaicPaintView;
        // The last argument picks the bar: 0 for the paint-width bar secondSeekBar and 1 for the
        // eraser-width bar firstSeekBar. onClickCallback shows each bar with its button.
        mDataBinding.secondSeekBar.setOnSeekBarChangeListener(new WidthSeekBarListener(this, paintView, 0));
        mDataBinding.firstSeekBar.setOnSeekBarChangeListener(new WidthSeekBarListener(this, paintView, 1));
    }

    @Override
    public void initData() {
        List<MyColorBean> colorBeans = GsonUtils.fromJson(ResourceUtils.readAssets2String("color.json"), new TypeToken<List<MyColorBean>>() {
        }.getType());
        mColorAdapter.setList(colorBeans);
        mSelColor = Color.parseColor(colorBeans.get(0).getColor());
        // Simulates a tap on the first button so onClickCallback runs its highlight and visibility
        // logic, starting in paint mode with the paint-width bar shown.
        mDataBinding.firstImage.performClick();
        // Applies the first color from color.json; an empty list would already have thrown at
        // get(0).
        mPicEditActivity.mMosaicPaintView.setColor(mSelColor);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        // Resets both buttons and both bars first, then turns on one button and one bar, so after
        // a click on either button exactly one bar is visible.
        mDataBinding.firstImage.setSelected(false);
        mDataBinding.secondImage.setSelected(false);
        mDataBinding.firstSeekBar.setVisibility(View.GONE);
        mDataBinding.secondSeekBar.setVisibility(View.GONE);
        v.setSelected(true);
        // The names cross over: firstImage shows secondSeekBar, the paint-width bar, and
        // secondImage shows firstSeekBar, the eraser-width bar, matching the indexes given in
        // initSeekBar.
        switch (v.getId()) {
            case R.id.firstImage:
                mDataBinding.secondSeekBar.setVisibility(View.VISIBLE);
                mPicEditActivity.mMosaicPaintView.setEraser(false);
                break;
            case R.id.secondImage:
                mDataBinding.firstSeekBar.setVisibility(View.VISIBLE);
                mPicEditActivity.mMosaicPaintView.setEraser(true);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mPicEditActivity.mMosaicPaintView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (hidden) {
            // Posting queues the runnable on the main thread, so it runs after this method returns
            // and after the visibility change above.
            mPicEditActivity.mMosaicPaintView.post(new MultiTaskRunnable(this, 15));
        }
    }

    @Override
    public void apply() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new GraffitiCallback(this));
    }

    /**
     * Index of the highlighted color; it starts at 0 to match the starting color from initData.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unhighlights the old row and highlights the new one, then pushes the parsed color to the
        // paint view.
        mColorAdapter.getItem(oldPosition).setSelect(false);
        mColorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mColorAdapter.getItem(position).setSelect(true);
        mColorAdapter.notifyItemChanged(position);
        mSelColor = Color.parseColor(mColorAdapter.getItem(position).getColor());
        mPicEditActivity.mMosaicPaintView.setColor(mSelColor);
    }
}

/*
 * Colors the backdrop view behind the edited picture. A color picked from the color.json list
 * supplies the RGB and the seek bar supplies the alpha, and each change reruns setBackgroundColor
 * on the activity's mBackground view. While hidden the backdrop is transparent, and when shown
 * again it is set to plain black until the next pick or seek bar move. apply hands the result to
 * BackgroundCallback through RxUtil.create, and refreshBackgroundColor exposes the private recolor
 * step to code holding this fragment.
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

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.picEdit.MyColorBean;
import flc.ast.databinding.FragmentEditPicBackgroundBinding;

import java.util.List;

import listener.SeekBarProgressListener;
import stark.common.basic.utils.RxUtil;

public class BackgroundFragment extends BasePictureEditFragment<FragmentEditPicBackgroundBinding> {
    private ColorAdapter mColorAdapter;
    /**
     * Chosen color; only its RGB parts are used, because its own alpha is replaced by the seek bar
     * value.
     */
    private int mSelColor;

    public static void refreshBackgroundColor(BackgroundFragment fragment) {
        fragment.setBackgroundColor();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_background;
    }

    // The seek bar progress is used as the alpha of the selected color
    private void setBackgroundColor() {
        int progress = mDataBinding.seekBar.getProgress();
        // For example, progress 128 with #FF0000 gives 0x80FF0000, a half-transparent red.
        // Color.argb takes alpha in 0..255, so the seek bar's range is what bounds it.
        int color = Color.argb(progress, Color.red(mSelColor), Color.green(mSelColor), Color.blue(mSelColor));
        mPicEditActivity.mBackground.setBackgroundColor(color);
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, 1));
    }

    @Override
    public void initData() {
        List<MyColorBean> colorBeans = GsonUtils.fromJson(ResourceUtils.readAssets2String("color.json"), new TypeToken<List<MyColorBean>>() {
        }.getType());
        mColorAdapter.setList(colorBeans);
        // Starts with the first listed color so the backdrop is colored before any tap; this needs
        // color.json to hold at least one entry.
        mSelColor = Color.parseColor(colorBeans.get(0).getColor());
        setBackgroundColor();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding clears the backdrop. Showing again resets it to black rather than to mSelColor
        // with the seek bar alpha.
        mPicEditActivity.mBackground.setBackgroundColor(hidden ? Color.TRANSPARENT : Color.BLACK);
    }

    @Override
    public void apply() {
        RxUtil.create(new BackgroundCallback(this));
    }

    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Same pattern as the other color lists: unhighlight the old row, highlight the new one,
        // then recolor with the current seek bar alpha.
        mColorAdapter.getItem(oldPosition).setSelect(false);
        mColorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mColorAdapter.getItem(position).setSelect(true);
        mColorAdapter.notifyItemChanged(position);
        mSelColor = Color.parseColor(mColorAdapter.getItem(position).getColor());
        setBackgroundColor();
    }
}

/*
 * Lets the user add text to the picture being edited. Typed text goes to AddTextWatcher, and the
 * color picked from a horizontal list goes straight to the activity's shared TextStickerView,
 * which is visible only while this fragment is. Colors come from the color.json asset, and the
 * first one is the starting color. apply closes the soft keyboard, then hands the final step to
 * AddTextCallback through RxUtil.create behind a progress dialog.
 */
package app.ast.fragment.picEdit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.picEdit.MyColorBean;
import flc.ast.databinding.FragmentEditPicTextBinding;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class AddTextFragment extends BasePictureEditFragment<FragmentEditPicTextBinding> {
    private TextStickerView mTextStickerView;
    private ColorAdapter mColorAdapter;

    /**
     * Static accessor that gives any code holding this fragment the private sticker view.
     */
    public static TextStickerView getTextStickerView(AddTextFragment fragment) {
        return fragment.mTextStickerView;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_text;
    }

    @Override
    public void initView() {
        // The sticker view is owned by the activity and shared, not created here, so initView must
        // run before anything else that touches mTextStickerView.
        mTextStickerView = mPicEditActivity.mTextStickerView;
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recycleView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mTextStickerView.setVisibility(View.VISIBLE);
        mDataBinding.editText.addTextChangedListener(new AddTextWatcher(this));
    }

    @Override
    public void initData() {
        // Parses the color list from color.json. An empty list makes get(0) below throw, and every
        // color string must be a form Color.parseColor accepts, such as "#FF0000".
        List<MyColorBean> colorBeans = GsonUtils.fromJson(ResourceUtils.readAssets2String("color.json"), new TypeToken<List<MyColorBean>>() {
        }.getType());
        mColorAdapter.setList(colorBeans);
        mTextStickerView.setTextColor(Color.parseColor(colorBeans.get(0).getColor()));
    }

    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new AddTextCallback(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mTextStickerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void apply() {
        View view = mDataBinding.editText;
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the edit text's window; the null check covers a missing input
        // service.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        applyTextImage();
    }

    /**
     * Index of the highlighted color; it starts at 0 to match the starting color set in initData.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight before setting the new one, so only one item stays selected.
        // For example, tapping item 3 after item 0 unselects 0, selects 3 and redraws only those
        // two rows.
        mColorAdapter.getItem(oldPosition).setSelect(false);
        mColorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mColorAdapter.getItem(position).setSelect(true);
        mColorAdapter.notifyItemChanged(position);
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
    }
}

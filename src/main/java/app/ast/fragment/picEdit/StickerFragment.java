/*
 * Sticker-picking editor page. initView sets up a horizontal list backed by a StkBaseAdapter, and
 * initData fills it with five fixed sticker entries. Tapping an entry renders its drawable to a
 * bitmap and adds it to the activity's sticker view. apply shows a progress dialog and starts a
 * StickerCallback, which merges the placed stickers into the main image. initData uses the
 * adapter, so initView must have created it first.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerView;

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.databinding.FragmentEditPicStickerBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import model.StickerItem;

import stark.common.basic.utils.RxUtil;

public class StickerFragment extends BasePictureEditFragment<FragmentEditPicStickerBinding> {

    /**
     * Assigned in initView and null until then.
     */
    private StkBaseAdapter<StickerItem> mStickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_sticker;
    }

    @Override
    public void initData() {
        // Each label is this format string filled with the sticker's number, 1 to 5.
        String nameFormat = getString(R.string.stk_day1);
        mStickerAdapter.addData(new StickerItem(R.mipmap.ic_stk_pic1, String.format(nameFormat, 1)));
        mStickerAdapter.addData(new StickerItem(R.mipmap.ic_stk_pic2, String.format(nameFormat, 2)));
        mStickerAdapter.addData(new StickerItem(R.mipmap.ic_stk_pic3, String.format(nameFormat, 3)));
        mStickerAdapter.addData(new StickerItem(R.mipmap.ic_stk_pic4, String.format(nameFormat, 4)));
        mStickerAdapter.addData(new StickerItem(R.mipmap.ic_stk_pic5, String.format(nameFormat, 5)));
    }

    @Override
    public void initView() {
        mStickerAdapter = new StkBaseAdapter<>(R.layout.adapter_stk_item);
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.addItemDecoration(new HorizontalSpacingItemDecoration(27, 27, 16));

        // Registers the fragment itself as the item click listener.
        mStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StickerItem stickerItem = mStickerAdapter.getItem(position);
        StickerView stickerView = mPicEditActivity.mStickerView;
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), stickerItem.imageRes);
        Bitmap bitmap;
        // When getDrawable returns null, addSticker is called with a null bitmap.
        if (drawable == null) {
            bitmap = null;
        } else {
            // Render the drawable at its intrinsic size
            Canvas canvas = new Canvas();
            // The bitmap takes the drawable's intrinsic width and height; createBitmap throws if
            // either is not positive.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        stickerView.addSticker(bitmap);
    }

    @Override
    public void apply() {
        // apply only delegates, so applyStickers behaves the same whether it is called here or
        // directly.
        applyStickers();
    }

    public void applyStickers() {
        // The dialog is shown before the work starts, and StickerCallback.accept dismisses it.
        showDialog(getString(R.string.stk_editing));
        RxUtil.create(new StickerCallback(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shows the activity's sticker view only while this page is visible.
        mPicEditActivity.mStickerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}

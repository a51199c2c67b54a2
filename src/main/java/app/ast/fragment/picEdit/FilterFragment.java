/*
 * Lets the user preview color filters on the main bitmap and keep one. mCurrentBitmap holds the
 * preview: it is taken from the activity's main bitmap when the fragment is shown, replaced when a
 * filter is picked, and written back with changeMainBitmap both on apply and on hide. Item 0
 * restores the unfiltered main bitmap at once. Any other item runs FilterCallback through
 * RxUtil.create behind a progress dialog, and setCurrentBitmap and getMainBitmap give code holding
 * this fragment access to the preview and the main bitmap.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BasePictureEditFragment;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.picEdit.FilterBean;
import flc.ast.databinding.FragmentEditPicFilterBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class FilterFragment extends BasePictureEditFragment<FragmentEditPicFilterBinding> {

    private List<FilterBean> mFilterBeanList;
    private FilterAdapter mFilterAdapter;
    /**
     * Working bitmap that apply and hiding commit to the activity; the main bitmap is left alone
     * until then.
     */
    private Bitmap mCurrentBitmap;

    public static void setCurrentBitmap(FilterFragment fragment, Bitmap bitmap) {
        fragment.mCurrentBitmap = bitmap;
    }

    public static Bitmap getMainBitmap(FilterFragment fragment) {
        return fragment.getMainBit();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_filter;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(20, 20, 16));
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        addFilterData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding commits the preview, so leaving this tab keeps the last filter shown, the
            // same result as apply.
            mPicEditActivity.changeMainBitmap(mCurrentBitmap);
        } else {
            // Showing restarts from the current main bitmap, which may already carry edits made in
            // other tabs.
            mCurrentBitmap = getMainBit();
        }
    }

    @Override
    public void apply() {
        mPicEditActivity.changeMainBitmap(mCurrentBitmap);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A full refresh redraws every item, so the old highlight clears without tracking the
        // previous index.
        mFilterAdapter.selectedPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        // The first item means no filter: show the original bitmap
        if (position == 0) {
            mCurrentBitmap = getMainBit();
            mPicEditActivity.mImgView.setImageBitmap(mCurrentBitmap);
            return;
        }
        showDialog(getString(R.string.handling));
        // Passes the tapped index along with this fragment to FilterCallback.
        RxUtil.create(new FilterCallback(this, position));
    }

    private Bitmap getMainBit() {
        return mPicEditActivity.getMainBit();
    }

    private void addFilterData() {
        mFilterBeanList = new ArrayList<>();
        // Names are read by index 0 to 11, so R.array.filter_effects needs at least 12 entries or
        // the lookup throws ArrayIndexOutOfBoundsException.
        String[] filterName = getResources().getStringArray(R.array.filter_effects);
        // Entry 0 is the no-filter item that onItemClickCallback treats specially; it is the only
        // one marked selected and given an icon.
        mFilterBeanList.add(new FilterBean(filterName[0], "#00000000", true, R.drawable.icon_no_color));
        mFilterBeanList.add(new FilterBean(filterName[1], "#323333", false));
        mFilterBeanList.add(new FilterBean(filterName[2], "#C376F3", false));
        mFilterBeanList.add(new FilterBean(filterName[3], "#6F7171", false));
        mFilterBeanList.add(new FilterBean(filterName[4], "#505151", false));
        mFilterBeanList.add(new FilterBean(filterName[5], "#999999", false));
        mFilterBeanList.add(new FilterBean(filterName[6], "#513232", false));
        mFilterBeanList.add(new FilterBean(filterName[7], "#787A7A", false));
        mFilterBeanList.add(new FilterBean(filterName[8], "#5000FF00", false));
        mFilterBeanList.add(new FilterBean(filterName[9], "#500000FF", false));
        mFilterBeanList.add(new FilterBean(filterName[10], "#50FF0000", false));
        mFilterBeanList.add(new FilterBean(filterName[11], "#50FFFF00", false));
        // Hands the newly built list to the adapter; initView also passes mFilterBeanList, with
        // whatever it holds at that time.
        mFilterAdapter.setList(mFilterBeanList);
    }
}

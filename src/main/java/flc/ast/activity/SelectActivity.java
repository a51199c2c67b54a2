/*
 * Lets the user pick between minCount and maxCount photos or videos and returns them to the
 * caller. initData reads a SelectConfig from the "config" extra, sets the title and counter texts,
 * and requests media permission through SelectPermissionCallback. The list is loaded through
 * SelectDataCallback, and the static getMode, getSelectAdapter and loadData expose private state
 * to code holding only the activity. Taps on the grid toggle a selection and copy the whole
 * selection into the bottom strip, while taps on the strip deselect. The title's end button
 * returns the selection under "return" with RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BottomSelectAdapter;
import flc.ast.adapter.SelectAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import media.MediaType2;

import java.util.ArrayList;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {

    /**
     * Result extra key for the chosen entities; callers pass their SelectConfig under CONFIG.
     */
    public static final String RESULTS = "return";
    public static final String CONFIG = "config";
    /**
     * Limits are copied from the SelectConfig in initData and stay 0 if no config arrives.
     */
    private int maxCount;
    private int minCount;
    private MediaType2 mMode;
    private SelectAdapter mSelectAdapter;
    private BottomSelectAdapter mBottomAdapter;
    /**
     * Counter format filled with the selected count and then the maximum; for example, with 2
     * chosen out of 9 it is formatted with (2, 9).
     */
    private String mSelectText;

    public static MediaType2 getMode(SelectActivity activity) {
        return activity.mMode;
    }

    private void getData() {
        RxUtil.create(new SelectDataCallback(this));
    }

    private void getPermission() {
        String permissionDesc;
        // The description depends on the mode, but both modes request the same custom permission.
        if (mMode == MediaType2.PHOTO) {
            permissionDesc = getString(R.string.write_image_read_external_storage_permission);
       } else if (mMode == MediaType2.VIDEO) {
            permissionDesc = getString(R.string.write_video_read_external_storage_permission);
       } else {
            permissionDesc = "全选";
       }
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(permissionDesc)
                .callback(new SelectPermissionCallback(this))
                .request();
    }

    public static SelectAdapter getSelectAdapter(SelectActivity activity) {
        return activity.mSelectAdapter;
    }

    public static void loadData(SelectActivity activity) {
        activity.getData();
    }

    @Override
    public void initData() {
        SelectConfig selectConfig = (SelectConfig) getIntent().getSerializableExtra(CONFIG);
        // Without a config the screen goes no further: no title text, no permission request and no
        // data.
        if (selectConfig == null) return;
        mMode = selectConfig.getMode();
        minCount = selectConfig.getMinCount();
        maxCount = selectConfig.getMaxCount();
        if (mMode == MediaType2.PHOTO) {
            mTitle.setTitleText(getString(R.string.photo));
            mSelectText = getString(R.string.selected_photo_count_max_count);
        } else if (mMode == MediaType2.VIDEO) {
            mTitle.setTitleText(getString(R.string.video));
            mSelectText = getString(R.string.selected_video_count_max_count);
        }
        // The counter starts at 0 of maxCount.
        mDataBinding.titleText.setText(String.format(mSelectText, 0, maxCount));

        // Data loading is left to the permission callback.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mSelectAdapter = new SelectAdapter();
        mDataBinding.recyclerView.setAdapter(mSelectAdapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.excludePosition = -1;
        decoration.spanCount = 3;
        // Columns are spaced 12dp apart and rows 10dp apart, converted with the system density and
        // rounded; for example, at density 2.75 the column gap is 12 × 2.75 + 0.5 = 33.5, which
        // gives 33 px.
        decoration.horizontalSpacing = (int) (12 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        decoration.verticalSpacing = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        mDataBinding.recyclerView.addItemDecoration(decoration);
        mSelectAdapter.setOnItemClickListener(this);

        mBottomAdapter = new BottomSelectAdapter();
        mDataBinding.listView.setAdapter(mBottomAdapter);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.listView.addItemDecoration(new HorizontalSpacingItemDecoration(34, 34, 11));
        mBottomAdapter.setOnItemClickListener(this);
        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void onClickEnd() {
        // With fewer than minCount picks, a toast naming minCount is shown and the screen stays
        // open. Otherwise the values of selectEntities are copied into an ArrayList and returned
        // to the caller.
        if (mSelectAdapter.selectEntities.size() < minCount) {
            ToastUtils.showShort(getString(R.string.multi_select_count, minCount));
        } else {
            Intent intent = new Intent();
            ArrayList<SelectMediaEntity> selectMediaEntities = new ArrayList<>(mSelectAdapter.selectEntities.values());
            intent.putExtra(RESULTS, selectMediaEntities);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mSelectAdapter) {
            // A grid tap is accepted while the selection is under maxCount, or when the tapped
            // position already has an entry, so deselecting still works at the limit. For example,
            // with maxCount 3 and three items picked, only those three respond. The strip is then
            // rebuilt from the whole selection.
            if (mSelectAdapter.selectEntities.size() < maxCount || mSelectAdapter.selectEntities.get(position) != null) {
                mSelectAdapter.setSelect(position);
                ArrayList<SelectMediaEntity> selectMediaEntities = new ArrayList<>(mSelectAdapter.selectEntities.values());
                mBottomAdapter.setList(selectMediaEntities);
            } else return;
        } else {
            // A strip tap finds the entity's grid position, deselects it there if it is still
            // selected, and removes it from the strip.
            SelectMediaEntity mediaEntity = mBottomAdapter.getItem(position);
            int itemPos = mSelectAdapter.getItemPosition(mediaEntity);
            if (mSelectAdapter.selectEntities.get(itemPos) != null) {
                mSelectAdapter.setSelect(itemPos);
            }
            mBottomAdapter.remove(mediaEntity);
        }
        // The counter uses the strip's contents, which both branches keep in step with the grid
        // selection.
        String countText = String.format(mSelectText, mBottomAdapter.getValidData().size(), maxCount);
        mDataBinding.titleText.setText(countText);
    }
}

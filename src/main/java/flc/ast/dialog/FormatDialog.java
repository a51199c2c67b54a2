/*
 * Bottom sheet that lists video options of one kind (container format, resolution, bitrate or
 * frame rate) and, on confirm, writes the chosen value into a FormatConversionActivity. The caller
 * sets the type, the current value and a listener before the view is built. initView fills
 * mFormatBeanList for that type and preselects the row whose name equals the current value. Row
 * taps move a single selection tracked by selectedPos, and hasClick blocks the confirm button
 * until a row is selected, either by preselection or by a tap.
 */
package flc.ast.dialog;

import listener.FormatDialogListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.R;
import flc.ast.activity.FormatConversionActivity;
import flc.ast.adapter.FormatAdapter;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.DialogFormatBinding;

import dialogs.FormatListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;

public class FormatDialog extends MyBaseSmartDialog<DialogFormatBinding> implements View.OnClickListener, OnItemClickListener {

    private FormatAdapter mFormatAdapter;
    private FormatListener listener;
    /**
     * Localized recommended marker, read in initView and appended to the default row of the
     * resolution, bitrate and frame rate lists.
     */
    private String mRecommendSuffix;
    private List<FormatBean> mFormatBeanList;
    /**
     * Index of the one selected row. It stays 0 when no row matches currentContent, and
     * onItemClick relies on that when it clears the old selection.
     */
    private int selectedPos;
    private int currentType;
    private String currentContent;
    /**
     * True once a row is selected; confirming while it is false only shows a toast.
     */
    private boolean hasClick;

    @Override
    public WindowManager.LayoutParams configWindowAttribute() {
        // Set after the base's 41dp, so this dialog's offset is the one kept.
        WindowManager.LayoutParams params = super.configWindowAttribute();
        params.y = SizeUtils.dp2px(81f);
        return params;
    }

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(FormatListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog builds its view, because initView reads currentType once to
     * choose the list. Values other than 13 to 16 leave the list empty.
     */
    public void setType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Must be set before initView and must not be null, since it is compared with equals against
     * each row name. A value such as "720P" preselects that row; a recommended row matches only if
     * the value includes the suffix.
     */
    public void setContent(String currentContent) {
        this.currentContent = currentContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mRecommendSuffix = getContext().getString(R.string.format_recommend);
        mFormatBeanList = new ArrayList<>();
        // Reset on each build so a reused dialog does not keep a selection from an earlier list.
        selectedPos = 0;
        hasClick = false;
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.titleText.setOnClickListener(this);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFormatAdapter = new FormatAdapter();
        mDataBinding.listView.setAdapter(mFormatAdapter);
        mFormatAdapter.setOnItemClickListener(this);
        // Each case sets the heading and fills the list with that kind of option, before the match
        // loop below runs.
        switch (currentType) {
            case 13:
                mDataBinding.messageText.setText(R.string.format_dialog_format);
                getFormatData();
                break;
            case 14:
                mDataBinding.messageText.setText(R.string.format_dialog_resolution);
                getResolutionRatioData();
                break;
            case 15:
                mDataBinding.messageText.setText(R.string.format_dialog_bitrate);
                getBitRateData();
                break;
            case 16:
                mDataBinding.messageText.setText(R.string.format_dialog_frame_rate);
                getFrameRateData();
                break;
        }
        // Stops at the first row whose name equals currentContent. With no match nothing is
        // preselected, and confirm stays blocked until a tap.
        for (int i = 0; i < mFormatBeanList.size(); i++) {
            if (currentContent.equals(mFormatBeanList.get(i).getFormatName())) {
                mFormatBeanList.get(i).setSelected(true);
                selectedPos = i;
                hasClick = true;
                break;
            }
        }
        mFormatAdapter.setList(mFormatBeanList);
    }

    /**
     * Resolution options. Every row outside the format list stores VideoFormat.FLV as its format
     * type.
     */
    private void getResolutionRatioData() {
        mFormatBeanList.add(new FormatBean("2k", VideoFormat.FLV));
        // The default option carries the recommended suffix, for example "1080P" + mRecommendSuffix.
        // The suffix is removed again before the value reaches the activity.
        mFormatBeanList.add(new FormatBean("1080P" + mRecommendSuffix, VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("720P", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("540P", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("480P", VideoFormat.FLV));
    }

    /**
     * Bitrate options, with 2000kbps as the recommended default.
     */
    private void getBitRateData() {
        mFormatBeanList.add(new FormatBean("250kbps", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("2000kbps" + mRecommendSuffix, VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("5000kbps", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("8000kbps", VideoFormat.FLV));
    }

    /**
     * Frame-rate options, with 50fps as the recommended default.
     */
    private void getFrameRateData() {
        mFormatBeanList.add(new FormatBean("80fps", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("50fps" + mRecommendSuffix, VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("40fps", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("30fps", VideoFormat.FLV));
        mFormatBeanList.add(new FormatBean("20fps", VideoFormat.FLV));
    }

    /**
     * Container formats, each paired with its VideoFormat constant. Unlike the other lists, no row
     * here carries the recommended suffix.
     */
    private void getFormatData() {
        mFormatBeanList.add(new FormatBean("mp4", VideoFormat.MP4));
        mFormatBeanList.add(new FormatBean("avi", VideoFormat.AVI));
        mFormatBeanList.add(new FormatBean("mkv", VideoFormat.MKV));
        mFormatBeanList.add(new FormatBean("3gp", VideoFormat.THREE_GP));
        mFormatBeanList.add(new FormatBean("mov", VideoFormat.MOV));
    }

    /**
     * The confirm text applies the selection; the title text closes the dialog without changes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmText:
                if (hasClick) {
                    // The dialog closes before the activity is updated, and it still closes when
                    // no listener is set.
                    dismiss();
                    if (listener != null) {
                        // Reads the row from the adapter at selectedPos; the adapter holds
                        // mFormatBeanList, so the index lines up with the match loop.
                        String formatName = mFormatAdapter.getItem(selectedPos).getFormatName();
                        mFormatAdapter.getItem(selectedPos).getVideoFormatType();
                        // The listener must be a FormatDialogListener whose target is a
                        // FormatConversionActivity, or these casts throw. formatListener.type picks
                        // the field to update, not this dialog's own type.
                        FormatDialogListener formatListener = (FormatDialogListener) listener;
                        FormatConversionActivity activity = (FormatConversionActivity) formatListener.target;
                        // Strip the "recommended" suffix before showing the value
                        String value = formatName.replace(activity.getString(R.string.format_recommend), "");
                        // Types 14, 15 and 16 write the value into the resolution, bitrate and
                        // tvChannel views and set each view's selected state. Any other type
                        // leaves the activity unchanged.
                        switch (formatListener.type) {
                            case 14:
                                activity.mDataBinding.tvResolution.setText(value);
                                activity.mDataBinding.tvResolution.setSelected(true);
                                break;
                            case 15:
                                activity.mDataBinding.tvBitrate.setText(value);
                                activity.mDataBinding.tvBitrate.setSelected(true);
                                return;
                            case 16:
                                activity.mDataBinding.tvChannel.setText(value);
                                activity.mDataBinding.tvChannel.setSelected(true);
                                return;
                            default:
                                break;
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.format_dialog_choose);
                }
                break;
            // Closes without touching the selection or the activity.
            case R.id.titleText:
                dismiss();
                break;
        }
    }

    /**
     * Moves the single selection: it clears the previous row, marks the tapped one, redraws the
     * whole list and enables confirm. Tapping the selected row again just marks it again.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        mFormatAdapter.getItem(selectedPos).setSelected(false);
        mFormatAdapter.getItem(position).setSelected(true);
        selectedPos = position;
        mFormatAdapter.notifyDataSetChanged();
        hasClick = true;
    }
}

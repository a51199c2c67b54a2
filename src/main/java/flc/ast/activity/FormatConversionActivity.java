/*
 * Previews a video and converts it to a chosen container format. The caller must set the static
 * formatPlayPath before starting this activity. Tapping a tagged view in formatLayout picks
 * sVideoFormat, tapping the name opens a rename dialog, and the resolution, bitrate and channel
 * labels each open a FormatDialog. The confirm action (onClickEnd) requires a format and all four
 * info labels to be selected. It then pauses playback, shows progress starting at 0% and hands the
 * path, format and name to VideoFormatConverter.
 */
package flc.ast.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import convert.VideoFormatConverter;
import dialogs.NewNameListener;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityFormatConversionBinding;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.RenameDialog;
import listener.FormatDialogListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;

public class FormatConversionActivity extends BaseAc<ActivityFormatConversionBinding> implements NewNameListener {
    /**
     * Static input set by the caller; initView reads it for the labels and the video source, so it
     * must be non-null by then.
     */
    public static String formatPlayPath;
    /**
     * Static, so the last choice survives into the next instance of this screen. It starts as MP4.
     */
    public static VideoFormat sVideoFormat = VideoFormat.MP4;
    private RenameDialog mRenameDialog;

    // Lets the helper listeners pause playback through the private stopPlay().
    public static void callStopPlay(FormatConversionActivity activity) {
        activity.stopPlay();
    }

    /**
     * The type code (14 resolution, 15 bitrate, 16 channel) and the current value go to both the
     * dialog and its FormatDialogListener, so the listener knows which label to update.
     */
    private void showDialogFormat(int type, String value) {
        FormatDialog formatDialog = new FormatDialog(this.mContext);
        formatDialog.setListener(new FormatDialogListener(FormatConversionActivity.this, type));
        formatDialog.setType(type);
        formatDialog.setContent(value);
        formatDialog.show();
    }

    private void startPlay() {
        this.mDataBinding.ivPlay.setSelected(true);
        this.mDataBinding.videoView.start();
    }

    private void stopPlay() {
        this.mDataBinding.ivPlay.setSelected(false);
        this.mDataBinding.videoView.pause();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_format_conversion;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, this.mDataBinding.event5Container);
        // Posted to formatLayout's queue, so it runs after initView returns rather than during
        // setup.
        this.mDataBinding.formatLayout.post(new DelayedUiRunnable(this, 1));
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.event1Container);
        this.mDataBinding.tvFileInfo.setText(FileUtils.getFileExtension(formatPlayPath));
        this.mDataBinding.tvName.setText(FileUtils.getFileNameNoExtension(formatPlayPath));
        this.mDataBinding.tvName.setSelected(true);
        this.mDataBinding.videoView.setVideoPath(formatPlayPath);
        // Seeking to 1 ms makes the view show the first frame instead of a blank surface before
        // play.
        this.mDataBinding.videoView.seekTo(1);
        this.mDataBinding.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
        this.mDataBinding.ivPlay.setOnClickListener(this);
        this.mDataBinding.tvResolution.setOnClickListener(this);
        this.mDataBinding.tvBitrate.setOnClickListener(this);
        this.mDataBinding.tvChannel.setOnClickListener(this);
        this.mDataBinding.setClickListener(this);
        this.mRenameDialog = new RenameDialog(this.mContext, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivConvertPlay:
                if (this.mDataBinding.videoView.isPlaying()) {
                    stopPlay();
                    return;
                } else {
                    startPlay();
                    return;
                }
            case R.id.tvBitrate:
                // The unit is stripped so the dialog receives only the number; for example,
                // "128kb/s" becomes "128".
                showDialogFormat(15, this.mDataBinding.tvBitrate.getText().toString().replace("kb/s", ""));
                return;
            case R.id.tvChannel:
                // The localized channel unit is stripped the same way, leaving just the count.
                showDialogFormat(16, this.mDataBinding.tvChannel.getText().toString().replace(getString(R.string.format_channel_unit), ""));
                return;
            case R.id.tvResolution:
                showDialogFormat(14, this.mDataBinding.tvResolution.getText().toString());
                return;
            default:
                super.onClick(v);
                return;
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.tvName) {
            this.mRenameDialog.show();
        } else if (v.getTag() != null) {
            ViewGroup parent = this.mDataBinding.formatLayout;
            int size = parent.getChildCount();
            for (int i = 0; i < size; i++) {
                parent.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            sVideoFormat = (VideoFormat) v.getTag();
        }
    }

    @Override
    public void onClickEnd() {
        int i;
        if (sVideoFormat == null) {
            ToastUtils.showShort(R.string.format_select_tip);
            return;
        }
        TextView[] tvs = new TextView[]{this.mDataBinding.tvName, this.mDataBinding.tvResolution, this.mDataBinding.tvBitrate, this.mDataBinding.tvChannel};
        // The labels' selected flag marks them as set. The first one not selected has its own text
        // shown as the prompt, and conversion is blocked.
        for (i = 0; i < 4; i++) {
            TextView tv = tvs[i];
            if (!tv.isSelected()) {
                ToastUtils.showShort(tv.getText().toString().trim());
                return;
            }
        }
        String retName = this.mDataBinding.tvName.getText().toString().trim();
        // Playback is paused so the preview does not keep running behind the progress dialog.
        stopPlay();
        showDialog(getString(R.string.format_conversion_ing, 0, "%"));
        // The trimmed, possibly renamed title goes to the callback as the output name.
        VideoFormatConverter.INSTANCE.convert(formatPlayPath,
                sVideoFormat,
                new FormatConversionCallback(this, retName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlay();
    }

    @Override
    public void onNewName(String name) {
        // Called back by RenameDialog with the name the user typed.
        this.mDataBinding.tvName.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen resets the preview to its first frame.
        this.mDataBinding.videoView.seekTo(1);
    }
}

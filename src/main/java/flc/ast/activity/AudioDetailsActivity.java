/*
 * Plays one audio file passed as a StringFileInfo in the "data" extra. It offers play/pause, a
 * speed button, a progress view and time text, and an AudioDialog popup menu for details, rename
 * and delete. The player is created and started in initView and stopped in onDestroy. Its
 * IListener callbacks swap the play icon and update the progress. executeTransform writes three
 * tempo-changed copies of the file through EpEditor.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import dialogs.AudioDialogListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityAudioDetailsBinding;
import flc.ast.dialog.AudioDialog;
import flc.ast.dialog.FileInformationDialog;

import file.model.StringFileInfo;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioDetailsActivity extends BaseAc<ActivityAudioDetailsBinding> implements IAudioPlayer.IListener, AudioDialogListener {

    private StringFileInfo mAudioBean;
    private AudioDialog mAudioDialog;
    private String mAudioPath;
    /**
     * Playback speed starts at 1.0 and is stepped by the speed button.
     */
    private float mSpeed = 1.0F;

    protected IAudioPlayer mAudioPlayer;
    /**
     * These output paths are filled by executeTransform and receive the 0.5x, 1.5x and 2x copies.
     */
    private String mPath1;
    private String mPath2;
    private String mPath3;

    private void clickPlayPause() {
        if (mAudioPlayer == null) {
            return;
        }
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    // Writes copies of the audio at 0.5x, 1.5x and 2x tempo
    private void executeTransform() {
        // The source extension is reused so each copy keeps the source format. FileUtils returns
        // it without a dot, so "song.mp3" gives "mp3" and the path suffix ".mp3".
        String extension = FileUtils.getFileExtension(mAudioPath);
        mPath1 = WorkPathUtil.generateAudioFilePath(("."+extension));
        mPath2 = WorkPathUtil.generateAudioFilePath(("."+extension));
        mPath3 = WorkPathUtil.generateAudioFilePath(("."+extension));
        // The three conversions are started one after another, and each call shows the loading
        // dialog again.
        changeTempo(mPath1, 0.5f);
        changeTempo(mPath2, 1.5f);
        changeTempo(mPath3, 2.0f);
    }

    private void changeTempo(String outputFilePath, float tempo) {
        showDialog(getString(R.string.text_loading));
        EpAudio epAudio = new EpAudio(mAudioPath);
        // Pitch is held at 1.0 so only tempo changes; a tempo of 2.0 plays the same pitch in half
        // the time.
        epAudio.setPitch(1.0);
        epAudio.setTempo(tempo);
        EpEditor.audioExec(epAudio, outputFilePath, new MultiResultCallback(this));
    }

    /**
     * This static accessor gives the private source path to code that holds the activity.
     */
    public static String getAudioPath(AudioDetailsActivity audioDetailsActivity) {
        return audioDetailsActivity.mAudioPath;
    }

    public static void goTo(Context context, StringFileInfo info) {
        Intent intent = IntentUtil.getIntent(context, AudioDetailsActivity.class);
        intent.putExtra("data", info);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.statView5);
        mDataBinding.playPauseButton.setOnClickListener(this);
        mDataBinding.menuButton.setOnClickListener(this);
        mDataBinding.speedLayout.setOnClickListener(this);
        // Concatenating the float gives labels such as "1.0x".
        mDataBinding.speedText.setText(mSpeed + "x");
        mDataBinding.speedLabel.setText(getString(R.string.text_speed_tip, mSpeed));
        // The path must be set before the progress view's runnable is posted and before play is
        // called.
        mAudioPath = mAudioBean.path;
        // The runnable runs later on the UI thread, after initView has returned.
        mDataBinding.progressView.post(new DelayedUiRunnable(this, 0));
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.play(mAudioPath);
        mAudioPlayer.setListener(this);
        mTitle.setBackText(mAudioBean.fileName);
        // The popup is anchored to the menu button, built once here and shown again on each menu
        // tap.
        mAudioDialog = (AudioDialog) new XPopup.Builder(mContext).isDarkTheme(true)
            .popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .hasShadowBg(Boolean.TRUE)
            .atView(mDataBinding.menuButton)
            .asCustom(new AudioDialog(mContext, this));
        mAudioDialog.setAudioBean(mAudioBean);
    }

    @Override
    public void onClickCallback(View v) {
        float nextSpeed;
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.menu_button) {
            this.mAudioDialog.show();
        }
        else {
            if (id == R.id.play_pause_button) {
                clickPlayPause();
                return;
            }
            if (id != R.id.speed_layout) {
                return;
            }
            // Cycle the playback speed 0.5x -> 2.0x in 0.5 steps
            nextSpeed = mSpeed + 0.5f;
            mSpeed = nextSpeed;
            if (nextSpeed > 2.0f) {
                mSpeed = 0.5f;
            }
            mDataBinding.speedText.setText(mSpeed + "x");
            mDataBinding.speedLabel.setText(getString(R.string.text_speed_tip, mSpeed));
            mAudioPlayer.setSpeed(mSpeed);
        }
    }

    @Override
    public int onCreate() {
        mAudioBean = (StringFileInfo) getIntent().getSerializableExtra("data");
        return R.layout.activity_audio_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped so playback does not continue after the screen is gone.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onDetails(String path) {
        FileInformationDialog fileInformationDialog = new FileInformationDialog(mContext);
        fileInformationDialog.setCurrentFile(path);
        fileInformationDialog.show();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onPlayChange(boolean playing) {
        if (playing) {
            mDataBinding.playPauseButton.setImageResource(R.drawable.ic_audio_pause);
        } else {
            mDataBinding.playPauseButton.setImageResource(R.drawable.ic_audio_play);
        }
    }

    @Override
    public void onUpdatePlayTime(int playTime, int totalTime) {
        // playTime is in milliseconds and formatted as minutes and seconds, e.g. 75000 gives
        // "01:15".
        long time = playTime;
        mDataBinding.progressView.setPlayTime(time);
        mDataBinding.timeText.setText(TimeUtils.millis2String(time, "mm:ss"));
    }

    @Override
    public void onAudioDelete(StringFileInfo info) {
        // Once the dialog reports the file deleted, the screen closes because there is nothing
        // left to play.
        finish();
    }

    @Override
    public void onAudioRename(StringFileInfo info) {
        mTitle.setBackText(info.fileName);
    }
}

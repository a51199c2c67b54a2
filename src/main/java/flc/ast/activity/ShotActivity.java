/*
 * Shutter taps branch on mVideoPath: when it is null a tap takes a photo, and when it is set a tap
 * stops the recording. A main-thread handler schedules the recording timer with one shared
 * runnable, which stopRecord and onDestroy both remove. Static accessors let code outside the
 * class read or set the record time and tip offset, and get the handler and the timer runnable.
 * The video path reaches ShotResultActivity through its static shotResultPath field before that
 * activity starts.
 */
package flc.ast.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotBinding;

import java.io.File;

/**
 * The camera screen of the private album: a tap on the shutter takes a photo, a long press starts a
 * video and the next tap ends it. Either result opens ShotResultActivity.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks cancels exactly what startRecord posted.
     */
    private final Runnable mTimerRunnable = new ShotTimerTask(this, 0);
    private final com.stark.camera.kit.base.a_2 mCamera = new com.stark.camera.kit.base.a_2(this);
    /**
     * Reset to 0 at the start of each recording.
     */
    private long mRecordTime;
    private float mTipOffset;
    /**
     * Set only between startRecord and stopRecord.
     */
    private String mVideoPath;

    /**
     * Takes the activity as a parameter so that classes outside ShotActivity can reach its private
     * state.
     */
    public static long getRecordTime(ShotActivity activity) {
        return activity.mRecordTime;
    }

    public static void setRecordTime(ShotActivity activity, long recordTime) {
        activity.mRecordTime = recordTime;
    }

    public static Handler getHandler(ShotActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTimerRunnable(ShotActivity activity) {
        return activity.mTimerRunnable;
    }

    public static float getTipOffset(ShotActivity activity) {
        return activity.mTipOffset;
    }

    public static void setTipOffset(ShotActivity activity, float tipOffset) {
        activity.mTipOffset = tipOffset;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        mDataBinding.ivShot.setOnClickListener(this);
        // Returning true consumes the long press, so the same gesture does not also fire the click
        // listener.
        mDataBinding.ivShot.setOnLongClickListener(v -> {
            startRecord();
            return true;
        });
        mDataBinding.ivClose.setOnClickListener(this);
        // Posted on tvTip, so it runs later on the UI thread and not during initView.
        mDataBinding.tvTip.post(new ShotTimerTask(this, 1));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivClose) {
            finish();
        } else if (v.getId() == R.id.ivShot) {
            // While a recording runs, a tap on the shutter ends it instead of taking a photo.
            if (mVideoPath != null) {
                stopRecord();
            } else {
                showDialog(getString(R.string.shot_taking));
                mCamera.takePicture(new MultiResultCallback(mCamera));
            }
        }
    }

    private void startRecord() {
        // A second long press during a recording is ignored.
        if (mVideoPath != null) {
            return;
        }
        // The file is named by the current time in milliseconds, so it looks like
        // <cacheDir>/shot/<millis>.mp4.
        mVideoPath = getCacheDir() + "/shot/" + System.currentTimeMillis() + ".mp4";
        mCamera.startVideo(new File(mVideoPath));
        mRecordTime = 0;
        mDataBinding.tvTime.setText("00:00");
        mDataBinding.tvTime.setVisibility(View.VISIBLE);
        mDataBinding.tipContainer.setVisibility(View.INVISIBLE);
        // The first tick is posted one second after the start, to match the "00:00" shown now.
        mHandler.postDelayed(mTimerRunnable, 1000L);
    }

    private void stopRecord() {
        // The pending tick is removed first, so the hidden time text gets no further updates.
        mHandler.removeCallbacks(mTimerRunnable);
        mCamera.stopVideo();
        mDataBinding.tvTime.setVisibility(View.GONE);
        mDataBinding.tipContainer.setVisibility(View.VISIBLE);
        // The path is handed over before mVideoPath is cleared, and clearing it makes the next
        // shutter tap take a photo again.
        ShotResultActivity.shotResultPath = mVideoPath;
        mVideoPath = null;
        startActivity(ShotResultActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so that it cannot run after the activity is destroyed.
        mHandler.removeCallbacks(mTimerRunnable);
    }
}

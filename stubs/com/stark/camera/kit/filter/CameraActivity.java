// Stand-in for the maker's camera kit (not served): the camera screen, reduced to its record timer,
// which ticks once a second while recording.
package com.stark.camera.kit.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.stark.camera.kit.BaseCameraKitActivity;
import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

import app.ads.MultiTaskRunnable;

public class CameraActivity extends BaseCameraKitActivity<ActivityCkCameraBinding> {

    /** Seconds recorded. */
    public int mRecordTime;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mUpdateRecordTimeTask = new MultiTaskRunnable(this, 20);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView recordTime = new TextView(this);
        setContentView(recordTime);
        mDataBinding = new ActivityCkCameraBinding(recordTime, recordTime);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        super.onDestroy();
    }
}

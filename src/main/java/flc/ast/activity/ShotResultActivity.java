/*
 * Shows the result of a shot, either a captured bitmap or a recorded video, and saves it into the
 * app's private folders when confirmed. The caller sets the two static fields before starting it:
 * a null or empty shotResultPath selects picture mode with shotResultBitmap, and any other path
 * selects video mode. The video player is paused, resumed and released with the activity's
 * lifecycle. A successful save closes both this screen and the shot screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotResultBinding;

import java.io.File;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    /**
     * These are static, so their values outlive this activity and are read again by each new
     * instance until a caller overwrites them.
     */
    public static String shotResultPath;
    public static Bitmap shotResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player's callbacks are removed before leaving, so none of them reach the screen as
        // it closes.
        mDataBinding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoPlayer.onVideoResume();
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(shotResultPath)) {
            mDataBinding.coverImage.setVisibility(View.VISIBLE);
            mDataBinding.videoPlayer.setVisibility(View.GONE);
            Glide.with(mContext).load(shotResultBitmap).into(mDataBinding.coverImage);
        } else {
            mDataBinding.coverImage.setVisibility(View.GONE);
            mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
            mDataBinding.videoPlayer.setUp(shotResultPath, true, "");
            mDataBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
            OrientationUtils orientationUtils = new OrientationUtils(this, mDataBinding.videoPlayer);
            // The fullscreen and back clicks use the shared click listener type: mode 0 receives
            // the orientation helper and mode 1 receives this activity.
            mDataBinding.videoPlayer.getFullscreenButton().setOnClickListener(new ShotResultClickListener(orientationUtils, 0));
            mDataBinding.videoPlayer.setIsTouchWiget(true);
            mDataBinding.videoPlayer.getBackButton().setOnClickListener(new ShotResultClickListener(this, 1));
            mDataBinding.videoPlayer.startPlayLogic();
        }
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(shotResultPath)) {
            // In picture mode the confirm button shows the back icon, but a click on it still
            // saves.
            mDataBinding.ivConfirm.setImageResource(R.drawable.ic_back);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivConfirm) {
            save();
        }
    }

    /**
     * Picture mode writes the bitmap as JPEG into encrypt_picture, named by the current time in
     * milliseconds. Video mode moves the file, or a whole directory, into encrypted_video.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        boolean saved = false;
        if (TextUtils.isEmpty(shotResultPath)) {
            // PathUtils.getFilesPathExternalFirst gives the app's external files folder when one
            // is available, else the internal one.
            String picPath = PathUtils.getFilesPathExternalFirst() + "/encrypt_picture/" + System.currentTimeMillis() + ".jpeg";
            saved = ImageUtils.save(shotResultBitmap, FileUtils.getFileByPath(picPath), Bitmap.CompressFormat.JPEG);
        } else {
            File fileFrom = FileUtils.getFileByPath(shotResultPath);
            // The destination keeps the source's file name inside encrypted_video.
            File fileTo = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/encrypted_video/" + FileUtils.getFileName(shotResultPath));
            // A null source skips the move and counts as not saved.
            if (fileFrom != null) {
                if (fileFrom.isDirectory()) {
                    saved = FileUtils.moveDir(fileFrom, fileTo, null);
                } else {
                    saved = FileUtils.moveFile(fileFrom, fileTo, null);
                }
            }
        }
        // A failed save keeps both screens open and says so.
        if (!saved) {
            dismissDialog();
            ToastUtils.showShort(R.string.handle_fail);
            return;
        }
        // Finishing the shot screen as well means the user lands on the screen before it, not back
        // on the capture screen.
        ActivityUtils.finishActivity(ShotActivity.class);
        finish();
        ToastUtils.showShort(R.string.save_success);
    }
}

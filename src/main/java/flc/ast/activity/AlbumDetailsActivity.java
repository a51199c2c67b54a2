/*
 * Shows one photo or video passed in as a SelectMediaEntity, with an OperationFragment beneath it
 * that offers share and delete for that single item. onCreate reads the entity from the intent,
 * and initView builds everything from it. Images are loaded with Glide and the video controls are
 * hidden. Videos go to the VideoView, and the play button toggles it. Deleting removes the file,
 * either directly or through MediaStore, then finishes with RESULT_OK.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityAlbumDetailsBinding;
import flc.ast.fragment.OperationFragment;

import listener.OperationListener;

import task.DispatchRunnable;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.TimeUtil;

import helper.AppUtils;

public class AlbumDetailsActivity extends BaseAc<ActivityAlbumDetailsBinding> implements OperationListener {

    private SelectMediaEntity mSelectMediaEntity;
    private String mPath;

    /**
     * The entity travels as a Serializable extra under the key "data", which onCreate reads back
     * with the same key.
     */
    public static void goTo(Context context, SelectMediaEntity selectMediaEntity) {
        Intent intent = new Intent(context, AlbumDetailsActivity.class);
        intent.putExtra("data", selectMediaEntity);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);
        // Without an entity nothing else is set up: no path, no operation fragment, no title and
        // no listeners.
        if (mSelectMediaEntity == null) {
            return;
        }
        mPath = mSelectMediaEntity.getPath();
        OperationFragment fragment = new OperationFragment();
        FragmentUtils.add(getSupportFragmentManager(), fragment, mDataBinding.fragmentContainer.getId());
        fragment.setListening(this);
        // Posting queues the runnable on the main thread, so it runs after initView returns rather
        // than inside it.
        mDataBinding.getRoot().post(new DispatchRunnable(fragment, 14));
        if (mSelectMediaEntity.getType() == MediaType.Type.IMAGE) {
            fragment.setStrPrompt(R.string.text_delete_picture_tips);
            Glide.with(mContext).load(mPath).into(mDataBinding.imageView);
            mDataBinding.playButton.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.GONE);
        } else {
            mDataBinding.videoView.setVideoPath(mPath);
            fragment.setStrPrompt(R.string.text_delete_video_tips);
        }
        // Both listeners are attached for images too, where the VideoView is hidden and never
        // given a path.
        mDataBinding.videoView.setOnPreparedListener(new AlbumDetailsPreparedListener(this));
        mDataBinding.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
        // getDateAdded is treated as seconds and scaled to milliseconds, e.g. 1,700,000,000
        // becomes 1,700,000,000,000. The L suffix makes the product a long.
        long dateAddedMillis = mSelectMediaEntity.getDateAdded() * 1000L;
        mTitle.setBackText(TimeUtil.getCnYmd(dateAddedMillis));
        mDataBinding.playButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.play_button) {
            boolean isPlaying = mDataBinding.videoView.isPlaying();
            if (!isPlaying) {
                mDataBinding.videoView.start();
            } else {
                mDataBinding.videoView.pause();
            }
            // The button is selected while the video plays and unselected while it is paused.
            mDataBinding.playButton.setSelected(!isPlaying);
        }
    }

    @Override
    public int onCreate() {
        mSelectMediaEntity = (SelectMediaEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_album_details;
    }

    @Override
    public void onDelete() {
        // Paths containing PathUtils.getFilesPathExternalFirst() are removed directly as files. All other paths go through the
        // MediaStore table that matches the media type.
        if (mPath.contains(PathUtils.getFilesPathExternalFirst())){
            FileUtils.delete(mPath);
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Any type other than IMAGE is deleted from the video table.
        if (mSelectMediaEntity.getType() == MediaType.Type.IMAGE) {
            AppUtils.deleteFromMediaStore(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,mPath);
        } else {
            AppUtils.deleteFromMediaStore(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,mPath);
        }
        // Both delete paths end the same way, closing the details screen after reporting
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSelectAll() {
    }

    @Override
    public void onShare() {
        // The share call is chosen by media type, matching the delete branch.
        if (mSelectMediaEntity.getType() == MediaType.Type.IMAGE) {
            IntentUtil.shareImage(mContext, "", mPath);
        } else {
            IntentUtil.shareVideo(mContext, mPath);
        }
    }

    @Override
    public boolean onShowDeleteDialog() {
        // Returns true unconditionally, because on this screen the one item shown is always the
        // target.
        return true;
    }
}

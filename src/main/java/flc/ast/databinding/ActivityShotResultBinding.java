/*
 * Abstract base binding for a shot result screen; it exposes a video player, a rounded cover image
 * and a confirm image as final fields, each set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.RoundImageView;

public abstract class ActivityShotResultBinding extends ViewDataBinding {

    public ActivityShotResultBinding(DataBindingComponent _bindingComponent, View _root,
            StandardGSYVideoPlayer videoPlayer, RoundImageView coverImage,
            AppCompatImageView ivConfirm)
    {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.videoPlayer = videoPlayer;
        this.coverImage = coverImage;
        this.ivConfirm = ivConfirm;
    }

    public final StandardGSYVideoPlayer videoPlayer;

    public final RoundImageView coverImage;

    public final AppCompatImageView ivConfirm;
}

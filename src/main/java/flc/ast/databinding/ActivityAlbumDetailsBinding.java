/*
 * Holds the album detail layout's views in final fields, each set once by the constructor. Both
 * imageView and videoView are held, so one screen can show a photo or a video. The ViewDataBinding
 * base is told there are no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * One photo or video of the album, with the play button and the operation bar's container.
 */
public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
    public final StkEvent1Container statView;
    public final FrameLayout fragmentContainer;
    public final RoundImageView imageView;
    public final ImageView playButton;
    public final VideoView videoView;

    public ActivityAlbumDetailsBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container statView,
            FrameLayout fragmentContainer, RoundImageView imageView, ImageView playButton, VideoView videoView) {
        // The last argument is the count of observable local fields, and here it is zero.
        super((Object) _bindingComponent, _root, 0);
        this.statView = statView;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.playButton = playButton;
        this.videoView = videoView;
    }
}

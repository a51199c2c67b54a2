/*
 * Holds the format conversion layout's views, among them the video view, the play image, the
 * format row and five info texts. Each is final and assigned once in the constructor. A public
 * listener field and the abstract setter to store it are the only mutable parts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Base of the format conversion screen.
 */
public abstract class ActivityFormatConversionBinding extends ViewDataBinding {

    /**
     * Public and mutable, unlike the final view fields, so other code can read or replace it
     * directly.
     */
    public View.OnClickListener mClickListener;

    public ActivityFormatConversionBinding(DataBindingComponent _bindingComponent, View _root,
            StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivPlay,
            LinearLayout formatLayout, TextView tvFileInfo, TextView tvBitrate, TextView tvChannel,
            TextView tvName, TextView tvResolution, VideoView videoView) {
        // The final fields are declared after the constructor, which Java allows; each must still
        // be assigned exactly once here.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivPlay = ivPlay;
        this.formatLayout = formatLayout;
        this.tvFileInfo = tvFileInfo;
        this.tvBitrate = tvBitrate;
        this.tvChannel = tvChannel;
        this.tvName = tvName;
        this.tvResolution = tvResolution;
        this.videoView = videoView;
    }

    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final ImageView ivPlay;
    public final LinearLayout formatLayout;
    public final TextView tvFileInfo;
    public final TextView tvBitrate;
    public final TextView tvChannel;
    public final TextView tvName;
    public final TextView tvResolution;
    public final VideoView videoView;

    /**
     * Left abstract; the implementing subclass decides what setting the listener does.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

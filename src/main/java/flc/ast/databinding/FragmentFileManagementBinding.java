/*
 * Holds the file page's views as final fields and carries one click listener for the concrete
 * binding to apply. setListener takes the FileManagementFragment and forwards it as a plain
 * View.OnClickListener to the abstract setClickListener. The fragment must therefore implement
 * that interface, and the concrete subclass decides where the listener goes.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.fragment.FileManagementFragment;

/**
 * The file page: two event containers, six category tiles that share one click listener, the
 * storage bar and its texts, and one count text per category.
 */
public abstract class FragmentFileManagementBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final FrameLayout clPhoto;
    public final FrameLayout clVideo;
    public final FrameLayout clAudio;
    public final FrameLayout clDoc;
    public final FrameLayout clZip;
    public final FrameLayout clApp;
    public final ProgressBar pbStorage;
    public final TextView tvStorageInfo;
    public final TextView tvStorageSize;
    public final TextView tvPercent;
    public final TextView tvPicInfo;
    public final TextView tvVideoInfo;
    public final TextView tvAudioInfo;
    public final TextView tvDocInfo;
    public final TextView tvZipInfo;
    public final TextView tvAppInfo;

    /**
     * Slot for the listener, protected so the concrete subclass can store and read it.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Many parameters share a type (six FrameLayouts, nine TextViews), so a swapped argument would
     * still compile and put the wrong view in a field.
     */
    public FragmentFileManagementBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout event1Container, RelativeLayout event5Container, FrameLayout clPhoto, FrameLayout clVideo,
            FrameLayout clAudio, FrameLayout clDoc, FrameLayout clZip, FrameLayout clApp, ProgressBar pbStorage,
            TextView tvStorageInfo, TextView tvStorageSize, TextView tvPercent, TextView tvPicInfo,
            TextView tvVideoInfo, TextView tvAudioInfo, TextView tvDocInfo, TextView tvZipInfo, TextView tvAppInfo) {
        // Zero local fields: no observable object is watched.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.clPhoto = clPhoto;
        this.clVideo = clVideo;
        this.clAudio = clAudio;
        this.clDoc = clDoc;
        this.clZip = clZip;
        this.clApp = clApp;
        this.pbStorage = pbStorage;
        this.tvStorageInfo = tvStorageInfo;
        this.tvStorageSize = tvStorageSize;
        this.tvPercent = tvPercent;
        this.tvPicInfo = tvPicInfo;
        this.tvVideoInfo = tvVideoInfo;
        this.tvAudioInfo = tvAudioInfo;
        this.tvDocInfo = tvDocInfo;
        this.tvZipInfo = tvZipInfo;
        this.tvAppInfo = tvAppInfo;
    }

    /**
     * Implemented by the concrete subclass, which decides which views receive the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Helper for callers holding the fragment itself. It only forwards to setClickListener, so
     * both entry points end in the same subclass code.
     */
    public void setListener(FileManagementFragment listener) {
        setClickListener(listener);
    }
}

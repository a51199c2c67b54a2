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
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final FrameLayout fifthFrame;
    public final FrameLayout sixthFrame;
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

    protected View.OnClickListener mClickListener;

    public FragmentFileManagementBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout firstLayout, RelativeLayout secondLayout, FrameLayout firstFrame, FrameLayout secondFrame,
            FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame, FrameLayout sixthFrame,
            ProgressBar progressBar, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText) {
        super(bindingComponent, root, 0);
        this.event1Container = firstLayout;
        this.event5Container = secondLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.pbStorage = progressBar;
        this.tvStorageInfo = firstText;
        this.tvStorageSize = secondText;
        this.tvPercent = thirdText;
        this.tvPicInfo = fourthText;
        this.tvVideoInfo = fifthText;
        this.tvAudioInfo = sixthText;
        this.tvDocInfo = seventhText;
        this.tvZipInfo = eighthText;
        this.tvAppInfo = ninthText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public void setListener(FileManagementFragment listener) {
        setClickListener(listener);
    }
}

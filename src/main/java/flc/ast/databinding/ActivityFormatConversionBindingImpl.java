/*
 * Binds a format-conversion screen with a video view, file-info texts and a row of five format
 * choices. On a full rebind, each format text gets its VideoFormat constant as its tag, and the
 * format row gets a spacing drawable. Whenever the click listener (variable 1) changes, or a full
 * rebind runs, that listener is attached to the five format texts and the name text. The flags are
 * copied and cleared under a lock, and then the tag, listener and divider steps each test their
 * own bit mask.
 */
package flc.ast.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import flc.ast.R;

import stark.common.basic.media.video.VideoFormat;

/**
 * DataBinding impl 格式转换
 */
public class ActivityFormatConversionBindingImpl extends ActivityFormatConversionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are the format layout, the five format texts and the name text. The eight
        // views mapped here fill slots 8 to 15, for 16 in total.
        sViewsWithIds.put(R.id.event1Container, 8);
        sViewsWithIds.put(R.id.videoView, 9);
        sViewsWithIds.put(R.id.ivConvertPlay, 10);
        sViewsWithIds.put(R.id.tvFileInfo, 11);
        sViewsWithIds.put(R.id.tvResolution, 12);
        sViewsWithIds.put(R.id.tvBitrate, 13);
        sViewsWithIds.put(R.id.tvChannel, 14);
        sViewsWithIds.put(R.id.event5Container, 15);
    }

    // bit 0x2: click listener changed, bit 0x4: full rebind
    public long mDirtyFlags = -1;

    public ActivityFormatConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 16 must be larger than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityFormatConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (stark.common.basic.view.container.StkEvent1Container) bindings[8], (stark.common.basic.view.container.StkEvent5Container) bindings[15], (android.widget.ImageView) bindings[10], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[12], (android.widget.VideoView) bindings[9]);
        // Slot views have their tags reset to null here; the format texts receive their real tags
        // in executeBindings.
        this.formatLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The five format texts are fields of this class rather than the base class, and are
        // assigned from slots 2 to 6.
        this.mp4Text = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mp4Text.setTag(null);
        this.aviText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.aviText.setTag(null);
        this.movText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.movText.setTag(null);
        this.mkvText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mkvText.setTag(null);
        this.threeGpText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.threeGpText.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass applies the tags, the listener and the divider together.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            // the VideoFormat variable is accepted but not bound to any view
        }
        else if (1 == variableId) {
            // Variable 1 is the click listener; any id other than 1 or 7 returns false.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 lets executeBindings reattach only the listener, without resetting the tags
            // or the divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // The tags are constants, so they are set only on a full rebind (bit 0x4). A listener that
        // reads a tapped view's tag gets a VideoFormat, for example VideoFormat.MKV for mkvText.
        if ((dirtyFlags & 0x4L) != 0) {
            this.aviText.setTag(VideoFormat.AVI);
            this.mp4Text.setTag(VideoFormat.MP4);
            this.movText.setTag(VideoFormat.MOV);
            this.mkvText.setTag(VideoFormat.MKV);
            this.threeGpText.setTag(VideoFormat.THREE_GP);
        }
        // Mask 0x6 covers a listener change or a full rebind. tvName shares this listener but
        // carries no format tag.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aviText.setOnClickListener(clickListener);
            this.tvName.setOnClickListener(clickListener);
            this.mp4Text.setOnClickListener(clickListener);
            this.movText.setOnClickListener(clickListener);
            this.mkvText.setOnClickListener(clickListener);
            this.threeGpText.setOnClickListener(clickListener);
        }
        // The divider depends on no variable, so it too is built only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // an empty drawable of the given size serves as spacing between the format options
            int dividerSize = SizeUtils.dp2px(20);
            GradientDrawable divider = new GradientDrawable();
            // dp2px converts 20 dp by the device density, giving about 60 px at density 3.0.
            // Sizing the drawable square gives the same spacing whether the LinearLayout is
            // horizontal or vertical.
            divider.setSize(dividerSize, dividerSize);
            this.formatLayout.setDividerDrawable(divider);
        }
    }

    /**
     * Assigned once in the constructor, from slots 2 to 6.
     */
    public final androidx.appcompat.widget.AppCompatTextView mp4Text;
    public final androidx.appcompat.widget.AppCompatTextView aviText;
    public final androidx.appcompat.widget.AppCompatTextView movText;
    public final androidx.appcompat.widget.AppCompatTextView mkvText;
    public final androidx.appcompat.widget.AppCompatTextView threeGpText;
}

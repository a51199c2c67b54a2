/*
 * Binds the shot result layout by passing the player, cover and confirm views to
 * ActivityShotResultBinding, and keeps only a dirty flag. invalidateAll sets the flag to 1 and
 * schedules a rebind, hasPendingBindings tests it, and executeBindings clears it, as there are no
 * expressions to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {

    /**
     * Four entries keyed by view id, built once in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(R.id.FUNCTION, 1);
        viewIdMap.put(2131362441, 2);
        viewIdMap.put(2131362252, 3);
        viewIdMap.put(2131362442, 4);
    }

    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent,
            View root, StandardGSYVideoPlayer videoPlayer, RoundImageView coverImage,
            AppCompatImageView ivConfirm)
    {
        super(bindingComponent, root, videoPlayer, coverImage, ivConfirm);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

          // Every id is reported as set and the value is discarded.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
        // across threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

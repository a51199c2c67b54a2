package task;

import flc.ast.activity.AlbumLoadCallback;
import flc.ast.activity.AlbumSelectAllCallback;
import flc.ast.activity.PictureEditActivity;
import flc.ast.activity.PictureLoadCallback;
import flc.ast.activity.PrivateLoadCallback;
import flc.ast.fragment.OperationFragment;

/**
 * The work that runs once a screen has drawn its new state; the mode says which screen, and the
 * target must be of that mode's type.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public DispatchRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 14:
                // The details screen shows one item, so its operation bar has no select-all.
                ((OperationFragment) target).hideSelectAll();
                return;
            case 15:
                ((AlbumLoadCallback) target).activity.dismissDialog();
                return;
            case 16:
                ((AlbumSelectAllCallback) target).activity.dismissDialog();
                return;
            case 17:
                // The edited picture is shown; now the chosen tool opens.
                PictureEditActivity activity = ((PictureLoadCallback) target).activity;
                PictureEditActivity.callShowFragment(activity, PictureEditActivity.currentTagOf(activity));
                return;
            default:
                ((PrivateLoadCallback) target).activity.dismissDialog();
        }
    }
}

package listener;

import support.ListOperationListener;

/**
 * What a manage list answers to: the bottom bar's delete, share and select all, and the check
 * before the delete prompt.
 */
public interface ManageListener extends ListOperationListener {
    void onDelete();

    void onShare();

    void onSelectAll();

    boolean onShowDeleteDialog();
}

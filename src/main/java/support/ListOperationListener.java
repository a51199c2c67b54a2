package support;

/**
 * What the bottom operation bar (OperationFragment) asks of the list it works on.
 */
public interface ListOperationListener {
    void onSelectAll();

    void onShare();

    /**
     * Returns false to keep the delete dialog from showing, e.g. when nothing is selected.
     */
    boolean onShowDeleteDialog();

    /**
     * The delete dialog was confirmed.
     */
    void onDelete();
}

package state;

/**
 * States of the pull-to-refresh kernel. The kernel dispatches on ordinal, so the order is fixed:
 * None, the two pulls, their cancels, the three release-to states, the four released states,
 * the two opening states, two-level, then the three finish states.
 */
public enum RefreshState {
    None(false, false, false, false),
    PullDownToRefresh(true, true, false, false),
    PullUpToLoad(false, true, false, false),
    PullDownCanceled(true, false, false, false),
    PullUpCanceled(false, false, false, false),
    ReleaseToRefresh(true, true, false, false),
    ReleaseToLoad(false, true, false, false),
    ReleaseToTwoLevel(true, true, false, false),
    TwoLevelReleased(true, false, false, false),
    RefreshReleased(true, false, false, false),
    LoadReleased(false, false, false, false),
    Refreshing(true, false, true, false),
    Loading(false, false, true, false),
    TwoLevel(true, false, true, false),
    RefreshFinish(true, false, false, true),
    LoadFinish(false, false, false, true),
    TwoLevelFinish(true, false, false, true);

    public final boolean isHeader;
    public final boolean isDragging;
    public final boolean isOpening;
    public final boolean isFinishing;

    RefreshState(boolean isHeader, boolean isDragging, boolean isOpening, boolean isFinishing) {
        this.isHeader = isHeader;
        this.isDragging = isDragging;
        this.isOpening = isOpening;
        this.isFinishing = isFinishing;
    }
}

package listener;

/**
 * Told by StickyItemDecoration when another group header becomes the one pinned on top, so the
 * pinned copy can show that header's data.
 */
public interface OnHeadChangeListener {
    void bindItem(int position);
}

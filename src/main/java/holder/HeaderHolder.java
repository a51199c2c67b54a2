package holder;

/**
 * A view the refresh layout holds as its header; the kernel drives it as a RefreshComponent.
 */
public interface HeaderHolder {
}

package holder;

/**
 * A view the refresh layout holds as its footer; the kernel drives it as a RefreshComponent.
 */
public interface FooterHolder {
}

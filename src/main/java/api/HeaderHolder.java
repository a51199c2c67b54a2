package api;

/**
 * A header component that the refresh layout can hold.
 */
public interface HeaderHolder extends holder.HeaderHolder {
}

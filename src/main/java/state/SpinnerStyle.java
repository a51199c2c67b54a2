package state;

/**
 * How a header or footer follows the spinner: TRANSLATE moves the view with it, FIXED_BEHIND
 * leaves it in place behind the content, and a scale style is re-measured to the spinner height.
 */
public final class SpinnerStyle {
    public static final SpinnerStyle TRANSLATE = new SpinnerStyle(false);
    public static final SpinnerStyle FIXED_BEHIND = new SpinnerStyle(false);
    public static final SpinnerStyle SCALE = new SpinnerStyle(true);
    public static final SpinnerStyle DEFAULT_HEADER = TRANSLATE;

    public final boolean scale;

    private SpinnerStyle(boolean scale) {
        this.scale = scale;
    }
}

package trackselection;

/**
 * The viewport that video tracks are fitted to. Integer.MAX_VALUE for either side means no limit;
 * swapDims lets the viewport turn to the track's orientation.
 */
public final class SizeSpec {

    public final int targetWidth;
    public final int targetHeight;
    public final boolean swapDims;

    public SizeSpec(int targetWidth, int targetHeight, boolean swapDims) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.swapDims = swapDims;
    }
}

package vision;

import org.opencv.core.CvType;

/**
 * OpenCV matrix types the watermark tool uses.
 */
public final class MatTypes {
    /** One 8-bit channel, as OpenCV's inpaint wants its mask. */
    public static final int MASK_TYPE = CvType.CV_8UC1;
}

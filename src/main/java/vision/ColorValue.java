package vision;

/**
 * A colour as up to four channel values, as OpenCV draws with it.
 */
public class ColorValue {
    public double[] values;
}

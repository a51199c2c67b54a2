/*
 * Keeps a 3x3 matrix that cannot be changed from outside: the constructor and getValues both copy
 * the array, and inverse returns a new Matrix3.
 */
package geometry;

/**
 * A 3x3 matrix in row-major order, as android.graphics.Matrix.getValues gives it.
 */
public class Matrix3 {
    private final float[] values;

    public Matrix3(float[] values) {
        this.values = values.clone();
    }

    public Matrix3 inverse() {
        float[] m = values;
        float a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        // The determinant comes from expanding along the first row. Each entry of the inverse is a
        // cofactor of the adjugate divided by it, so a zero det gives infinite or NaN entries.
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        return new Matrix3(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    public float[] getValues() {
        return values.clone();
    }
}

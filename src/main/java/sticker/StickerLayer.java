package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker on the sticker view: its bitmap and the matrix that places it in view coordinates.
 */
public class StickerLayer {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    public StickerLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

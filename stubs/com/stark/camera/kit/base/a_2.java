// Stand-in for the maker's camera kit (not served), shrunk name: the camera of a shot screen.
package com.stark.camera.kit.base;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.BitmapCallback;

import java.io.File;
import java.io.IOException;

/**
 * The camera is a device, so this stand-in hands over a blank frame as the photo and writes the
 * recorded video as an empty file.
 */
public class a_2 {
    /** The screen the camera belongs to. */
    public final Object b;

    public a_2(Object screen) {
        b = screen;
    }

    public void takePicture(BitmapCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        callback.onBitmapReady(bitmap);
    }

    public void startVideo(File file) {
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stopVideo() {
    }
}

// Stand-in for the maker's camera kit (not served): the photo preview screen, reduced to the
// watermark settings and the shown photo.
package com.stark.camera.kit.filter;

import android.graphics.Bitmap;

import com.stark.camera.kit.BaseCameraKitActivity;
import com.stark.camera.kit.databinding.ActivityCkPicPreviewBinding;

public class PicPreviewActivity extends BaseCameraKitActivity<ActivityCkPicPreviewBinding> {
    /** Drawn over each photo when set, at these fractions of the photo's width and height. */
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate;
    public static float watermarkTopRate;

    /** The photo currently shown. */
    public Bitmap mRetBitmap;
}

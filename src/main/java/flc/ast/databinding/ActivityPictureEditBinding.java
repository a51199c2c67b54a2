/*
 * Holds the shared surfaces the edit tools draw on, each as a final field set once by the
 * constructor. These are the crop, paint, mosaic, rotate, sticker and text sticker views, the
 * zoomable image view and a second crop view used for the watermark. Two frame layouts hold the
 * background and the tool fragment container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base of the picture edit screen: the shared image views the tool fragments draw on.
 */
public abstract class ActivityPictureEditBinding extends ViewDataBinding {

    /**
     * Two different CropImageView types come in here: cropView is
     * com.stark.imgedit.view.CropImageView, and watermarkImageView is the fully qualified
     * com.isseiaoki.simplecropview class.
     */
    public ActivityPictureEditBinding(DataBindingComponent _bindingComponent, View _root, CropImageView cropView,
            CustomPaintView paintView, StkEvent1Container event1Container, FrameLayout background,
            FrameLayout fragmentContainer, ImageViewTouch imgView, MosaicPaintView mosaicPaintView,
            RotateImageView rotateView, StickerView stickerView, TextStickerView textStickerView,
            com.isseiaoki.simplecropview.CropImageView watermarkImageView) {
        // Zero observable local fields are passed; all the state lives in the views themselves.
        super((Object) _bindingComponent, _root, 0);
        this.cropView = cropView;
        this.paintView = paintView;
        this.event1Container = event1Container;
        this.background = background;
        this.fragmentContainer = fragmentContainer;
        this.imgView = imgView;
        this.mosaicPaintView = mosaicPaintView;
        this.rotateView = rotateView;
        this.stickerView = stickerView;
        this.textStickerView = textStickerView;
        this.watermarkImageView = watermarkImageView;
    }

    public final CropImageView cropView;
    public final CustomPaintView paintView;
    public final StkEvent1Container event1Container;
    public final FrameLayout background;
    public final FrameLayout fragmentContainer;
    /**
     * This is the zoomable view of the image, kept apart from the views each tool draws on.
     */
    public final ImageViewTouch imgView;
    public final MosaicPaintView mosaicPaintView;
    public final RotateImageView rotateView;
    public final StickerView stickerView;
    public final TextStickerView textStickerView;
    public final com.isseiaoki.simplecropview.CropImageView watermarkImageView;
}

/*
 * Binds a picture-editing layout with twelve slots: the root LinearLayout in slot 0 and eleven
 * id-mapped views in slots 1 to 11. These include a background frame, a zoomable image view,
 * sticker, text-sticker, crop, rotate, paint and mosaic views, a watermark view typed as the
 * simplecropview CropImageView, and a fragment container. All of them are handed to the base
 * class. Nothing is bound to them here, so the binding only tracks one dirty bit.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

/**
 * DataBinding impl 图片编辑
 */
public class ActivityPictureEditBindingImpl extends ActivityPictureEditBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot must match the index cast in the private constructor. For example,
        // R.id.watermarkImageView maps to slot 6 and is cast to
        // com.isseiaoki.simplecropview.CropImageView, while R.id.cropView in slot 5 is cast to
        // com.stark.imgedit.view.CropImageView.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.imgView, 3);
        sViewsWithIds.put(R.id.stickerView, 4);
        sViewsWithIds.put(R.id.cropView, 5);
        sViewsWithIds.put(R.id.watermarkImageView, 6);
        sViewsWithIds.put(R.id.rotateView, 7);
        sViewsWithIds.put(R.id.textStickerView, 8);
        sViewsWithIds.put(R.id.paintView, 9);
        sViewsWithIds.put(R.id.mosaicPaintView, 10);
        sViewsWithIds.put(R.id.fragmentContainer, 11);
    }

    // bit 0x1: full rebind
    public long mDirtyFlags = -1;

    public ActivityPictureEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve entries: the root in slot 0 plus the eleven ids; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityPictureEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.stark.imgedit.view.CropImageView) bindings[5], (com.stark.imgedit.view.CustomPaintView) bindings[9], (stark.common.basic.view.container.StkEvent1Container) bindings[1], (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[11], (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3], (com.stark.imgedit.view.MosaicPaintView) bindings[10], (com.stark.imgedit.view.RotateImageView) bindings[7], (com.stark.imgedit.view.StickerView) bindings[4], (com.stark.imgedit.view.TextStickerView) bindings[8], (com.isseiaoki.simplecropview.CropImageView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending so a first pass runs, even though that pass binds nothing.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id, and no variable is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps string ids to picture-editing fragment classes. getFragment builds a fresh fragment for an
 * id, or gives null for an id with no entry. Each fragment keeps a typed reference to its host
 * PictureEditActivity, taken when the activity is created. Subclasses implement apply.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import flc.ast.activity.PictureEditActivity;

import app.ast.fragment.picEdit.AddTextFragment;
import app.ast.fragment.picEdit.BackgroundFragment;
import app.ast.fragment.picEdit.CropFragment;
import app.ast.fragment.picEdit.FilterFragment;
import app.ast.fragment.picEdit.GraffitiFragment;
import app.ast.fragment.picEdit.RotateFragment;
import app.ast.fragment.picEdit.StickerFragment;
import app.ast.fragment.picEdit.WatermarkFragment;

import java.util.HashMap;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ObjectUtil;

public abstract class BasePictureEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    /**
     * Filled once in the static block below, and its keys are the ids getFragment accepts, so a
     * new editor needs an entry here. Because the map is public and mutable, entries can also be
     * added from elsewhere.
     */
    public static Map<String, Class<? extends BasePictureEditFragment>> sEditFragmentMap = new HashMap<>();

    static {
        sEditFragmentMap.put("rotate", RotateFragment.class);
        sEditFragmentMap.put("cropping", CropFragment.class);
        sEditFragmentMap.put("sticker", StickerFragment.class);
        sEditFragmentMap.put("add_text", AddTextFragment.class);
        sEditFragmentMap.put("remove_watermark", WatermarkFragment.class);
        sEditFragmentMap.put("background", BackgroundFragment.class);
        sEditFragmentMap.put("filter_filters", FilterFragment.class);
        sEditFragmentMap.put("graffiti", GraffitiFragment.class);
    }

    /**
     * Example: "rotate" yields a new RotateFragment, while an id with no entry, such as "blur",
     * yields null.
     */
    public static Fragment getFragment(String id) {
        Class<? extends BasePictureEditFragment> fragmentClass = sEditFragmentMap.get(id);
        if (fragmentClass != null) {
            return ObjectUtil.createFragment(fragmentClass);
        }
        return null;
    }

    public PictureEditActivity mPicEditActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Assigned before the superclass call so that it is already set for anything that call
        // triggers. The cast assumes the host is a PictureEditActivity.
        mPicEditActivity = (PictureEditActivity) getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Abstract hook that each editing fragment implements; nothing in this class calls it.
     */
    public abstract void apply();
}

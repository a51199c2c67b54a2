package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the graffiti tool page, with the fragment's names: a the paint button, b the eraser
 * button, c the colour list, d the eraser width bar, e the paint width bar.
 */
public abstract class FragmentEditPicGraffitiBinding extends ViewDataBinding {

    public FragmentEditPicGraffitiBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstImage,
            ImageView secondImage, RecyclerView recyclerView, AppCompatSeekBar firstSeekBar,
            AppCompatSeekBar secondSeekBar) {
        super((Object) _bindingComponent, _root, 0);
        this.a = firstImage;
        this.b = secondImage;
        this.c = recyclerView;
        this.d = firstSeekBar;
        this.e = secondSeekBar;
    }

    public final ImageView a;
    public final ImageView b;
    public final RecyclerView c;
    public final AppCompatSeekBar d;
    public final AppCompatSeekBar e;
}

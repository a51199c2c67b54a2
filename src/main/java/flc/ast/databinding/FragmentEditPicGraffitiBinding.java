package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the graffiti tool page: the paint button (firstImage), the eraser button (secondImage),
 * the colour list, the eraser width bar (firstSeekBar) and the paint width bar (secondSeekBar).
 */
public abstract class FragmentEditPicGraffitiBinding extends ViewDataBinding {

    public FragmentEditPicGraffitiBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstImage,
            ImageView secondImage, RecyclerView recyclerView, AppCompatSeekBar firstSeekBar,
            AppCompatSeekBar secondSeekBar) {
        super((Object) _bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerView recyclerView;
    public final AppCompatSeekBar firstSeekBar;
    public final AppCompatSeekBar secondSeekBar;
}

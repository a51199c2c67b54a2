package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * The media picker: the ad container, an image button, the bottom strip of the chosen
 * (listView), the grid of the device's media (recyclerView) and the count text (titleText).
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final AppCompatImageView backImage;
    public final RecyclerView listView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public View.OnClickListener clickListener;

    public ActivitySelectBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container event1Container,
            AppCompatImageView backImage, RecyclerView listView, RecyclerView recyclerView, TextView titleText) {
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.backImage = backImage;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}

/*
 * Holds the album grid layout's views in final fields set once by the constructor. selectHead is
 * typed as a nested ItemSelectHeadBinding, not as a plain view. Two event containers and the
 * operation container sit beside the list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.StickyHeadContainer;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The album grid (also the private album's): the list, the pinned day header (selectHead inside
 * stickyHeadContainer), the operation bar's container and the private album's add button.
 */
public abstract class ActivityAlbumManageBinding extends ViewDataBinding {
    public final StkEvent1Container statView;
    public final StkEvent5Container statView5;
    public final FrameLayout operationContainer;
    /**
     * Because this is a binding type, DataBinderMapperImpl passes DataBindingUtil.bind of the
     * tagged or identified view for it, not the view itself.
     */
    public final ItemSelectHeadBinding selectHead;
    public final AppCompatImageView ivAdd;
    public final RecyclerView recyclerView;
    public final StickyHeadContainer stickyHeadContainer;

    public ActivityAlbumManageBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container statView,
            StkEvent5Container statView5, FrameLayout operationContainer, ItemSelectHeadBinding selectHead,
            AppCompatImageView ivAdd, RecyclerView recyclerView, StickyHeadContainer stickyHeadContainer) {
        // It declares one observable local field, while most bindings here pass zero.
        super((Object) _bindingComponent, _root, 1);
        this.statView = statView;
        this.statView5 = statView5;
        this.operationContainer = operationContainer;
        this.selectHead = selectHead;
        this.ivAdd = ivAdd;
        this.recyclerView = recyclerView;
        this.stickyHeadContainer = stickyHeadContainer;
    }
}

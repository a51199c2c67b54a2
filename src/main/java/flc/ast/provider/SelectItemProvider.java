/*
 * Item provider for SelectAdapter in which type 0 gives picture rows and any other type gives
 * video rows. The two differ only in view type and layout; both bind through
 * SelectAdapter.bindItem with the item cast to SelectMediaEntity.
 */
package flc.ast.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.SelectAdapter;

public final class SelectItemProvider extends BaseItemProvider {
    public final SelectAdapter adapter;
    public final int type;

    public SelectItemProvider(SelectAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    /**
     * The adapter routes each row to the provider whose view type equals that row's type.
     */
    @Override
    public int getItemViewType() {
        switch (type) {
            case 0:
                return 10001;
            default:
                return 10002;
        }
    }

    @Override
    public int getLayoutId() {
        switch (type) {
            case 0:
                return R.layout.item_select_picture;
            default:
                return R.layout.item_select_video;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        switch (type) {
            case 0:
                SelectAdapter.bindItem(adapter, baseViewHolder, (SelectMediaEntity) o);
                break;
            default:
                SelectAdapter.bindItem(adapter, baseViewHolder, (SelectMediaEntity) o);
                break;
        }
    }
}

/*
 * Item provider for FileManageAdapter in which the type chosen at construction selects the view
 * type, layout and binding. Type 0 gives picture rows, type 1 a header row, and any other value
 * video rows. Picture and video rows are bound by FileManageAdapter.bindHolder. Header rows are
 * bound here from the adapter's select-all positions and its editing state.
 */
package flc.ast.provider;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.FileManageAdapter;

import file.model.SelectedMedia;

public final class FileManageItemProvider extends BaseItemProvider {
    public final FileManageAdapter adapter;
    public final int type;

    public FileManageItemProvider(FileManageAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    /**
     * The adapter routes each row to the provider whose view type equals that row's type, so this
     * value decides which rows use this provider.
     */
    @Override
    public int getItemViewType() {
        switch (type) {
            case 0:
                return 10001;
            case 1:
                return FileManageAdapter.SELECT_ADAPTER_HEAD;
            default:
                return 10002;
        }
    }

    @Override
    public int getLayoutId() {
        switch (type) {
            case 0:
                return R.layout.item_select_picture;
            case 1:
                return R.layout.item_select_head;
            default:
                return R.layout.item_select_video;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        switch (type) {
            case 0:
                FileManageAdapter.bindHolder(adapter, baseViewHolder, (SelectedMedia) o);
                break;
            case 1:
                final SelectedMedia mediaFile = (SelectedMedia) o;
                int position = baseViewHolder.getBindingAdapterPosition();
                // Shows the checked icon when this header's adapter position is in the select-all
                // set; the position is read live from the holder.
                baseViewHolder.setImageResource(R.id.layoutSelectAll, FileManageAdapter.getSelectAllPositions(adapter).contains(position) ? R.drawable.imgpicchcked : R.drawable.imgpicunchcked);
                baseViewHolder.setVisible(R.id.layoutSelectAll, FileManageAdapter.isEditing(adapter));
                // getDateAdded is multiplied by 1000, which treats it as seconds, because
                // millis2String expects milliseconds. The pattern gives year, month and day.
                baseViewHolder.setText(R.id.tvTitle, TimeUtils.millis2String(mediaFile.media.getDateAdded() * 1000L, "yyyy年MM月dd日"));
                break;
            default:
                FileManageAdapter.bindHolder(adapter, baseViewHolder, (SelectedMedia) o);
                break;
        }
    }
}

// Stand-in for the maker's SDK (not served): multi-type list adapter over BRVAH's BaseProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Each item is drawn by the provider whose getItemViewType() equals the item's type. Unless a
 * subclass decides per item (getDefItemViewType), every item takes the type of the first provider
 * added.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** Columns the list is laid out in. */
    protected final int spanCount;
    private Integer firstItemType;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (firstItemType == null) {
            firstItemType = provider.getItemViewType();
        }
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return firstItemType == null ? 0 : firstItemType;
    }

    /** The items of the list. */
    public List<T> getValidData() {
        return getData();
    }
}

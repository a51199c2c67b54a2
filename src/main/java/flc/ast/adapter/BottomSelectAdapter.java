/*
 * Adapter for SelectMediaEntity rows, all rendered by one AdapterItemProvider built with argument
 * 2.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BottomSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public BottomSelectAdapter() {
        addItemProvider(new AdapterItemProvider(2));
    }
}

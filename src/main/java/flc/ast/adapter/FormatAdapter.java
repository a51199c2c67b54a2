/*
 * Adapter for FormatBean rows, all rendered by one AdapterItemProvider built with argument 4.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import flc.ast.bean.FormatBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FormatAdapter extends StkProviderMultiAdapter<FormatBean> {
    public FormatAdapter() {
        addItemProvider(new AdapterItemProvider(4));
    }
}

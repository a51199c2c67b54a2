/*
 * Adapter for MyCutBean rows, all rendered by one AdapterItemProvider built with argument 5.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import flc.ast.bean.picEdit.MyCutBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicCutAdapter extends StkProviderMultiAdapter<MyCutBean> {
    public PicCutAdapter() {
        addItemProvider(new AdapterItemProvider(5));
    }
}

/*
 * Adapter for StkResBean items that passes layout id 0 to StkBaseAdapter.
 */
package flc.ast.StkFragment;

import stark.common.bean.StkResBean;

public class StkResBeanAdapter extends StkBaseAdapter<StkResBean> {

    protected StkResBeanAdapter() {
        super(0);
    }
}

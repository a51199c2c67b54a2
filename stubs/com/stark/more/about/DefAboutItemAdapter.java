// Stand-in for the maker's "more" module (not served): the about screen's rows, drawn by
// app.list.ItemProvider type 0.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import app.list.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {

    @SuppressWarnings("unchecked")
    public DefAboutItemAdapter() {
        addItemProvider(new ItemProvider(this, 0));
    }

    /** Rows with data, without header or footer. */
    public int getRealDataCount() {
        return getData().size();
    }
}

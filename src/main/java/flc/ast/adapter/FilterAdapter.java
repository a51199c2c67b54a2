/*
 * Registers one item provider built with this adapter and 1. The adapter itself never changes
 * selectedPosition; callers set it.
 */
package flc.ast.adapter;

import app.list.ItemProvider;

import flc.ast.bean.picEdit.FilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Filter strip; selectedPosition is the highlighted filter.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public int selectedPosition;

    public FilterAdapter() {
        addItemProvider(new ItemProvider(this, 1));
    }
}

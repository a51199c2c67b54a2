/*
 * Multi-provider list adapter that tracks selected items by adapter position, an optional edit
 * mode and a page counter for paged loading. Named id groups hold view ids, each group with its
 * own selection map. The ids in exemptIds are skipped when setSelect walks an item's view tree to
 * mark views selected. Selection helpers send a change notification per item, but switch to a full
 * refresh when a selection holds more than 100 entries.
 */
package flc.ast.StkFragment;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.list.ItemProvider;

import java.util.ArrayList;
import java.util.HashMap;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StkBaseAdapter<T> extends StkProviderMultiAdapter<T> {
    public final int layoutId;
    /**
     * Null until edit mode is first set; getEditMode reports null as false.
     */
    public Boolean editMode = null;
    public final SparseArray<T> selectedItems;
    /**
     * Starts at 1. Callers read and post-increment it for each page request, and reset it to start
     * over.
     */
    public int pageIndex = 1;
    public final HashMap<String, int[]> idGroups;
    public final HashMap<String, SparseArray<T>> selectionGroups;
    public final ArrayList<Integer> exemptIds;
    public boolean defaultSelectable = true;

    public StkBaseAdapter(int layoutId) {
        super(1);
        this.layoutId = layoutId;

        addItemProvider(new ItemProvider(this, 2));
        selectedItems = new SparseArray<>();
        idGroups = new HashMap<>();
        selectionGroups = new HashMap<>();
        exemptIds = new ArrayList<>();
    }

    /**
     * Registers the ids under key with a fresh, empty selection map and marks each id as exempt
     * from setSelect. Reusing a key replaces its ids and its selection, but the earlier ids stay
     * in exemptIds.
     */
    public final void addIdGroup(String key, int... ids) {
        idGroups.put(key, ids);
        selectionGroups.put(key, new SparseArray<>());
        for (int id : ids) {
            exemptIds.add(id);
        }
    }

    /**
     * Registers the "edit" group, then removes one exempt entry per id, which undoes the entry
     * just added. An id that another group had already made exempt keeps that earlier entry.
     */
    public final void addEditExemptIds(int... ids) {
        addIdGroup("edit", ids);
        for (int id : ids) {
            exemptIds.remove((Integer) id);
        }
    }

    /**
     * Adds the item at position if it is not selected, otherwise removes it, and refreshes only
     * that row. defaultSelectable is cleared even before the null check.
     */
    public final void toggleSelect(int position) {
        defaultSelectable = false;
        if (selectedItems == null) return;
        if (selectedItems.get(position) == null) selectedItems.put(position, getItem(position));
        else selectedItems.remove(position);
        notifyItemChanged(position);
    }

    public final Boolean getEditMode() {
        return editMode == null ? Boolean.FALSE : editMode;
    }

    /**
     * Replaces whatever selection holds with just the item at position. Above 100 entries it
     * clears everything at once and redraws the whole list instead of sending one notification per
     * entry.
     */
    public final void selectSingle(SparseArray<T> selection, int position) {
        if (selection == null) return;
        if (selection.size() > 100) {
            selection.clear();
            selection.put(position, getItem(position));
            notifyDataSetChanged();
            return;
        }
        clearSelection(selection);
        selection.put(position, getItem(position));
        notifyItemChanged(position);
    }

    public final void clearSelection(SparseArray<T> selection) {
        if (selection == null) return;
        if (selection.size() > 100) {
            selection.clear();
            notifyDataSetChanged();
            return;
        }
        // Walk backwards so removing an entry does not shift the ones still to visit
        for (int i = selection.size() - 1; i >= 0; i--) {
            int key = selection.keyAt(i);
            selection.remove(key);
            notifyItemChanged(key);
        }
    }

    /**
     * Values come out in the SparseArray's ascending-key order, so the list follows list position,
     * not the order in which items were picked.
     */
    public final ArrayList<T> getSelectedItems() {
        if (selectedItems == null) return null;

        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            list.add(selectedItems.valueAt(i));
        }
        return list;
    }

    /**
     * Recurses into nested ViewGroups, and only leaf views get setSelected. An exempt ViewGroup is
     * skipped together with its whole subtree.
     */
    public final void setSelect(ViewGroup rootView, boolean isSelect) {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            if (exemptIds.contains(child.getId())) continue;
            if (child instanceof ViewGroup) setSelect((ViewGroup) child, isSelect);
            else child.setSelected(isSelect);
        }
    }
}

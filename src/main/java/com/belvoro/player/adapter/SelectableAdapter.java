/*
 * Adds a selection mode to RecyclerAdapter. Selected state is kept per position in a
 * SparseBooleanArray, and an optional SelectionListener is told after toggles, bulk selects,
 * clears, removals and mode changes. select and deselect only mark and redraw one row, without
 * notifying the listener. Selection is keyed by position, not by item, so it does not move with
 * items that change place.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SelectableAdapter<T> extends RecyclerAdapter<T> {

    public interface SelectionListener {
        void onSelectionChanged();
    }

    protected boolean selectable = false;
    public abstract boolean canSelect(RecyclerView.ViewHolder itemViewHolder, int position);

    public abstract boolean canDeselect(RecyclerView.ViewHolder itemViewHolder, int position);

    protected SparseBooleanArray selectedItems = new SparseBooleanArray();
    protected SelectionListener selectionListener;

    public SelectableAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Switching the mode on or off drops every selection and redraws all rows.
     */
    public void setSelectable(boolean canSelect) {
        selectable = canSelect;
        selectedItems.clear();
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            deselect(position);
        } else {
            select(position);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public void removeSelected() {
        // Walking from the last index down keeps lower indices valid while items are removed. Each
        // selected key is reset as it is found, so no selection is left after the call.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (selectedItems.get(i, false)) {
                selectedItems.put(i, false);
               items.remove(i);
            }
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public void select(int position) {
        selectedItems.put(position, true);
        notifyItemChanged(position);
    }

    public void deselect(int position) {
        selectedItems.put(position, false);
        notifyItemChanged(position);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void selectAll() {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            selectedItems.put(i, true);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Only keys inside the current item range are counted.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (selectedItems.get(i, false)) {
                count++;
            }
        }
        return count;
    }

    public void clearSelection() {
        // Keys are set to false rather than removed, and only the current positions are cleared.
        for (int i = 0, size = getItemCount(); i < size; i++) {
            selectedItems.put(i, false);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }

    public boolean isAllSelected() {
        // Only the current positions count; keys left beyond them by removed items are ignored.
        return getSelectedCount() == getItemCount();
    }

    public SelectableAdapter(Context context) {
        super(context);
    }

    public SelectableAdapter(Context context, List<T> items) {
        super(context, items);
    }

  
}

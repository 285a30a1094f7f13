/*
 * Wraps a data list with header and footer views in one RecyclerView adapter, with positions laid
 * out as headers, then data, then footers. Each header or footer gets its own view type from an
 * increasing counter. That key orders it in its SparseArrayCompat and maps the type back to the
 * same View in onCreateViewHolder. Data rows go to subclasses through getItemLayoutId, onBindItem
 * and getDataItemViewType, with positions already shifted past the headers.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> implements ItemList<T> {
    /**
     * Header keys start here and footer keys start at FOOTER_TYPE_BASE, away from data view types,
     * which are 0 by default.
     */
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;

    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private int nextHeaderType = HEADER_TYPE_BASE;
    private int nextFooterType = FOOTER_TYPE_BASE;

    protected Context context;
    protected List<T> data;

    public HeaderFooterAdapter(Context context) {
        // Starts with an empty mutable list so addItems can append to it.
        this(context, new ArrayList());
    }

    public HeaderFooterAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public List<T> getItems() {
        return data;
    }

    /**
     * Will not notify to update ui,
     * need developer to update ui manually
     */
    public void addHeaderViewSilently(View view) {
        // Keys only grow, so a new header never reuses a key (or a recycled holder's view type) and
        // sorts after the headers already there.
        headerViews.put(nextHeaderType++, view);
    }

    public void addHeaderView(View view) {
        //添加header
        headerViews.put(nextHeaderType++, view);
        //刷新view
        notifyItemInserted(getHeaderCount() - 1);
    }

    public void removeHeaderView(View view){
        // Headers come first, so the header's index in the sparse array is also its adapter
        // position.
        int index = headerViews.indexOfValue(view);
        headerViews.removeAt(index);
        notifyItemRemoved(index);
    }

    public boolean containsHeaderOrFooter(View view) {
        return headerViews.indexOfValue(view) != -1 || footerViews.indexOfValue(view) != -1;
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOfValue(view);
        footerViews.removeAt(index);
        // Footers follow headers and data: with 2 headers, 5 data rows and footer index 0,
        // position 7 is removed.
        notifyItemRemoved(getHeaderCount() + getDataCount() + index);
    }

    /**
     * Will not notify to update ui,
     * need developer to update ui manually
     */
    public void addFooterViewSilently(View view) {
        footerViews.put(nextFooterType++, view);
    }

    public void addFooterView(View view) {
        footerViews.put(nextFooterType++, view);
        notifyItemInserted(getHeaderCount() + getDataCount() + getFooterCount() - 1);
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt walks the keys in ascending order, so the order headers were added is the
            // order they are shown.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getDataCount());
        }
        return getDataItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            // The registered View itself becomes the holder's item view, so each header or footer
            // has exactly one view instance.
            return new RecyclerAdapter.RecyclerViewHolder(null, headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return new RecyclerAdapter.RecyclerViewHolder(null, footerViews.get(viewType));
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerAdapter.RecyclerViewHolder(null, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.RecyclerViewHolder holder, int position) {
        // Header and footer views are shown as given; only data rows are bound.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        onBindItem(holder, position - getHeaderCount());
    }

    public abstract void onBindItem(RecyclerAdapter.RecyclerViewHolder holder, int position);

    public abstract int getItemLayoutId(int viewType);

    public int getDataItemViewType(int position) {
        return 0;
    }

    public boolean isHeaderPosition(int position) {
        return position >= 0 && position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // There is no upper bound here; the check relies on RecyclerView asking only about
        // positions below getItemCount.
        return position >= (getHeaderCount() + getDataCount());
    }
    @Override
    public void removeItem(int position) {

    }

    @Override
    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        // New rows start right after the existing headers and data, ahead of any footers.
        int oldCount = getHeaderCount() + getDataCount();
        if (data == null) {
            // A null list is replaced by the given list object itself, so later additions also
            // change the caller's list.
            data = items;
        } else {
            data.addAll(items);
        }
        notifyItemRangeInserted(oldCount, items.size());
    }

    @Override
    public void addItem(T item) {

    }

    @Override
    public void clear() {
        // The count is taken before clearing because the range notification needs the old size;
        // the range starts after the headers.
        int count = getDataCount();
        if (data != null)
            data.clear();
        if (count > 0) {
            notifyItemRangeRemoved(getHeaderCount(), count);
        }
    }
}

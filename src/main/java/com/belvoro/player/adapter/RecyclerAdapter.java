/*
 * Base for RecyclerView adapters that keep rows in a list and send exact change notices (inserted,
 * removed, range inserted), so only the affected rows are redrawn. Subclasses supply a layout per
 * view type and bind each row. Holders cache child views by id and report taps, with their current
 * adapter position, to the click listener present when they were created.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> implements ItemList<T> {
    protected Context context;
    protected List<T> items;
    protected Fragment fragment;
    private ItemClickListener itemClickListener;
    /**
     * The fragment's activity becomes the context, so the fragment must already be attached when
     * the adapter is built.
     */
    public RecyclerAdapter(Fragment fragment) {
        this(fragment.getActivity());
    }

    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        // The old count is read before appending so the notice covers only the new rows; for
        // example, 5 rows plus 3 new ones gives an insert of 3 at position 5.
        int count = getItemCount();
        if (this.items == null) {
            // With no list yet, the given list is adopted rather than copied.
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyItemRangeInserted(count,items.size());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public RecyclerAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        // The listener is captured when the holder is created, so setItemClickListener must be
        // called before rows are made; holders made without one are never clickable.
        return new RecyclerViewHolder(itemClickListener, v);
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public abstract void onBindItem(RecyclerViewHolder itemViewHolder, int position);

    public abstract int getItemLayout(int type);

    @Override
    public void addItem(T t) {
        addItem(t, getItemCount());
    }


    public void clear() {
        int count = getItemCount();
        if (items != null) {
            items.clear();
        }
        // No notice is sent when the list was already empty.
        if (count > 0) {
            notifyItemRangeRemoved(0, count);
        }
    }

    public void addItem(T t, int position) {
        if (t == null) {
            return;
        }
        // A position equal to the count appends; any position outside 0 to count is ignored and
        // sends no notice.
        if (position < 0 || position > getItemCount()) {
            return;
        }
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(position, t);
        notifyItemInserted(position);
    }

    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }
        if (this.items == null){
            // A copy is made here, so later changes to the adapter's list do not reach the
            // caller's list.
            this.items = new ArrayList<>(items);
        } else if (this.items != items) {
            // Only another list is copied in; clearing the adapter's own list (from getItems or the
            // constructor) would empty the source as well.
            this.items.clear();
            this.items.addAll(items) ;
        }
        // A full refresh follows in every non-null case, even when the adapter's own list is
        // passed back.
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        if (position >= 0 && position < getItemCount() && items != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }

    }


    @Override
    public List<T> getItems() {
        return items;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SparseArray<View> views = new SparseArray<View>();
        private ItemClickListener listener;

        public RecyclerViewHolder(ItemClickListener listener, View itemView) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
            this.listener = listener;
        }

        public <T extends View> T findView(int rid) {
            View v = views.get(rid);
            if (v == null) {
                v = itemView.findViewById(rid);
                views.put(rid, v);
            }
            return (T) v;
        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or updates are pending, and the listener receives it unchanged.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerViewHolder holder, int position);
    }


}

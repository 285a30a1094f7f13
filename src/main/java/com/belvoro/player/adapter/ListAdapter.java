/*
 * Base for ListView-style adapters that keep rows in a public list and redraw the whole list after
 * every change. getView inflates a row only when no recycled view is given. It tags the row with
 * an ItemViewHolder that caches child views by id, then hands both to the subclass's bindView.
 * Subclasses choose each row's layout through getLayoutId.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter implements ItemList<T>
{
    public List<T> items;

    public Context context;

    public ListAdapter(Context context)
    {
        this.context = context;
        this.items = new ArrayList<T>();
    }

    public ListAdapter(Context context, List<T> items)
    {
        this.context = context;
        // The given list is used directly, so later changes made here also show in the caller's
        // list. A null list is allowed, and addItem or addItems creates or adopts one later.
        this.items = items;
    }

    @Override
    public void addItem(T t)
    {
        // Null items are dropped without a refresh.
        if (t == null){
            return;
        }
        if (items == null)
        {
            items = new ArrayList<T>();
        }
        items.add(t);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position)
    {
        if (items != null && position >= 0 && position < items.size()){
            items.remove(position);
        }
        // The view is refreshed even when the position was out of range and nothing was removed.
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<T> items)
    {
        if (items == null){
            return;
        }
        if (this.items == null){
            // With no list yet, the given list itself is adopted.
            this.items = items;
        } else{
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public List<T> getItems()
    {
        return items;
    }

    @Override
    public void clear()
    {
        if (items != null){
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so the child views cached on
        // earlier binds are reused.
        if (convertView == null)
        {
            convertView = View.inflate(context, getLayoutId(position, getItemViewType(position)), null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, parent, holder);
    }

    /**
     * 绑定界面，由子类实现
     */
    public abstract View bindView(int position, View convertView, ViewGroup parent, ItemViewHolder holder);

    public abstract int getLayoutId(int position, int viewType);


    public static class ItemViewHolder
    {

        private SparseArray<View> views = new SparseArray<View>();

        private View rootView;

        public ItemViewHolder(View rootView)
        {
            this.rootView = rootView;
        }

        /**
         * The first lookup of an id searches the row and caches the result. A cached null reads as
         * missing, so an id absent from the layout is searched again on every call.
         */
        public <T extends View> T findView(int rid)
        {
            View v = views.get(rid);
            if (v == null)
            {
                v = rootView.findViewById(rid);
                views.put(rid, v);
            }
            return (T) v;
        }
    }

    /* end of static clazz ItemViewHolder */
}

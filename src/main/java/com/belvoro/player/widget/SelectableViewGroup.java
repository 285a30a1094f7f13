package com.belvoro.player.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

public class SelectableViewGroup<T extends View> {

    public static interface SelectionListener<T> {
        void onItemSelected(int position, T item);
        void onItemDeselected(int position, @Nullable T item);
    }

    protected SelectionListener<T> selectionListener;

    /**
     * Keyed by view id, so views sharing an id overwrite each other.
     */
    SparseArray<T> views = new SparseArray<T>();
    /**
     * -1 means nothing is selected yet.
     */
    int selectedId = -1;

    /**
     * One shared listener handles clicks for every view in the group.
     */
    private View.OnClickListener clickListener = new SelectionClickListener(this);

    /**
     * @param listener optional listener notified when the selection changes
     */
    public void setSelectionListener(SelectionListener<T> listener) {
        selectionListener = listener;
    }

    /**
     * Replaces the set of views and resets each to unselected, and nothing is selected again.
     */
    public void setViews(T... viewList) {
        views.clear();
        selectedId = -1;
        for(int i=0; i<viewList.length; i++){
            views.put(viewList[i].getId(), viewList[i]);
            viewList[i].setOnClickListener(clickListener);
            viewList[i].setSelected(false);
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Selects through a real click, so interception and listeners run; unknown ids are ignored.
     */
    public void clickById(int id){
        if(views.get(id)!=null){
            views.get(id).performClick();
        }
    }


    /**
     *
     * @param item    view to be selected
     * @param itemId  id of a view that is about to be selected
     * @param current id of a currently selected view
     * @return true if the selection is to be blocked
     */
    public boolean interceptSelection(View item, int itemId, int current) {
        // Default allows every selection; subclasses override to block some.
        return false;
    }
}

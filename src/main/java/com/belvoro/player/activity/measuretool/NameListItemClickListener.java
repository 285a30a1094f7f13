/*
 * Handles a tap on a row of the name list. It reads the tapped item from the adapter and opens
 * NameChildInfoActivity for that item's name.
 */
package com.belvoro.player.activity.measuretool;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.NameChildListModel;

class NameListItemClickListener extends RecyclerItemClickListener {

    final NameChildListActivity activity;

    NameListItemClickListener(NameChildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the adapter's current item list, which must match the rows on
        // screen.
        NameChildListModel.NameListModel nameModel = activity.adapter.getItems().get(position);
        NameChildInfoActivity.start(activity.currentActivity, nameModel.getName());
    }
}

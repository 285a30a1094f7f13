/*
 * Opens MasterLinkActivity for a tapped master-list row, passing that row's msid and image.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.MasterLinkActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MasterItemModel;

class MasterItemClickListener extends RecyclerItemClickListener {
    final MasterListFragment fragment;

    MasterItemClickListener(MasterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the adapter's current list directly, so it must agree with the list
        // last passed to setItems.
        MasterItemModel item = fragment.adapter.getItems().get(position);
        MasterLinkActivity.start(fragment.context, item.getMsid(), item.getImage());
    }
}

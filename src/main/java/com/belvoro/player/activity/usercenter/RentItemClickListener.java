/*
 * Records a tapped rent plan as the current choice in RentPayActivity. The adapter marks the
 * position as selected and the activity keeps the item in selectedRent. selectedRent is set before
 * updatePayButton runs, so the button is refreshed from the new choice.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class RentItemClickListener extends RecyclerItemClickListener {
    final RentPayActivity activity;

    RentItemClickListener(RentPayActivity rentPayActivity) {
        this.activity = rentPayActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        this.activity.rentAdapter.setSelectedPosition(position);
        this.activity.selectedRent = this.activity.rentAdapter.getItems().get(position);
        this.activity.updatePayButton();
    }
}

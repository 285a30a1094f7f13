package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.RentModel;

/**
 * Marks a tapped rent option as selected and refreshes the pay button for it.
 */
class RentItemClickListener extends RecyclerItemClickListener {
    final RentPayActivity activity;

    RentItemClickListener(RentPayActivity rentPayActivity) {
        this.activity = rentPayActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
        // Selection position and selected model are set together so the adapter highlight and the
        // pay button stay in step.
        this.activity.rentAdapter.setSelectedPosition(i);
        this.activity.selectedRent = (RentModel) this.activity.rentAdapter.getItems().get(i);
        this.activity.updatePayButton();
    }
}

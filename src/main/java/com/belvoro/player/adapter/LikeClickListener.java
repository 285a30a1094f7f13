package com.belvoro.player.adapter;

import android.view.View;

/**
 * Toggles the like state of the comment bound to the holder.
 */
class LikeClickListener implements View.OnClickListener {
    final RecyclerAdapter.RecyclerViewHolder holder ;
    final  CommentAdapter adapter ;

    LikeClickListener(CommentAdapter adapter, RecyclerAdapter.RecyclerViewHolder holder){
        this.adapter = adapter ;
        this.holder = holder ;
    }

    @Override
    public void onClick(View v) {
        // Adapter positions include header rows; subtracting getHeaderCount() gives the data
        // index, e.g. adapter position 3 with one header is data index 2.
        int position = holder.getAdapterPosition() - adapter.getHeaderCount();
        // While the row is being removed or the data is being refreshed the position is unknown.
        if (position < 0) {
            return;
        }
        if (adapter.data.get(position).getLike() == 1) {
            adapter.setLikeStatus(0, position);
        } else {
            adapter.setLikeStatus(1, position);

        }
    }
}

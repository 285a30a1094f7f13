/*
 * Applies a successful like or unlike result to the comment at the stored data position, then asks
 * the adapter to redraw only that row.
 */
package com.belvoro.player.adapter;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

class LikeRequestSubscriber extends ApiObserver<StatusModel> {

    final CommentAdapter adapter ;
    final int like ;
    final int position ;

    LikeRequestSubscriber(CommentAdapter adapter, HttpView view, int like,int position){
        super(view) ;
        this.adapter = adapter ;
        this.like = like ;
        this.position = position ;
    }

    @Override
    protected void onSuccess(StatusModel model) {
        // A like value of 1 sets the flag and adds one to the count; 0 clears it and subtracts
        // one. Other values change nothing but still trigger the refresh.
        if (like == 1) {
            adapter.data.get(position).setLike(1);
            adapter.data.get(position).setLikeNum(adapter.data.get(position).getLikeNum() + 1);
        } else if (like == 0) {
            adapter.data.get(position).setLike(0);
            adapter.data.get(position).setLikeNum(adapter.data.get(position).getLikeNum() - 1);
        }
        // The header count is added back to get the adapter position, and payload 1 makes
        // CommentAdapter do its partial rebind.
        adapter.notifyItemChanged(position + adapter.getHeaderCount(), 1);
    }
}

/*
 * Opens the article for a tapped entry of the collected-news list. The NewsItemModel is looked up
 * by its adapter position, and its post id and guid are passed to NewsDetailActivity.openArticle
 * from the activity's current context.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.NewsDetailActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.NewsItemModel;

class NewsItemClickListener extends RecyclerItemClickListener {
    final MineCollectActivity activity;

    NewsItemClickListener(MineCollectActivity mineCollectActivity) {
        this.activity = mineCollectActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        NewsItemModel newsItemModel = this.activity.adapter.getItems().get(position);
        NewsDetailActivity.openArticle(this.activity.currentActivity, newsItemModel.getPostId(), newsItemModel.getGuid());
    }
}

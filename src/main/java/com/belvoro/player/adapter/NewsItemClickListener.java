/*
 * Opens the article detail screen for a clicked news row, passing the post id and guid of the item
 * at that position in the list given at construction.
 */
package com.belvoro.player.adapter;

import android.content.Context;

import com.belvoro.player.activity.NewsDetailActivity;
import com.belvoro.player.model.NewsItemModel;

import java.util.List;

class NewsItemClickListener implements RecyclerAdapter.ItemClickListener {
    final NewsTextListAdapter adapter;
    final List<NewsItemModel> items;
    final Context context;

    NewsItemClickListener(NewsTextListAdapter newsTextListAdapter, List<NewsItemModel> list, Context context) {
        this.adapter = newsTextListAdapter;
        this.items = list;
        this.context = context;
    }

    @Override
    public void onItemClick(RecyclerAdapter.RecyclerViewHolder holder, int position) {
        // Negative positions such as NO_POSITION are dropped before the list is indexed.
        if (position < 0) {
            return;
        }
        NewsItemModel item = items.get(position);
        NewsDetailActivity.openArticle(this.context, item.getPostId(), item.getGuid());
    }
}

/*
 * Answers a swipe-to-refresh on the chat screen by posting RefreshMessagesTask onto the fragment's
 * swipeRefreshLayout, so that it runs 600 milliseconds later.
 */
package com.belvoro.player.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChatFragment fragment;

    ChatRefreshListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefreshLayout.postDelayed(new RefreshMessagesTask(this), 600L);
    }
}

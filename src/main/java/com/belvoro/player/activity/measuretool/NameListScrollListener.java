package com.belvoro.player.activity.measuretool;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when a downward scroll comes to rest on the last item.
 */
class NameListScrollListener extends RecyclerView.OnScrollListener {
    boolean scrolling = false;
    final NameChildListActivity activity;

    NameListScrollListener(NameChildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only downward scrolling counts, so settling after an upward fling never loads.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.scrolling) {
            int lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
            int totalItemCount = activity.layoutManager.getItemCount();
            // An empty list never triggers loading, since there is no last item to reach.
            if (totalItemCount > 0 && lastVisibleItem == totalItemCount - 1) {
                // The next page is asked for only when more remain; the callback moves the page
                // counter when it arrives, and isLoading blocks overlapping requests.
                if (!activity.isLoading && !activity.pageInfo.noMoreByPage()) {
                    activity.loadPage(activity.pageInfo.getCur() + 1);
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Updated on every scroll step, so only the last direction before idle matters.
        this.scrolling = dy > 0;
    }
}

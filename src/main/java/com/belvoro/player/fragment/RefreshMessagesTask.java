/*
 * Runs after the chat refresh delay and loads more history, calling loadMoreRoamingMessages when
 * the fragment's isRoaming flag is set and loadMoreLocalMessage otherwise.
 */
package com.belvoro.player.fragment;

class RefreshMessagesTask implements Runnable {
    final ChatRefreshListener listener;

    RefreshMessagesTask(ChatRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ChatFragment fragment = listener.fragment;
        if (!fragment.isRoaming) {
            fragment.loadMoreLocalMessage();
        } else {
            fragment.loadMoreRoamingMessages();
        }
    }
}

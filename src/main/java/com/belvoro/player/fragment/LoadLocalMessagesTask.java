/*
 * Posted to the UI thread by FetchRoamingMessagesTask; it reaches the chat fragment through that
 * task and loads more local messages.
 */
package com.belvoro.player.fragment;

class LoadLocalMessagesTask implements Runnable {
    final FetchRoamingMessagesTask task;

    LoadLocalMessagesTask(FetchRoamingMessagesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.loadMoreLocalMessage();
    }
}

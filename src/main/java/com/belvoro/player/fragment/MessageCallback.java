/*
 * Hyphenate operation callback for the chat screen: on error, on each progress step and on success
 * it refreshes the fragment's message list, but only while the fragment's isActive flag is set.
 * Errors and progress are also logged.
 */
package com.belvoro.player.fragment;

import android.util.Log;

import com.hyphenate.EMCallBack;

class MessageCallback implements EMCallBack {
    final ChatFragment fragment;

    MessageCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        Log.i("EaseChatRowPresenter",
                "onError: " + code + ", error: " +
                        error);
        // The isActive check keeps callbacks that arrive after the fragment has gone inactive from
        // touching its list.
        if (this.fragment.isActive) {
            this.fragment.messageList.refresh();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.i("ChatFragment", "onProgress: " + progress);
        if (this.fragment.isActive) {
            this.fragment.messageList.refresh();
        }
    }

    @Override
    public void onSuccess() {
        if (this.fragment.isActive) {
            this.fragment.messageList.refresh();
        }
    }
}

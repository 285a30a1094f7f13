/*
 * Wraps the caller's logout callback. It runs resetState on both success and error, so local chat
 * state is cleared even when the server logout fails, then forwards the outcome. Progress is
 * passed through, and a null callback is allowed.
 */
package com.belvoro.player.chat;

import android.util.Log;

import com.hyphenate.EMCallBack;

class LogoutCallback implements EMCallBack {
    final ChatHelper helper;
    final EMCallBack callback;
    LogoutCallback(ChatHelper helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void onSuccess() {
        Log.d(ChatHelper.TAG, "logout: onSuccess");
        helper.resetState();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void onError(int code, String message) {
        Log.d(ChatHelper.TAG, "logout: onSuccess");
        helper.resetState();
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }
}

/*
 * Runnable that ArticleJsBridge.attention_btn_click posts to call onBtnAttentionClicked on the
 * host. Its cast relies on that method posting it only after checking that the host is a
 * NewsDetailActivity.
 */
package com.belvoro.player.jsbridge;

import com.belvoro.player.activity.NewsDetailActivity;

class AttentionClickTask implements Runnable {
    final ArticleJsBridge bridge;
    AttentionClickTask(ArticleJsBridge bridge) {
        this.bridge = bridge;
    }

    public void run() {
        ((NewsDetailActivity) bridge.activity).onBtnAttentionClicked();
    }

}

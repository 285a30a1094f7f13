/*
 * After the server accepts a comment, tells the user it will appear after approval and empties the
 * comment box on NewsDetailActivity, so the next comment starts blank.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

class CommentCallback extends ApiObserver<StatusModel>{
    final NewsDetailActivity activity;
    CommentCallback(NewsDetailActivity newsDetailActivity, HttpView httpView){
        super(httpView);
        activity = newsDetailActivity;
    }
    @Override
    protected void onSuccess(StatusModel data) {
        activity.showToast("评论成功，您的评论将在审核后展出");
        activity.editComment.setText("");
    }
}

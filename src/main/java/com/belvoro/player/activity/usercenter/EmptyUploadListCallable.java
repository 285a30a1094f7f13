/*
 * Returns a new, empty ArrayList of upload statuses on each call, which gives a feedback submit
 * chain a list to start from. Each call builds its own list, so no list is shared between calls.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class EmptyUploadListCallable implements Callable<ArrayList<FileUploadStatusModel>> {
    final FeedbackActivity activity;

    EmptyUploadListCallable(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public ArrayList<FileUploadStatusModel> call() throws Exception {
        return new ArrayList<>();
    }
}

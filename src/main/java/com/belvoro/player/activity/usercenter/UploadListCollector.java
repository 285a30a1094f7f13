/*
 * Accumulator for collecting upload statuses into a list. Each status it receives is appended to
 * the given ArrayList in arrival order, so duplicates are kept and the list ends up holding every
 * status passed in.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;

class UploadListCollector implements BiConsumer<ArrayList<FileUploadStatusModel>, FileUploadStatusModel> {
    final UserInfoActivity activity;

    UploadListCollector(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void accept(ArrayList<FileUploadStatusModel> list, FileUploadStatusModel status) throws Exception {
        list.add(status);
    }
}

/*
 * Adds each upload result to the list being built, one per call, keeping arrival order; a
 * duplicate model is added again, since nothing is checked.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;

import io.reactivex.functions.BiConsumer;

class FeedbackListAccumulator implements BiConsumer<ArrayList<FileUploadStatusModel>, FileUploadStatusModel> {
  final FeedbackActivity activity;

  FeedbackListAccumulator(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(ArrayList<FileUploadStatusModel> list,
      FileUploadStatusModel model) throws Exception {
    list.add(model);
  }
}

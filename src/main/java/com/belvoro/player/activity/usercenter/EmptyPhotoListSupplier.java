/*
 * Supplies a new, empty list of upload results on each call, so separate runs never share items
 * collected in an earlier submission.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class EmptyPhotoListSupplier implements Callable<ArrayList<FileUploadStatusModel>> {
  final UserInfoActivity activity;

  EmptyPhotoListSupplier(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public ArrayList<FileUploadStatusModel> call() throws Exception {
    return new ArrayList<>();
  }
}

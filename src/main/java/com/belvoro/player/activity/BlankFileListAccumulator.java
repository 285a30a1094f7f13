/*
 * Appends each upload result to the list being gathered, acting as the accumulator paired with
 * BlankEmptyListSupplier so that many single results end up as one list.
 */
package com.belvoro.player.activity;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;

import io.reactivex.functions.BiConsumer;

final class BlankFileListAccumulator
    implements BiConsumer<ArrayList<FileUploadStatusModel>, FileUploadStatusModel> {
  private final BlankUserInfoActivity activity;

  BlankFileListAccumulator(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(ArrayList<FileUploadStatusModel> fileUploadStatusModels,
      FileUploadStatusModel fileUploadStatusModel) throws Exception {
    // Items land in the list in the order they are passed in.
    fileUploadStatusModels.add(fileUploadStatusModel);
  }
}

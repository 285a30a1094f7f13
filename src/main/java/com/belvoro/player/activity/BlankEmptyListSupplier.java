/*
 * Supplies a new empty list of upload results on each call, so no two collections share one
 * container; the seed pairs with BlankFileListAccumulator in the shape RxJava's collect takes.
 */
package com.belvoro.player.activity;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class BlankEmptyListSupplier implements Callable<ArrayList<FileUploadStatusModel>> {
  private final BlankUserInfoActivity activity;

  BlankEmptyListSupplier(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public ArrayList<FileUploadStatusModel> call() throws Exception {
    return new ArrayList<>();
  }
}

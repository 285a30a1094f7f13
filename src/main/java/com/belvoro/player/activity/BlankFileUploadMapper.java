/*
 * Turns one name-to-file entry into a server upload call: the file becomes a multipart form part,
 * and the returned observable emits the server's upload status for it.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;

import java.io.File;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

final class BlankFileUploadMapper
    implements Function<Map.Entry<String, File>, ObservableSource<BaseResponseModel<FileUploadStatusModel>>> {
  private final BlankUserInfoActivity activity;

  BlankFileUploadMapper(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String, File> entry)
      throws Exception {
    // Only the file is used; the entry's key never reaches the request.
    File file = entry.getValue();
    RequestBody requestBody = RequestBody
        .create(MultipartBody.FORM, file);
    // The part is always sent under the form field name "file", with the file's own name as its
    // filename.
    MultipartBody.Part part = MultipartBody.Part
        .createFormData("file", file.getName(), requestBody);
    return ApiClient.getService().uploadImage(part);
  }
}

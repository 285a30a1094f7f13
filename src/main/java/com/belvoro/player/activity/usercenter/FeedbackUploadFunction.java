/*
 * Turns one entry of the compressed-file map into an image upload request, for use where each file
 * is mapped to its own upload observable.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;

import java.io.File;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class FeedbackUploadFunction implements Function<Map.Entry<String, File>, ObservableSource<BaseResponseModel<FileUploadStatusModel>>> {
  final FeedbackActivity activity;

  FeedbackUploadFunction(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String,File> entry)
      throws Exception {
    // Only the file is used; the entry's key does not affect the request.
    File file = entry.getValue();

    // The whole file is sent as the body, typed as multipart/form-data.
    RequestBody requestFile =
        RequestBody.create(MultipartBody.FORM, file);

    // Each file goes under the form field "file" and keeps its own file name, so several files are
    // sent as separate requests, not as one.
    MultipartBody.Part body =
        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    return ApiClient.getService().uploadImage(body);
  }
}

/*
 * Turns one entry of the compressed-file map into an avatar image upload, for use where each file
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

class UserInfoUploadFunction implements Function<Map.Entry<String, File>, ObservableSource<BaseResponseModel<FileUploadStatusModel>>> {
  final UserInfoActivity activity;

  UserInfoUploadFunction(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String,File> entry)
      throws Exception {
    // Only the entry's file is used; its key has no effect on the request.
    File file = entry.getValue();

    // The file's bytes form the body, typed as multipart/form-data.
    RequestBody requestFile =
        RequestBody.create(MultipartBody.FORM, file);

    // The part is named "file" and keeps the file's own name, so each file becomes one request
    // with a single part.
    MultipartBody.Part body =
        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    return ApiClient.getService().uploadImage(body);
  }
}

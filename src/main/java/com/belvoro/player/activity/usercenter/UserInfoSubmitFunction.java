/*
 * Builds the profile update request once the uploads are done, mixing the stored user with the
 * values now on screen.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.FormatUtil;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class UserInfoSubmitFunction implements Function<ArrayList<FileUploadStatusModel>, ObservableSource<BaseResponseModel<StatusModel>>> {
  final UserInfoActivity activity;

  UserInfoSubmitFunction(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public Observable<BaseResponseModel<StatusModel>> apply(
      ArrayList<FileUploadStatusModel> list) throws Exception {
    // Expects a stored local user; the record supplies the name fields and the fallback birthday.
    RequestModel requestModel = new RequestModel();
    // 提交用户信息
    LocalDataModel model = DatabaseManager.getLastLocalUser();
    // first_name and last_name come from the record's avatar and phone fields, as stored.
    requestModel.put("first_name", model.getAvatar());
    requestModel.put("last_name", model.getPhone());
    // A newly picked date wins; otherwise the cached value is resent, which the callback stores in
    // this same format.
    if (activity.birthday != null) {
      requestModel.put("birth", FormatUtil.DATE_MINUTE_FORMAT.format(activity.birthday));
    } else {
      requestModel.put("birth", model.getToken());
    }
    // sex is 1 when the shown text equals the first gender option and 0 for any other text, e.g.
    // choosing index 1 gives 0.
    requestModel.put("sex",
        activity.genders.get(0).equals(activity.llSex.infoView.getText().toString()) ? 1 : 0);
    // An empty list, as from the empty-list supplier, means no new avatar, so no fid is sent and
    // the avatar fields stay as they are.
    if (list.size() > 0) {
      activity.avatarPath = "";
      // Only the first upload counts; its path is read back by the success callback to cache the
      // new avatar.
      activity.uploadedAvatarPath = list.get(0).getPath();
      requestModel.put("fid", list.get(0).getFid());
    }
    return ApiClient.getService()
        .updateUserInfo(requestModel.getPriParams());
  }
}

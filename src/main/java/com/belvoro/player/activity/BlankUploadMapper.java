/*
 * Builds the profile update request once the avatar upload results are gathered: birthday, names
 * and sex come from the activity's form, and the first upload result, if any, supplies the file
 * id.
 */
package com.belvoro.player.activity;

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

final class BlankUploadMapper
    implements Function<ArrayList<FileUploadStatusModel>, ObservableSource<BaseResponseModel<StatusModel>>> {
  private final BlankUserInfoActivity activity;

  BlankUploadMapper(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public Observable<BaseResponseModel<StatusModel>> apply(
      ArrayList<FileUploadStatusModel> fileUploadStatusModels) throws Exception {
    RequestModel model = new RequestModel();
    // Requires activity.birthday to be set, which the birthday picker listener does.
    model.put("birth",
        FormatUtil.DATE_MINUTE_FORMAT.format(activity.birthday));
    model.put("first_name", activity.editFirstName.getText().toString());
    model.put("last_name", activity.editLastName.getText().toString());
    // Sex is 1 when the shown text equals the first gender option, otherwise 0; any other label,
    // including an empty row, counts as 0.
    model.put("sex", (activity.genderOptions.get(0)
        .equals(activity.llSex.infoView.getText().toString()) ? 1 : 0));
    // With no upload results no fid is sent, and uploadedAvatarPath keeps its earlier value.
    if (fileUploadStatusModels.size() > 0) {
      // BlankUserSaveCallback later writes this path into the local user record.
      activity.uploadedAvatarPath = fileUploadStatusModels.get(0).getPath();
      model.put("fid", fileUploadStatusModels.get(0).getFid());
    }
    return ApiClient.getService().updateUserInfo(model.getPriParams());
  }
}

/*
 * After the server accepts the profile update, copies the form values into the last local user
 * record, saves it and passes it to loginChat; when there is no local user, nothing is saved or
 * passed on.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.FormatUtil;

final class BlankUserSaveCallback extends ApiObserver<StatusModel> {
  private final BlankUserInfoActivity activity;

  BlankUserSaveCallback(BlankUserInfoActivity activity, HttpView view) {
    super(view);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(StatusModel statusModel) {
    LocalDataModel localDataModel = DatabaseManager.getLastLocalUser();
    if (localDataModel != null) {
      // Fields are filled exactly as the code writes them: first name into avatar, last name into
      // phone, the 1/0 sex value into score and the formatted birthday into token.
      localDataModel.setAvatar(activity.editFirstName.getText().toString());
      localDataModel.setPhone(activity.editLastName.getText().toString());
      localDataModel.setScore(
          (activity.genderOptions.get(0).equals(activity.llSex.infoView.getText().toString())
              ? 1 : 0));
      localDataModel
          .setToken(FormatUtil.DATE_MINUTE_FORMAT.format(activity.birthday));
      // Only the path of a fresh avatar upload overwrites the stored one.
      if (!TextUtils.isEmpty(activity.uploadedAvatarPath)) {
        localDataModel.setAddress(activity.uploadedAvatarPath);
      }
      // Saving happens before loginChat, so the stored record already matches the object handed
      // on.
      DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao()
          .save(localDataModel);
      activity.loginChat(localDataModel);
    }
  }
}

/*
 * Updates the cached local user with the values just accepted by the server, then saves it and
 * shows a toast.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.FormatUtil;

import org.greenrobot.greendao.AbstractDao;

class ModifyInfoCallback extends ApiObserver<StatusModel> {
  final UserInfoActivity activity;

  ModifyInfoCallback(UserInfoActivity activity, HttpView httpView) {
    super(httpView);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(StatusModel status) {
    // With no stored user nothing is saved and no toast is shown.
    LocalDataModel model = DatabaseManager.getLastLocalUser();
    if(model != null){
      //修改个人信息
      model.setScore(activity.genders.get(0).equals(activity.llSex.infoView.getText().toString()) ? 1 : 0);
      // A missing birthday or uploaded avatar keeps the stored value.
      if (activity.birthday != null) {
        // The birthday is cached in the token field, in the same format the submit step reads back
        // when no new date is chosen.
        model.setToken(FormatUtil.DATE_MINUTE_FORMAT.format(activity.birthday));
      }
      if (!TextUtils.isEmpty(activity.uploadedAvatarPath)) {
        // uploadedAvatarPath is set by the submit step when an avatar upload came back.
        model.setAddress(activity.uploadedAvatarPath);
      }
      AbstractDao dao = DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao();
      // save inserts or updates the record as needed.
      dao.save(model);
      activity.showToast("修改成功");
    }
  }
}

/*
 * Runs the logout when the confirm dialog button is pressed: it tells the server, disables the
 * stored user and ends the chat session, then leaves only the home screen open.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.chat.ChatHelper;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
  final BaseActivity activity;

  LogoutDialogClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // With no stored user there is no token, so the server call and database update are skipped
    // but the local logout still runs.
    LocalDataModel model = DatabaseManager.getLastLocalUser();
    if(model != null){
      //退出登录
      RequestModel requestModel = new RequestModel();
      // The stored token is kept in the record's remark field.
      requestModel.put("token",model.getRemark());
      ApiClient.getService().logout(requestModel.getPriParams())
              .compose(RxSchedulers.applySchedulers())
              .subscribe(new LogoutCallback(this));
      // The record is disabled right after subscribing, without waiting for the request, so the
      // local logout holds even if the server call fails.
      AbstractDao dao = DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao();
      model.setEnabled(false);
      dao.update(model);
    }
    // From here on everything runs whether or not a stored user was found.
    ChatHelper.getInstance().logout(true,null);
    EventBus.getDefault().post(EventConfig.create(11));
    // Home is started if it is not already open, so that finishing all other activities below
    // leaves one screen behind.
    if (!ActivityStack.getInstance().containsActivity(HomeActivity.class))
      HomeActivity.start(activity.currentActivity);
    ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
  }
}

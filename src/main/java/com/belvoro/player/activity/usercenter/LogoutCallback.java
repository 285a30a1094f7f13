/*
 * Receives the server's reply to a logout request; onSuccess does nothing, because the local
 * logout goes ahead without waiting for it.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.model.StatusModel;

class LogoutCallback extends ApiObserver<StatusModel> {
  final LogoutDialogClickListener listener;

  LogoutCallback(LogoutDialogClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onSuccess(StatusModel status) {
    // 退出登录回调
  }
}

/*
 * A BroadcastReceiver whose onReceive takes no action on any intent. Its private helpers for
 * notifications and messages have empty bodies, and buildMessageText returns the text of an empty
 * builder.
 */
package com.belvoro.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
  private static final String MESSAGE_TAG = "JPUSH_MESSAGE";

  @Override
  public void onReceive(Context context, Intent intent) {
  }

  private void handleNotification(Context context, Bundle bundle) {

  }

  private void handleMessage(Context context, Bundle bundle) {

  }

  private static String buildMessageText(Bundle bundle) {
    StringBuilder sb = new StringBuilder();
    return sb.toString();
  }

}

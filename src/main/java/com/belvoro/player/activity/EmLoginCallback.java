/*
 * Finishes the login flow once the Hyphenate chat client reports its login result. On success it
 * loads all groups and conversations into the client and updates the push nickname. Both the
 * success path and the error path then post event code 10 on the default EventBus. Each also
 * starts HomeActivity only if the ActivityStack holds none, finishes the user-info screen and
 * finishes any LoginActivity. As a result, a chat-login error is only logged and the user still
 * leaves the login flow.
 */
package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;

class EmLoginCallback implements EMCallBack {
    final BlankUserInfoActivity activity;
    final LocalDataModel user;

    EmLoginCallback(BlankUserInfoActivity blankUserInfoActivity, LocalDataModel localDataModel) {
        activity = blankUserInfoActivity;
        user = localDataModel;
    }

    public void onProgress(int progress, String status) {
    }

    public void onError(int code, String error) {
        LogUtils.d("loginEM Error", code, error);
        EventBus.getDefault().post(EventConfig.create(10));
        // The stack check keeps a second HomeActivity from starting when one already sits below
        // the login screens.
        if (!ActivityStack.getInstance().containsActivity(HomeActivity.class)) {
            HomeActivity.start(activity.currentActivity);
        }
        activity.finish();
        // The login screen is closed after the user-info screen, so neither is left to return to.
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
    }

    public void onSuccess() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        // Users at level 7 take the nickname from the extra field, while other levels build it
        // from two other user fields.
        EMClient.getInstance().pushManager().updatePushNickname(user.getLevel().intValue() == 7 ? user.getExtra() : user.getAvatar() + user.getPhone());
        EventBus.getDefault().post(EventConfig.create(10));
        if (!ActivityStack.getInstance().containsActivity(HomeActivity.class)) {
            HomeActivity.start(activity.currentActivity);
        }
        activity.finish();
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
    }
}

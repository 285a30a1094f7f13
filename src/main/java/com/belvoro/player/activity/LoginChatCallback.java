/*
 * Receives the result of the chat-server login started by LoginActivity.loginChat and finishes the
 * login flow either way. Both success and failure post event 10, open HomeActivity unless one is
 * already on the activity stack, and close the login page. Only success loads the cached groups
 * and conversations and sets the push nickname.
 */
package com.belvoro.player.activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.ActivityStack;
import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

class LoginChatCallback implements EMCallBack {
    final LoginActivity loginActivity;
    final LoginUserModel loginUser;

    LoginChatCallback(LoginActivity loginActivity, LoginUserModel loginUser) {
        this.loginActivity = loginActivity;
        this.loginUser = loginUser;
    }

    @Override
    public void onSuccess() {

        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        // Level 7 users are shown by their nick name; everyone else by first and last name joined
        // with no separator, so "Li" and "Ming" give "LiMing".
        String nickname = loginUser.getLevel() == 7
                ? loginUser.getNickName()
                : loginUser.getFirstName() + loginUser.getLastName();

        EMClient.getInstance().pushManager().updatePushNickname(nickname);

        //通知登录
        EventBus.getDefault().post(EventConfig.create(10));

        if (!ActivityStack.getInstance().containsActivity(HomeActivity.class)) {
            HomeActivity.start(loginActivity.currentActivity);
        }

        loginActivity.finish();
    }

    @Override
    public void onError(int code, String error) {
        LogUtils.d("loginEM Error", code, error);

        //通知登录
        EventBus.getDefault().post(EventConfig.create(10));

        if (!ActivityStack.getInstance().containsActivity(HomeActivity.class)) {
            HomeActivity.start(loginActivity.currentActivity);
        }

        loginActivity.finish();
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}

/*
 * Click handler used by InitActivity. It opens HomeActivity unless the last local user exists with
 * both name and remark set and isNotFirstLaunch is false. In that case it reads a jump type and
 * URL from the appConfigStore settings and, for jump type 0 with a URL starting with "http", opens
 * the URL in WebViewActivity and finishes InitActivity.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ConfigStore;

class SplashClickListener implements View.OnClickListener {
    final InitActivity activity;

    SplashClickListener(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LocalDataModel localUser = DatabaseManager.getLastLocalUser();
        if (localUser == null || TextUtils.isEmpty(localUser.getName()) || TextUtils.isEmpty(localUser.getRemark())
                || activity.isNotFirstLaunch) {
            ActivityNavigator.startActivity(activity.currentActivity, HomeActivity.class);
        } else {
            // 按配置的跳转类型打开启动页链接
            ConfigStore configStore = new ConfigStore(App.getInstance()).open("appConfigStore");
            // -1 is the default for a missing key; it matches no case, so nothing opens.
            int jumpType = configStore.getInt("SPLASH_ACTIVITY_JUMP_TYPE", -1);
            String url = configStore.getString("splash_activity_url");
            switch (jumpType) {
                case 0:
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        WebViewActivity.start(activity.currentActivity, url);
                        activity.finish();
                    }
                    break;
            }
        }
    }
}

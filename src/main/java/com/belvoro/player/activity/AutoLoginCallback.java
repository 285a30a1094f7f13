/*
 * Handles the token-login response during startup. On success it copies the returned user fields
 * onto the most recent local user record, saves it, and sets the launch flag on the startup
 * screen; on failure it only sets that flag. Either way it ends by starting the startup countdown,
 * so the splash flow goes on whether or not the login went through.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.LoginUserModel;

class AutoLoginCallback extends ApiObserver<LoginUserModel> {
    final InitActivity activity;
    AutoLoginCallback(InitActivity activity,HttpView httpView){
        super(httpView);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        // Both are cleared before the request so the automatic login runs with no loading
        // indicator and no error toasts.
        showLoading = false;
        showToast = false;
    }

    @Override
    protected void onSuccess( LoginUserModel data) {
        LocalDataModel localData = DatabaseManager.getLastLocalUser();
        localData.setNickname(data.getPhone());
        localData.setAvatar(data.getFirstName());
        localData.setPhone(data.getLastName());
        localData.setLevel(data.getLevel());
        localData.setScore(data.getSex());
        localData.setToken(data.getBirth());
        localData.setAddress(data.getImage());
        localData.setCity(data.getGoldRentExp());
        localData.setRegion(data.getSilverRentExp());
        localData.setExtra(data.getNickName());

        // Writes the updated record back, replacing the stored row with the same key instead of
        // adding a second one.
        DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao().insertOrReplace(localData);

        // An isOld of 1 gives false and any other value gives true; enterHome reads this flag.
        activity.isNotFirstLaunch = data.getIsOld() != 1;
        activity.startCountdown();
    }

    @Override
    protected void onFailure( ApiException e) {
        // A failed login is treated the same as isOld not being 1.
        activity.isNotFirstLaunch = true;
        activity.startCountdown();
    }
}

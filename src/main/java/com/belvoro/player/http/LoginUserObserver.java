/*
 * A request observer for LoginUserModel responses that refreshes the last stored local user from
 * the payload. onSuccess copies the profile fields across and replaces the city and region values
 * when the gold or silver rent expiry differs. It then saves the record through the DAO session
 * and posts an event built from code 9, but only when one of those two values changed.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.model.LoginUserModel;

import org.greenrobot.eventbus.EventBus;

final class LoginUserObserver extends ApiObserver<LoginUserModel> {

    LoginUserObserver(HttpView httpView, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
    }

    @Override
    protected void onSuccess(LoginUserModel data) {

        LocalDataModel localData = DatabaseManager.getLastLocalUser();
        boolean isRentChanged = false;
        // With no stored user, nothing is saved and no event is posted.
        if (localData != null) {
            localData.setNickname(data.getPhone());
            localData.setAvatar(data.getFirstName());
            localData.setPhone(data.getLastName());
            localData.setLevel(data.getLevel());
            localData.setScore(data.getSex());
            localData.setToken(data.getBirth());
            localData.setAddress(data.getImage());
            localData.setExtra(data.getNickName());
            if (!data.getGoldRentExp().equals(localData.getCity())) {
                localData.setCity(data.getGoldRentExp());
                isRentChanged = true;
            }
            if (!data.getSilverRentExp().equals(localData.getRegion())) {
                localData.setRegion(data.getSilverRentExp());
                isRentChanged = true;
            }
            DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao().save(localData);
        }

        if (isRentChanged) {
            EventBus.getDefault().post(EventConfig.create(9));
        }
    }
}

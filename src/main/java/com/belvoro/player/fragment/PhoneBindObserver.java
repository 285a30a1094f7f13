/*
 * Handles the rebind reply: on success it updates the last stored local user with the new phone,
 * saves it, posts an event and shows a success tip; on failure it shakes the API message into the
 * fragment's error text.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

class PhoneBindObserver extends ApiObserver<StatusModel> {
    final PhoneBindClickListener listener;

    PhoneBindObserver(PhoneBindClickListener phoneBindClickListener, HttpView httpView, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
        this.listener = phoneBindClickListener;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        LocalDataModel lastLocalUser = DatabaseManager.getLastLocalUser();
        // With no stored user, success changes nothing and shows no tip.
        if (lastLocalUser != null) {
            // The new phone from fragment.data goes into the nickname field, the same field
            // PhoneInputClickListener compares against.
            lastLocalUser.setNickname(this.listener.fragment.data);
            DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao().save(lastLocalUser);
            EventBus.getDefault().post(EventConfig.create(2));
            this.listener.fragment.showTip("绑定成功");
        }
    }

    @Override
    protected void onFailure(ApiException apiException) {
        ViewUtils.showTextWithShake(apiException.getMsg(), this.listener.fragment.txtErrorTip);
    }
}

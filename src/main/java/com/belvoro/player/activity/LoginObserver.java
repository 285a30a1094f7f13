/*
 * Handles the login API response for LoginActivity. On success it saves the user in the local
 * greenDAO table, using the Name column to hold the uid, and disables every other stored account.
 * It then sends users with isOld 1 into chat login and everyone else to the blank-profile page. On
 * a failure with code -1011 it records the typed phone and the current time on the activity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.daogen.LocalDataModelDao;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

class LoginObserver extends ApiObserver<LoginUserModel> {
    final LoginActivity loginActivity;

    LoginObserver(LoginActivity loginActivity, HttpView view) {
        super(view);
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onStart() {
        showLoading = false;
    }

    @Override
    protected void onSuccess(LoginUserModel model) {

        LocalDataModelDao localUserDao = DatabaseManager.getInstance()
                .getDaoSession()
                .getLocalDataModelDao();

        WhereCondition where = LocalDataModelDao.Properties.Name.eq(model.getUid());
        // At most one row is expected per uid: limit(1) with unique() returns that row or null,
        // and either result is passed to genLocalUserModel.
        final LocalDataModel oldLocalData = localUserDao.queryBuilder().where(where).limit(1).unique();

        LocalDataModel localDataModel = model.genLocalUserModel(oldLocalData);
        // The typed phone is stored in the nickname column, and LoginActivity.initViews reads it
        // back to prefill the next login.
        localDataModel.setNickname(loginActivity.editPhone.getText().toString());
        localUserDao.insertOrReplace(localDataModel);

        // 其他账号的记录全部置为 false
        where = LocalDataModelDao.Properties.Name.notEq(model.getUid());
        // Every row whose Name differs from this uid gets its enabled flag cleared and is written
        // back one row at a time.
        List<LocalDataModel> oldModelList = localUserDao.queryBuilder().where(where).list();
        if (ListUtils.isNotEmpty(oldModelList)) {
            for (LocalDataModel oldModel : oldModelList) {
                oldModel.setEnabled(false);
                localUserDao.update(oldModel);
            }
        }

        if (model.getIsOld() == 1) {
            loginActivity.loginChat(model);
        } else {
            // On this branch the login page is left open.
            BlankUserInfoActivity.start(loginActivity.currentActivity);
        }
    }

    @Override
    protected void onFailure(ApiException ex) {

        if (ex.getCode() == -1011) {

            loginActivity.savedPhone = loginActivity.editPhone.getText().toString();
            loginActivity.lastCodeTime = System.currentTimeMillis();
        }

    }
}

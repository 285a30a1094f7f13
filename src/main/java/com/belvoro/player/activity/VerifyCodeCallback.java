/*
 * Receives the auth-code response from the send-code request and writes the returned code into the
 * login screen's code field, reaching the activity through the listener that created it.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.VerifyCodeModel;

class VerifyCodeCallback extends ApiObserver<VerifyCodeModel> {
    final SendCodeListener listener;
    VerifyCodeCallback(SendCodeListener listener, HttpView httpView, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
        this.listener = listener;
    }
    @Override
    protected void onSuccess( VerifyCodeModel data) {
        //自动填充验证码
        listener.activity.editCode.setText(data.getAuthCode());
    }
}

/*
 * Reports a failed code request by shaking the API message into the fragment's error text.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * Observer for the new phone's code request; success is silent because the countdown is already
 * running.
 */
class PhoneBindSendCodeObserver extends ApiObserver<VerifyCodeModel> {
    final PhoneBindSendCodeListener listener;

    PhoneBindSendCodeObserver(PhoneBindSendCodeListener phoneBindSendCodeListener, HttpView httpView, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
        this.listener = phoneBindSendCodeListener;
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
    }

    @Override
    protected void onFailure(ApiException apiException) {
        // The message reaches txtErrorTip through the fragment the send listener holds, rather
        // than a toast, since showToast was passed false.
        ViewUtils.showTextWithShake(apiException.getMsg(), this.listener.fragment.txtErrorTip);
    }
}

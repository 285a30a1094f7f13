/*
 * Ignores a successful code request and shows a failed one by shaking the API message into the
 * fragment's error text.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

class PhoneSendCodeObserver extends ApiObserver<VerifyCodeModel> {
    final PhoneSendCodeListener listener;

    PhoneSendCodeObserver(PhoneSendCodeListener phoneSendCodeListener, HttpView httpView, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
        this.listener = phoneSendCodeListener;
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
    }

    @Override
    protected void onFailure(ApiException apiException) {
        // The send listener holds the fragment, so the error reaches txtErrorTip through it.
        ViewUtils.showTextWithShake(apiException.getMsg(), this.listener.fragment.txtErrorTip);
    }
}

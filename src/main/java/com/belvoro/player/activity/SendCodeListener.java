/*
 * Send-code handler on the login screen. It checks the phone field, starts the button's countdown,
 * and requests an auth code for that phone with type 1. VerifyCodeCallback fills the returned code
 * into the code field.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class SendCodeListener implements SendValidateButton.SendCodeListener{
    final LoginActivity activity;
    SendCodeListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSendClick() {
        // An empty number and a malformed number each get their own toast, and nothing is sent.
        if (TextUtils.isEmpty(activity.editPhone.getText())) {
            activity.showToast(R.string.login_input_phone_tip);
            return;
        }
        if (!RegexUtils.isMobileSimple(activity.editPhone.getText())) {
            activity.showToast(R.string.login_input_phone_error_tip);
            return;
        }

        // Started before the request is sent, so the countdown runs even if the request later
        // fails.
        activity.txtPostCode.startCountdown();

        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", activity.editPhone.getText().toString());
        requestModel.put("typeid", 1);

        ApiClient.getService().requestAuthCode(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VerifyCodeCallback(this, activity, false, true));
    }

    @Override
    public void onCountdownFinished() {

    }
}

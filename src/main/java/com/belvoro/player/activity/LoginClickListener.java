/*
 * Login button handler. It blocks a retry for the saved phone number within ten minutes of
 * lastCodeTime; otherwise it validates the inputs and submits the login.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginClickListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        long diff = System.currentTimeMillis() - activity.lastCodeTime;
        // Integer division rounds down to whole minutes: 3.5 minutes elapsed gives 3, and the
        // toast reports 7 minutes left.
        diff = (diff / 1000) / 60;
        if (!TextUtils.isEmpty(activity.savedPhone) && activity.editPhone.getText().toString().equals(activity.savedPhone)
                && diff < 10)
            activity.showToast(String.format(activity.getString(R.string.login_input_error_much_tip), 10 - diff));
        else if (activity.validateInputs()) {
            //登录请求
            activity.submitLogin();
        }

    }
}

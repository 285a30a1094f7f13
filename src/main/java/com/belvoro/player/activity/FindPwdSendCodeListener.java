/*
 * Starts the send-code button's countdown when its send action is clicked. Nothing is done when
 * the countdown ends.
 */
package com.belvoro.player.activity;

import com.belvoro.player.widget.SendValidateButton;

class FindPwdSendCodeListener implements SendValidateButton.SendCodeListener {
    final FindPwdActivity activity;

    FindPwdSendCodeListener(FindPwdActivity findPwdActivity) {
        activity = findPwdActivity;
    }

    public void onCountdownFinished() {
    }

    public void onSendClick() {
        activity.sendCodeButton.startCountdown();
    }
}

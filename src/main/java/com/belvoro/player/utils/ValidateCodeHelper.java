package com.belvoro.player.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：每秒在按钮上显示剩余秒数，结束时回调
 */
public class ValidateCodeHelper {

    public interface ValidateCallback {
        void onStart();

        void onFinish();
    }

    private final TextView textView;
    private final int seconds;
    private final ValidateCallback callback;
    private CountDownTimer timer;

    public ValidateCodeHelper(TextView textView, int seconds, ValidateCallback callback) {
        this.textView = textView;
        this.seconds = seconds;
        this.callback = callback;
    }

    /**
     * Starts a new countdown, dropping one still running; the view shows the remaining seconds,
     * for example "59s".
     */
    public void start() {
        // Only one timer at a time; the dropped one never calls onFinish.
        cancel();
        callback.onStart();
        // seconds * 1000L is long arithmetic, so large counts cannot overflow an int.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 59999 ms left shows "59s".
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Cleared so a later cancel has nothing to stop.
                timer = null;
                callback.onFinish();
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown without calling onFinish.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

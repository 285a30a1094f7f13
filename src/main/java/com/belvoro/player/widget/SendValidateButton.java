package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.utils.ValidateCodeHelper;

/**
 * 获取验证码按钮：点击交给 SendCodeListener，倒计时期间不可点击，倒计时结束后恢复。
 */
public class SendValidateButton extends TextView {

    /**
     * Length of the countdown in seconds.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * Send-code button callbacks.
     */
    public interface SendCodeListener {
        /**
         * The button was tapped while enabled.
         */
        void onSendClick();

        /**
         * The countdown has ended and the button can be tapped again.
         */
        void onCountdownFinished();
    }

    /**
     * False while the countdown runs; taps are ignored then.
     */
    boolean enabled = true;
    SendCodeListener listener;
    private ValidateCodeHelper countdownHelper;
    /**
     * Text from the layout, put back when the countdown ends.
     */
    private CharSequence idleText;

    public SendValidateButton(Context context) {
        this(context, null);
    }

    public SendValidateButton(Context context, @Nullable AttributeSet attrs) {
        // Uses textViewStyle as the default style, the same one a plain TextView uses.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SendValidateButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An empty layout text falls back to the default label.
        idleText = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        setText(idleText);
        setOnClickListener(new SendButtonClickListener(this));
    }

    public void setmListener(SendCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Locks the button and starts the countdown shown on it.
     */
    public void startCountdown() {
        // A new countdown cancels the previous one, so only the newest helper is kept.
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
        // The field and the view's enabled state change together; restart() sets both back.
        enabled = false;
        setEnabled(false);
        countdownHelper = new ValidateCodeHelper(this, COUNTDOWN_SECONDS, new ValidateCallbackAdapter(this));
        countdownHelper.start();
    }

    /**
     * Called when the countdown ends: unlocks the button and tells the listener.
     */
    public void restart() {
        // idleText replaces whatever the countdown left on the button.
        enabled = true;
        setEnabled(true);
        setText(idleText);
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    /**
     * Stops a running countdown; the owner calls this before its view goes away.
     */
    public void release() {
        // Clearing the helper makes the next startCountdown build a fresh one. release() does not
        // re-enable the button or restore its text.
        if (countdownHelper != null) {
            countdownHelper.cancel();
            countdownHelper = null;
        }
    }
}

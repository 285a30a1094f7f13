package com.belvoro.player.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * View 相关工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Shows the text in the view, makes the view visible and shakes it sideways.
     */
    public static void showTextWithShake(String text, TextView textView) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        // CycleInterpolator(5) swings the 10 px offset to both sides five times in 500 ms, ending
        // at 0.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        textView.startAnimation(shake);
    }

    /**
     * Names are shown in the serif family, which the system draws with its CJK serif font.
     */
    public static void setChineseFont(TextView textView) {
        textView.setTypeface(Typeface.SERIF);
    }

    /**
     * 输入框清除按钮：有内容时显示，点击清空
     */
    public static void bindClearButton(final ImageView clearButton, final EditText editText) {
        // Set for the current text, since the watcher only fires on later changes.
        clearButton.setVisibility(TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which hides the button.
                editText.setText("");
            }
        });
    }

    /**
     * 只允许输入汉字
     */
    public static class ChineseOnlyInputFilter implements InputFilter {

        /**
         * Keeps only the chars of source[start, end) in the CJK unified ideographs block
         * (\u4e00 to \u9fa5); returns null, which accepts the input unchanged, when nothing was
         * dropped.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Checks single UTF-16 chars, so characters outside the basic plane, and their
                // surrogate halves, are always dropped.
                if (c >= '\u4e00' && c <= '\u9fa5') {
                    kept.append(c);
                }
            }
            // Typing "a中" keeps "中"; pasting "ab" returns "", which blocks the input.
            if (kept.length() == end - start) {
                return null;
            }
            return kept.toString();
        }
    }
}

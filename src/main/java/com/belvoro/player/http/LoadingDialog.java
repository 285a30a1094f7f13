package com.belvoro.player.http;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：进度圈 + 可选文字
 */
public class LoadingDialog {

    private final Dialog dialog;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // This is 16dp converted to pixels. At density 2.0 it gives 32 px of padding on every
        // side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        dialog.setContentView(layout);
        // Touching outside never closes the dialog. Back follows the cancelable flag passed to
        // each show call.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * message 为空时只显示进度圈
     */
    public void show(String message, boolean cancelable) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        // Repeated show calls only update the text and the cancelable flag. The dialog is never
        // shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

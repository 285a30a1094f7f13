/*
 * Shows a transparent, undimmed alert dialog with a tip text that closes itself after a delay. The
 * dialog and its views are built once in the constructor. Each show sets the text and cancel
 * flags, closes the dialog if it is showing, shows it again and restarts the delayed
 * DismissRunnable on a shared main-thread handler.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;

public class SuccessDialog {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    //region fields
    private Context context;
    private int durationMs;
    private AlertDialog dialog;

    private View contentView;
    private TextView tipView;

    private Runnable dismissRunnable;
    //endregion

    //region constructors
    public SuccessDialog(Context context, int durationMs) {
        this.context = context;
        // Durations under 500 ms are raised to 500: for example, 200 becomes 500, while 800 stays
        // 800.
        this.durationMs = durationMs >= 500 ? durationMs : 500;
        this.dismissRunnable = new DismissRunnable(this);
        createDialog();
    }
    //endregion

    //region custom methods
    private void createDialog() {
        if (context == null) {
            throw new UnsupportedOperationException("context is null!");
        }

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        tipView = contentView.findViewById(R.id.txt_dialog_tip);

        dialog = new AlertDialog.Builder(context).setView(contentView).create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.0f);
        }
    }

    /**
     * A null or empty tip falls back to the default success string. cancelable is unboxed, so a
     * null value throws before the dialog is shown.
     */
    public void show(String tip, Boolean cancelable) {
        // set content
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        } else {
            tipView.setText(R.string.str_op_success);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        // If the dialog is already showing, it is closed first and then shown again with the new
        // text.
        dismiss();

        try {
            dialog.show();
            // An earlier timer is dropped, so it cannot close a dialog that was shown again.
            MAIN_HANDLER.removeCallbacks(dismissRunnable);
            MAIN_HANDLER.postDelayed(dismissRunnable, durationMs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showDefault() {
        show("", true);
    }

    /**
     * Does nothing when the dialog is not showing, and prints and ignores exceptions; the pending
     * auto-dismiss timer is not removed here.
     */
    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }
    //endregion
}

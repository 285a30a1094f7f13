/*
 * Builds a custom alert dialog around one inflated dialog_common layout whose title, message,
 * cancel button and divider start hidden and appear only when their setters run. Setters return
 * this for chaining and must run before show(), which wraps the layout in a new AlertDialog with a
 * transparent window. Button clicks go through small listener classes that call the caller's
 * DialogInterface listener with the dialog field and then dismiss it.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;

/**
 * 描述:自定义弹窗
 */

public class CommonDialog{
    private final Context context;
    private final View contentView;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;
    private View dividerView;
    /**
     * Null until show() runs; the button listeners read it on click.
     */
    AlertDialog dialog;

    public CommonDialog(Context context){
        this.context = context;
        contentView = View.inflate(this.context, R.layout.dialog_common, null);
        initViews();
    }

    private void initViews() {
        titleView = contentView.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = contentView.findViewById(R.id.txt_message);
        messageView.setVisibility(View.GONE);
        cancelView = contentView.findViewById(R.id.txt_cancel);
        cancelView.setVisibility(View.GONE);
        dividerView = contentView.findViewById(R.id.line);
        dividerView.setVisibility(View.GONE);
        confirmView = contentView.findViewById(R.id.txt_confirm);
        // Only the confirm button is visible by default.
        confirmView.setVisibility(View.VISIBLE);
    }

    public CommonDialog setTitle(@StringRes int resId) {
        titleView.setText(resId);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }


    public CommonDialog setMessage(@StringRes int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setNegativeButton( CharSequence text, final OnClickListener listener) {
        cancelView.setText(text);
        cancelView.setVisibility(View.VISIBLE);
        // The divider shows only together with the cancel button.
        dividerView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new NegativeButtonListener(this,listener));
        return this;
    }

    public CommonDialog setNegativeButton(@StringRes int textId, final OnClickListener listener) {
        return setNegativeButton(context.getString(textId),listener);
    }

    /**
     * Keeps the cancel text already in the layout and changes only visibility and click handling.
     */
    public CommonDialog setNegativeButton( final OnClickListener listener) {
        cancelView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new NegativeButtonClickListener(this,listener));
        return this;
    }

    public CommonDialog setTitle(CharSequence title) {
        // An empty title keeps the previous text but still makes the title visible.
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Each call builds a new AlertDialog from the same contentView, taken out of the previous one.
     */
    public void show() {
        // A view can have only one parent, so the layout is detached from any earlier dialog
        // before it is set on the new one.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(contentView)
                .create();
        Window window = dialog.getWindow();
        if (window != null){
            // The transparent window background lets the layout's own background show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    public CommonDialog setPositiveButton(CharSequence text, final OnClickListener listener) {
        // The confirm button is already visible, so only its text and listener change.
        confirmView.setText(text);
        confirmView.setOnClickListener(new PositiveButtonListener(this,listener));
        return this;
    }

    /**
     * Resolves the string resource with the stored context and delegates to the CharSequence
     * overload.
     */
    public CommonDialog setPositiveButton(@StringRes int textId, final OnClickListener listener) {
        return setPositiveButton(context.getString(textId),listener);
    }

    /**
     * Leaves the confirm text from the layout as it is.
     */
    public CommonDialog setPositiveButton(final OnClickListener listener) {
        confirmView.setOnClickListener(new PositiveButtonClickListener(this,listener));
        return this;
    }

    public CommonDialog setPositiveTextColor(@ColorInt int color) {
        confirmView.setTextColor(color);
        return this;
    }
}

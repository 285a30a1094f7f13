package com.belvoro.player.chat;

import android.content.Context;
import android.widget.ImageView;

import com.hyphenate.easeui.EaseUI;
import com.belvoro.player.utils.imagedisplay.GlideApp;

/**
 * Routes every EaseUI image load through GlideApp. The overloads differ only in the source
 * (resource id or path) and in whether a placeholder resource is shown while loading.
 */
class ImageDisplayImpl implements EaseUI.ImageDisplayWithGlide {
    final ChatHelper helper;

    ImageDisplayImpl(ChatHelper helper) {
        this.helper = helper;
    }

    public void display(Context context, int resId, int defaultResId, ImageView imageView) {
        GlideApp.with(context).load(resId).placeholder(defaultResId).into(imageView);
    }

    public void display(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId).into(imageView);
    }

    public void display(Context context, String path, int defaultResId, ImageView imageView) {
        GlideApp.with(context).load(path).placeholder(defaultResId).into(imageView);
    }

    public void display(Context context, String path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}

/*
 * Draws a full-size overlay with a fixed background colour over an Activity's content or a
 * Fragment's container. show returns early for an empty key or for one that hasShown finds set.
 * Otherwise it remembers the key, attaches a GuideClickListener and adds itself to the parent;
 * dismiss removes it again.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belvoro.player.utils.ConfigStore;

/**
 * 引导界面
 */
public class GuideView extends RelativeLayout {
    String key;

    public GuideView(Context context) {
        this(context, null);
    }

    private void setOverlayColor() {
        setBackgroundColor(0xCC000000);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean hasShown(String guideKey) {
        // Reads the boolean stored under guideKey in the store opened as spGuideView.
        return new ConfigStore().open("spGuideView").getBoolean(guideKey);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverlayColor();
    }

    public void show(Object host, String guideKey) {
        if (TextUtils.isEmpty(guideKey)) return;

        // 是否显示过
        if (hasShown(guideKey)) {
            return;
        }

        key = guideKey;
        setOnClickListener(new GuideClickListener(this));
        ViewGroup parent;

        if (host instanceof Activity) {
            parent = ((Activity) host).findViewById(android.R.id.content);
        } else if (host instanceof Fragment) {
            // For a Fragment, the overlay goes into the parent of the Fragment's view, so that
            // view must already exist; if getView returns null, this throws.
            parent = (ViewGroup) ((Fragment) host).getView().getParent();
        } else {
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }

        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Does nothing when the view is not attached.
        if (getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
    }
}

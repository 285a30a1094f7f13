package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 点赞按钮：点击交给 OnPraiseClickListener（例如在它上面弹出 PraisePopupWindow）。
 */
public class PraiseView extends ImageView {

    public interface OnPraiseClickListener {
        void onPraiseClick(PraiseView view);
    }

    /**
     * Stays null until setOnPraiseClickListener is called.
     */
    OnPraiseClickListener onPraiseClickListener;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clicks go through PraiseViewClickListener. Calling setOnClickListener again would
        // replace it, and onPraiseClickListener would no longer be reached through it.
        setOnClickListener(new PraiseViewClickListener(this));
    }

    public void setOnPraiseClickListener(OnPraiseClickListener listener) {
        onPraiseClickListener = listener;
    }
}

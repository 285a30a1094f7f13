/*
 * Adds a hidden secondary text view to the right-hand area of the title bar and pads the main
 * title 10 dp from the left. Every constructor ends in the three-argument one, which runs the
 * superclass constructor first, because initTextView uses the titleTextView and rightLayout that
 * it sets up.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.utils.DisplayUtils;

public class EditTitleView extends TitleView {

    public EditTitleView(Context context) {
        this(context, null);
    }

    public EditTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTitleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextView();
    }

    /**
     * Starts hidden (GONE), so callers must set its text and make it visible themselves.
     */
    public TextView subTextView;

    private void initTextView() {
        titleTextView.setPadding(DisplayUtils.dpToPx(getContext(), 10), 0, 0, 0);
        subTextView = new TextView(getContext());
        // The one-argument setTextSize reads the value in scaled pixels, so this is 14 sp.
        subTextView.setTextSize(14);
        subTextView.setPadding(DisplayUtils.dpToPx(getContext(), 10), 0, DisplayUtils.dpToPx(getContext(), 10), 0);
        subTextView.setVisibility(GONE);
        // The sub view is attached only when the right area is a LinearLayout; otherwise it is
        // created but never added, so showing it has no effect.
        if (rightLayout instanceof LinearLayout){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            ((LinearLayout) rightLayout).addView(subTextView,layoutParams);
        }
    }
}

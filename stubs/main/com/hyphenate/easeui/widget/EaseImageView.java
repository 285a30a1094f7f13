/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): the kit's avatar image
 * view, an ImageView that draws its image as a circle when EaseUI's avatar options say shape 1.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;

public class EaseImageView extends ImageView {
    private final Path clipPath = new Path();

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        EaseAvatarOptions options = EaseUI.getInstance().getAvatarOptions();
        if (options == null || options.getAvatarShape() != 1) {
            super.onDraw(canvas);
            return;
        }
        float width = getWidth();
        float height = getHeight();
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}

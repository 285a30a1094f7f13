/*
 * A FrameLayout that derives one dimension from the other using ratio as width divided by height.
 * The ratio is parsed from the AspectRatioImageView_ratio styleable attribute or passed to
 * setRatio. In onMeasure, if only the width is exact, the height is set to width/ratio. If only
 * the height is exact, the width is set to height*ratio. In every other case the specs pass
 * through unchanged.
 */
package com.belvoro.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvoro.player.R;

public class AspectRatioFrame extends FrameLayout {

    /**
     * Width-to-height ratio. A value of 0 (the default from the one-argument constructor) or NaN
     * turns off the adjustment.
     */
    private float ratio;

    // Accepts "W,x:y", "H,x:y", "x:y" or a plain number; anything else leaves NaN, which onMeasure
    // ignores as it does 0.
    private void parseRatio(AttributeSet attrs) {
        TypedArray sa = getContext().obtainStyledAttributes(attrs,
                R.styleable.AspectRatioImageView);
        int start = 0;
        final String ratio = sa.getString(R.styleable.AspectRatioImageView_ratio);
        float value = Float.NaN;
        if (!TextUtils.isEmpty(ratio)) {
            int length = ratio.length();
            // A comma must have text on both sides to count as a "W," or "H," prefix.
            int comma = ratio.indexOf(',');
            int type = -1;
            if (comma > 0 && comma < length - 1) {
                String eq = ratio.substring(0, comma);
                if (eq.equalsIgnoreCase("W")) {
                    type = 0;
                } else if (eq.equalsIgnoreCase("H")) {
                    type = 1;
                }
                // A prefix other than W or H is still skipped, and the ratio is then read as the W
                // form.
                start = comma + 1;
            }
            // A colon as the last character falls through to the plain-number branch.
            int colon = ratio.indexOf(':');
            if (colon >= 0 && colon < length - 1) {
                String eq1 = ratio.substring(start, colon);
                String eq2 = ratio.substring(colon + 1);
                if (eq1.length() > 0 && eq2.length() > 0) {
                    try {
                        float x = Float.parseFloat(eq1);
                        float y = Float.parseFloat(eq2);
                        if (x > 0.0F && y > 0.0F) {
                            // "16:9" gives about 1.778, while "H,16:9" inverts to 9/16 = 0.5625.
                            value = type == 1 ? Math.abs(y / x)
                                    : Math.abs(x / y);
                        }
                    } catch (NumberFormatException exception) {
                        // invalid number, ratio stays NaN
                    }
                }
            } else {
                String eq = ratio.substring(start);
                if (eq.length() > 0) {
                    try {
                        value = Float.parseFloat(eq);
                    } catch (NumberFormatException exception) {
                        // invalid number, ratio stays NaN
                    }
                }
            }
        }
        this.ratio = value;

        sa.recycle();
    }

    /**
     * Does not request a new layout, so the value takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec);

        // Padding is removed before the ratio is applied, and the spec built from the result does
        // not add it back.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (width == MeasureSpec.EXACTLY && height != MeasureSpec.EXACTLY
                && ratio > 0.0f) {
            // An exact width of 300 with 10px padding on each side and a ratio of 2 gives 280/2 +
            // 0.5, which truncates to a height of 140.
            heightMeasureSpec = MeasureSpec
                    .makeMeasureSpec((int) ((widthSize / ratio) + 0.5F),
                            MeasureSpec.EXACTLY);
        } else {
            if (width != MeasureSpec.EXACTLY && height == MeasureSpec.EXACTLY
                    && ratio > 0.0f) {
                // An exact height of 200 with no padding and a ratio of 1.5 gives 300.5, which
                // truncates to a width of 300.
                widthMeasureSpec = MeasureSpec
                        .makeMeasureSpec((int) ((heightSize * ratio) + 0.5F),
                                MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AspectRatioFrame(Context context) {
        super(context);
    }

    public AspectRatioFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseRatio(attrs);
    }

    public AspectRatioFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseRatio(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseRatio(attrs);
    }
}

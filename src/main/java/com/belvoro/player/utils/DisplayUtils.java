package com.belvoro.player.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算
 */
public final class DisplayUtils {

    /**
     * Static helpers only; never instantiated.
     */
    private DisplayUtils() {
    }

    /**
     * dp to pixels with the density of the given context, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // Rounded, not truncated: 1.5dp at density 3.0 is 4.5 px and gives 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * sp to pixels, following the user's font scale.
     */
    public static int sp2px(Context context, float sp) {
        // Scales by density times the user's font scale, so the result changes with the font size
        // setting.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Width of the current display metrics, so it swaps with the height on rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

package com.belvoro.player.utils.imagedisplay;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * @Des 模糊处理
 */

public class RenderScriptBlur {

    /**
     * @param bitmap 原图
     * @param radius 模糊度(在0.0到25.0之间)
     * @return 模糊之后的图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        // These start as null so the finally block destroys only what was created before any
        // failure.
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            /**
             * Create RenderScript
             */
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());

            /**
             * Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
             */
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output takes the input's type, so its size and element match for copyTo.
            output = Allocation.createTyped(rs, input.getType());

            /**
             * Create an Intrinsic Blur Script using the Renderscript
             */
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // U8_4 expects four 8-bit channels per pixel. setRadius below accepts only values
            // above 0 and up to 25; other values throw.
            blur.setInput(input);

            /**
             * Set the blur radius
             */
            blur.setRadius(radius);

            /**
             * Perform the Renderscript
             */
            blur.forEach(output);

            /**
             * Copy the final bitmap created by the out Allocation to the outBitmap
             */
            output.copyTo(bitmap);
        } finally {
            /**
             * recycle Renderscript
             */
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        // The blurred pixels were copied back into the given bitmap, so the caller's object is
        // returned, not a new one.
        return bitmap;
    }
}

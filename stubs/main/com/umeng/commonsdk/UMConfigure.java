/*
 * Stand-in for Umeng's UMConfigure (see MobclickAgent's stand-in): the init that the app makes.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init for " + context.getPackageName());
    }
}

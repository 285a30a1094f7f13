package com.belvoro.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvoro.player.activity.BaseActivity;

/**
 * 页面跳转
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void startActivity(Activity activity, Class<? extends Activity> cls) {
        startActivity(activity, cls, null);
    }

    /**
     * Starts cls with the bundle as extras. A context that is not an activity starts it in a new
     * task; a BaseActivity plays its enter and exit animations.
     */
    public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android rejects a start from a non-activity context without this flag. With it, an
        // application context can be passed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The transition is overridden right after startActivity, which is when the override takes
        // effect.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.overridePendingTransition(activity.getEnterAnim(), activity.getExitAnim());
        }
    }
}

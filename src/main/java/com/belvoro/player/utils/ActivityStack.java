package com.belvoro.player.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Activity 栈管理。栈由 utilcode 的生命周期回调维护（Utils.init 之后创建的页面都在其中）。
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The activity on top of the stack, or null when none is alive.
     */
    public Activity currentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public boolean containsActivity(Class<? extends Activity> cls) {
        // This is true if any live activity of that class exists, not only when it is on top.
        return ActivityUtils.isActivityExistsInStack(cls);
    }

    /**
     * Finishes every activity of that class.
     */
    public void finishActivity(Class<? extends Activity> cls) {
        ActivityUtils.finishActivity(cls);
    }

    /**
     * Finishes every activity that is not of that class.
     */
    public void finishAllExcept(Class<? extends Activity> cls) {
        ActivityUtils.finishOtherActivities(cls);
    }

    /**
     * Finishes every activity except that instance.
     */
    public void finishAllExcept(Activity activity) {
        // Instances are compared, so other activities of the same class are finished too. Passing
        // an activity that is not in the list finishes every activity.
        for (Activity other : ActivityUtils.getActivityList()) {
            if (other != activity) {
                other.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有页面；进程和它的服务（如强制更新的下载）继续运行
     */
    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }
}

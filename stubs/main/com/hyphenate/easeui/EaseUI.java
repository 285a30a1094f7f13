/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, which was used as a source module and is
 * served by no registry): the kit's entry point, written from the app's callers. It initialises
 * the chat client, keeps the providers the app sets, owns the notifier, and knows whether one of
 * the app's activities is in the foreground (it follows the activities' lifecycle).
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static EaseUI instance;

    private Context appContext;
    private boolean inited;
    private EaseNotifier notifier;
    private EaseAvatarOptions avatarOptions;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private ImageDisplayWithGlide imageDisplay;
    private int resumedActivities;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Initialises once; later calls answer true without doing it again. */
    public synchronized boolean init(Context context, EMOptions options) {
        // The real EaseUI init answers false when called outside the app's own process; this stub
        // never checks the process and always answers true.
        if (inited) {
            return true;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
        inited = true;
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** Whether one of the app's activities is resumed. */
    public synchronized boolean hasForegroundActivies() {
        return resumedActivities > 0;
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setImageDisplayWithGlide(ImageDisplayWithGlide imageDisplay) {
        this.imageDisplay = imageDisplay;
    }

    public ImageDisplayWithGlide getImageDisplayWithGlide() {
        return imageDisplay;
    }

    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (EaseUI.this) {
                resumedActivities++;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (EaseUI.this) {
                resumedActivities = Math.max(0, resumedActivities - 1);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Answers the profile (nickname, avatar) of a chat user. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    /** The user's notification settings, asked by the notifier for each message. */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    /** Loads images (avatars, image messages) into the kit's views. */
    public interface ImageDisplayWithGlide {
        void display(Context context, int resId, int defaultResId, ImageView imageView);

        void display(Context context, int resId, ImageView imageView);

        void display(Context context, String path, int defaultResId, ImageView imageView);

        void display(Context context, String path, ImageView imageView);
    }
}

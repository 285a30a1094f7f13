/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): posts the notification
 * of new chat messages through the NotificationManager. The texts, icon and tap intent come from
 * the provider the app sets; whether to notify, sound and vibrate come from EaseUI's settings
 * provider.
 */
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final String CHANNEL_ID = "chat_message";
    private static final int NOTIFY_ID = 341;

    private final Context appContext;
    private final NotificationManager notificationManager;
    private EaseNotificationInfoProvider notificationInfoProvider;
    private final Set<String> fromUsers = new HashSet<>();
    private int notificationNum;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /** Clears the notification and its counts (a chat screen that shows the messages calls it). */
    public synchronized void reset() {
        notificationNum = 0;
        fromUsers.clear();
        notificationManager.cancel(NOTIFY_ID);
    }

    public synchronized void notify(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        notificationNum++;
        fromUsers.add(message.getFrom());

        EaseNotificationInfoProvider provider = notificationInfoProvider;
        PackageManager pm = appContext.getPackageManager();
        String appLabel = String.valueOf(pm.getApplicationLabel(appContext.getApplicationInfo()));

        String ticker = provider != null ? provider.getDisplayedText(message) : null;
        String title = provider != null ? provider.getTitle(message) : null;
        if (title == null) {
            title = appLabel;
        }
        String text = provider != null ? provider.getLatestText(message, fromUsers.size(), notificationNum) : null;
        if (text == null) {
            text = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
        }
        int smallIcon = provider != null ? provider.getSmallIcon(message) : 0;
        if (smallIcon == 0) {
            smallIcon = appContext.getApplicationInfo().icon;
        }
        if (smallIcon == 0) {
            smallIcon = android.R.drawable.stat_notify_chat;
        }
        Intent intent = provider != null ? provider.getLaunchIntent(message) : null;
        if (intent == null) {
            intent = pm.getLaunchIntentForPackage(appContext.getPackageName());
        }

        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker);
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, flags));
        }
        int defaults = 0;
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if ((settings == null || settings.isMsgVibrateAllowed(message))
                && appContext.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /** Texts, icon and tap intent of the notification for a message; null or 0 means the default. */
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}

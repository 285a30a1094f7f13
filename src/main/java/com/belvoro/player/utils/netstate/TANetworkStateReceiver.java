/*
 * Keeps the connection state and network type in static fields. One lazily created receiver,
 * registered on the application context, updates them for both the system connectivity action and
 * an app-defined action. sendNetChangeBroadcast fires the app action so the state can be refreshed
 * on demand. Each handled broadcast rechecks availability, stores the result, then calls every
 * registered listener with onConnected and the current type or with onDisconnected.
 */
package com.belvoro.player.utils.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

public class TANetworkStateReceiver extends BroadcastReceiver {

    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String TA_CONNECTIVITY_ACTION = "ta.android.net.conn.CONNECTIVITY_CHANGE";
    private static BroadcastReceiver receiver;
    /**
     * Starts false, so isNetworkConnected reports disconnected until the first broadcast arrives.
     */
    private static Boolean isConnected = false;
    private static ArrayList<NetStateListener> listeners = new ArrayList<>();
    /**
     * Only updated while connected, so after a disconnect it still holds the last connected type.
     */
    private static TANetWorkUtil.netType currentNetType;


    public static void sendNetChangeBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(TA_CONNECTIVITY_ACTION);
        context.sendBroadcast(intent);
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TA_CONNECTIVITY_ACTION);
        filter.addAction(CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(getReceiver(), filter);
    }

    private static BroadcastReceiver getReceiver() {
        if (receiver == null)
            receiver = new TANetworkStateReceiver();

        return receiver;
    }

    private void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            NetStateListener listener = listeners.get(i);
            if (listener != null) {
                if (isNetworkConnected())
                    listener.onConnected(currentNetType);
                else
                    listener.onDisconnected();
            }

        }
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        // Stores the instance the system delivered to, so unregister targets it.
        receiver = this;
        String action = intent.getAction();
        if (action.equalsIgnoreCase(CONNECTIVITY_ACTION) || action.equalsIgnoreCase(TA_CONNECTIVITY_ACTION)) {

            if (!TANetWorkUtil.isNetworkAvailable(context)) {
                isConnected = false;
            } else {
                currentNetType = TANetWorkUtil.getNetworkType(context);
                isConnected = true;
            }
            notifyListeners();
        }
    }

    public static TANetWorkUtil.netType getNetType() {
        return currentNetType;
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            try {
                // Uses the application context, as register does; the exception thrown for a
                // receiver that is not registered is swallowed.
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (Exception e) {

            }
        }
    }

    public static void addListener(NetStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<NetStateListener>();
        }
        // Duplicates are not filtered, so a listener added twice is called twice per broadcast.
        listeners.add(listener);
    }

    public static Boolean isNetworkConnected() {
        return isConnected;
    }

    public static void removeListener(NetStateListener listener) {
        if (listeners != null)
            listeners.remove(listener);
    }
}

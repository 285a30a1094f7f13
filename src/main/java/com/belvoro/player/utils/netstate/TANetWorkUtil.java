package com.belvoro.player.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public final class TANetWorkUtil {

    public enum netType {
        wifi, CMNET, CMWAP, noneNet
    }

    private TANetWorkUtil() {
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Connecting also counts, so this can be true before traffic can flow.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * wifi for Wi-Fi, CMWAP for a mobile network whose APN is "cmwap", CMNET for any other
     * mobile network, noneNet when nothing is active.
     */
    public static netType getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return netType.noneNet;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return netType.wifi;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = info.getExtraInfo();
            // The extra info holds the APN name here; lowercased so "CMWAP" also matches.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmwap")) {
                return netType.CMWAP;
            }
            return netType.CMNET;
        }
        // Any other type, such as Ethernet, is reported as noneNet even when connected.
        return netType.noneNet;
    }
}

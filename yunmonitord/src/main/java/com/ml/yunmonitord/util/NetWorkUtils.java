/*
 * Both checks read the active network from ConnectivityManager. A missing service or no active
 * network counts as not connected.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {

    /** 当前是否连着 WIFI */
    public static boolean networkIsWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Connection is checked before type, so a Wi-Fi network that is still connecting returns
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 系统网络是否可用 */
    public static boolean isNetSystemUsable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

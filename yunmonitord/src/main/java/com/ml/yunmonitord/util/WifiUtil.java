/*
 * Reads the phone's Wi-Fi state and opens Wi-Fi settings, using the application context's
 * WifiManager. Queries return false or null when that service is unavailable.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.ml.yunmonitord.other.MyApplication;

/**
 * 手机 WiFi
 */
public class WifiUtil {

    private static WifiManager getWifiManager() {
        return (WifiManager) MyApplication.getMyApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean checkWifiIsOpen() {
        WifiManager wifiManager = getWifiManager();
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static WifiInfo getNowWifiInfo() {
        WifiManager wifiManager = getWifiManager();
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** 2.4G 频段 2400~2500MHz */
    public static boolean is24gWifi(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return false;
        }
        int frequency = wifiInfo.getFrequency();
        // Both bounds are exclusive, so 2412 MHz passes while exactly 2400 MHz and 5180 MHz fail.
        return frequency > 2400 && frequency < 2500;
    }

    /** 打开系统 WiFi 设置 */
    public static void openSystemWifi(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

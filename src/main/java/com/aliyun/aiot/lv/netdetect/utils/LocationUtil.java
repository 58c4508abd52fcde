/*
 * Reports whether the system location setting is on. It checks through LocationManagerCompat and
 * returns false when the location service is unavailable.
 */
package com.aliyun.aiot.lv.netdetect.utils;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

public class LocationUtil {
    /**
     * 系统定位开关（读取 Wi-Fi 名称需要）
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}

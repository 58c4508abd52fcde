/*
 * Decides preset visibility from a 4G-device flag and a live flag: showPreset needs both flags
 * off, while showWifiPreset needs the 4G flag off and the live flag on.
 */
package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

public class PtzFragmentUtil {
    /**
     * 判断是否显示4G设备的预置位.
     *
     * @return
     */
    public static boolean showPreset(ObservableField<Boolean> v4GDeviceFlag, ObservableField<Boolean> isLive) {
        // Auto-unboxing throws NullPointerException if an evaluated field holds null.
        if (v4GDeviceFlag.get() || isLive.get()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 判断是否显示wifi设备的预置位.
     *
     * @return
     */
    public static boolean showWifiPreset(ObservableField<Boolean> v4GDeviceFlag, ObservableField<Boolean> isLive) {
        if (!v4GDeviceFlag.get() && isLive.get()) {
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Maps a device product key to a device category, either as an enum constant or as a display
 * label. Both methods compare the key against the same five constants in the same order, so a new
 * key has to be added to both. Any key that matches none of them, including null, falls back to
 * the IPC category.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.DevicePropertyBean;

/**
 * 区分设备类型
 */
public class DevicePkTypeUtil {
    /**
     * 普通wifi摄像机
     */
    static final String DEVICE_WIFI_KEY = "a1O9RaKCB4A";
    /**
     * NVR
     */
    static final String DEVICE_NVR_KEY = "a14DlpdtDGF";
    /**
     * 双目摄像机
     */
    static final String DEVICE_BINOCULAR_KEY = "a1EqoQWKhve";
    /**
     * 语音云台
     */
    static final String DEVICE_LADDERCONTROL_KEY = "a1gAC5kLjnf";
    /**
     * IPC
     */
    static final String DEVICE_IPC_KEY = "a1pyfAoOlaY";
    /**
     * 4G
     */
    static final String DEVICE_4G_KEY = "a1dYnwitxHF";

    /**
     * These are the categories returned by getDevicePkType. DEVICE_TYPE_IPC is also the fallback
     * for any key that matches no constant.
     */
    public enum DevicePkType {
        DEVICE_TYPE_WIFI,//普通WiFi摄像头
        DEVICE_TYPE_IPC,//IPC
        DEVICE_TYPE_4G,                     // 4g
        DEVICE_TYPE_LADDER_CONTROL,         // 语音云台
        DEVICE_TYPE_NVR,                    // NVR
        DEVICE_TYPE_BINOCULAR               // 双目摄像头
    }


    /**
     * Each test is written as constant.equals(productKey), so a null key matches nothing and
     * yields DEVICE_TYPE_IPC instead of throwing. Only productKey decides the result.
     */
    public static DevicePkType getDevicePkType(String productKey, DevicePropertyBean mDevicePropertyBean) {
        if (DEVICE_WIFI_KEY.equals(productKey)) {
            return DevicePkType.DEVICE_TYPE_WIFI;
        } else if (DEVICE_NVR_KEY.equals(productKey)) {
            return DevicePkType.DEVICE_TYPE_NVR;
        } else if (DEVICE_BINOCULAR_KEY.equals(productKey)) {
            return DevicePkType.DEVICE_TYPE_BINOCULAR;
        } else if (DEVICE_LADDERCONTROL_KEY.equals(productKey)) {
            return DevicePkType.DEVICE_TYPE_LADDER_CONTROL;
        } else if (DEVICE_4G_KEY.equals(productKey)) {
            return DevicePkType.DEVICE_TYPE_4G;
        } else {
            return DevicePkType.DEVICE_TYPE_IPC;
        }
    }


    /**
     * Labels follow the same key order as getDevicePkType. The ladder-control key is labelled
     * AI-IPCAM, and an unmatched or null key gives IPCAM.
     */
    public static String getDevicePkTypeForString(String productKey, DevicePropertyBean mDevicePropertyBean) {
        if (DEVICE_WIFI_KEY.equals(productKey)) {
            return "WIFI-IPCAM";
        } else if (DEVICE_NVR_KEY.equals(productKey)) {
            return "NVR";
        } else if (DEVICE_BINOCULAR_KEY.equals(productKey)) {
            return "Binocular-IPCAM";
        } else if (DEVICE_LADDERCONTROL_KEY.equals(productKey)) {
            return "AI-IPCAM";
        } else if (DEVICE_4G_KEY.equals(productKey)) {
            return "4G-IPCAM";
        } else {
            return "IPCAM";
        }
    }



}

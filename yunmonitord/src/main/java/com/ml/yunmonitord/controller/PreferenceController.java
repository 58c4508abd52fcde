/*
 * Static helpers that read and write single SharedPreferences keys. Most methods use the
 * preferences object the caller passes in, while the device-list methods open their own
 * "select_device_type" file. Writes use apply(), so a value can be read back in memory at once
 * while the disk write finishes later. Missing keys read as false, "", 0 or -1 depending on the
 * method.
 */
package com.ml.yunmonitord.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.ml.yunmonitord.other.MyApplication;

/**
 * 本地保存：首次启动、免密登录的 tid/uid、WiFi 密码、设备列表显示方式
 */
public class PreferenceController {
    private static final String FIRST_TIME = "first_time";
    private static final String TID = "tid";
    private static final String UID = "uid";
    private static final String SELECT_DEVICE_TYPE = "select_device_type";

    /**
     * MODE_PRIVATE, and each name is its own file.
     */
    public static SharedPreferences getSharedPreferences(String name) {
        return MyApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 同意隐私协议后为 true */
    public static boolean getFirstTime(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(FIRST_TIME, false);
    }

    public static void setFirstTime(SharedPreferences sharedPreferences, boolean firstTime) {
        sharedPreferences.edit().putBoolean(FIRST_TIME, firstTime).apply();
    }

    /**
     * Gives "" when no value was saved or after removeTidUid.
     */
    public static String getTid(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(TID, "");
    }

    public static String getUid(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(UID, "");
    }

    public static void setTidUid(SharedPreferences sharedPreferences, String tid, String uid) {
        // Both keys are written in one edit, so they are saved together.
        sharedPreferences.edit().putString(TID, tid).putString(UID, uid).apply();
    }

    /** 退出登录时清除 */
    public static void removeTidUid(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(TID).remove(UID).apply();
    }

    /**
     * The WiFi name itself is the key, so these entries share key space with any other keys in the
     * same file.
     */
    public static String getPasswordWifi(SharedPreferences sharedPreferences, String wifiName) {
        return sharedPreferences.getString(wifiName, "");
    }

    public static void setPasswordWifi(SharedPreferences sharedPreferences, String wifiName, String password) {
        sharedPreferences.edit().putString(wifiName, password).apply();
    }

    /** 设备列表显示方式，按用户保存 */
    public static int getSelectDeviceType(String userId) {
        // Keyed by userId alone, with 0 when that user has not chosen yet.
        return getSharedPreferences(SELECT_DEVICE_TYPE).getInt(userId, 0);
    }

    public static void setSelectDeviceType(int type, String userId) {
        getSharedPreferences(SELECT_DEVICE_TYPE).edit().putInt(userId, type).apply();
    }

    /** 预览清晰度（1 主码流 / 0 子码流），按用户和设备保存，没选过为 -1 */
    public static int getClarityType(SharedPreferences sharedPreferences, String userId, String deviceId) {
        // The key is userId and deviceId joined with no separator. For example, "u1" and "d9" give
        // the key "u1d9".
        return sharedPreferences.getInt(userId + deviceId, -1);
    }

    public static void setClarityType(SharedPreferences sharedPreferences, String userId, String deviceId, int type) {
        sharedPreferences.edit().putInt(userId + deviceId, type).apply();
    }
}

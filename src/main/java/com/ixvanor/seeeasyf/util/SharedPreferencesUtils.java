package com.ixvanor.seeeasyf.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvanor.seeeasyf.other.SeeApplication;

/**
 * SharedPreferences 读写：第一个参数是文件名，第二个是键
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getSharedPreferences(String name) {
        return SeeApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferencesDataString(String name, String key) {
        return getSharedPreferencesDataString(name, key, "");
    }

    public static String getSharedPreferencesDataString(String name, String key, String defValue) {
        return getSharedPreferences(name).getString(key, defValue);
    }

    public static void setSharedPreferencesDataString(String name, String key, String value) {
        getSharedPreferences(name).edit().putString(key, value).apply();
    }

    public static boolean getSharedPreferencesDataBool(String name, String key) {
        return getSharedPreferences(name).getBoolean(key, false);
    }

    /** 没有保存过时返回 true */
    public static boolean getSharedPreferencesDataBoolDefultReturnTrue(String name, String key) {
        return getSharedPreferences(name).getBoolean(key, true);
    }

    public static void setSharedPreferencesDataBool(String name, String key, boolean value) {
        getSharedPreferences(name).edit().putBoolean(key, value).apply();
    }

    public static int getSharedPreferencesDataInt(String name, String key) {
        return getSharedPreferencesDataInt(name, key, 0);
    }

    public static int getSharedPreferencesDataInt(String name, String key, int defValue) {
        return getSharedPreferences(name).getInt(key, defValue);
    }

    public static void setSharedPreferencesDataInt(String name, String key, int value) {
        getSharedPreferences(name).edit().putInt(key, value).apply();
    }

    public static long getSharedPreferencesDataLong(String name, String key) {
        return getSharedPreferences(name).getLong(key, 0L);
    }

    public static void setSharedPreferencesDataLong(String name, String key, long value) {
        getSharedPreferences(name).edit().putLong(key, value).apply();
    }

    public static void removeSharedPreferencesKey(String name, String key) {
        getSharedPreferences(name).edit().remove(key).apply();
    }
}

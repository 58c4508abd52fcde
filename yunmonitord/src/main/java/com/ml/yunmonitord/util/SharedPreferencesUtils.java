package com.ml.yunmonitord.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ml.yunmonitord.other.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 读写：第一个参数是文件名，第二个是键
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getSharedPreferences(String name) {
        return MyApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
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

    /** 文件 name 里是否有 key（第一个参数只为取得 SharedPreferences） */
    public static boolean contains(Context context, String key, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).contains(key);
    }

    /** 以 JSON 保存一个 String -> 对象 的表 */
    public static <T> void putHashMapData(String key, HashMap<String, T> map, String name) {
        setSharedPreferencesDataString(name, key, new Gson().toJson(map));
    }

    public static <T> HashMap<String, T> getHashMapData(String key, Class<T> clazz, String name) {
        HashMap<String, T> result = new HashMap<>();
        String json = getSharedPreferencesDataString(name, key);
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        Gson gson = new Gson();
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            result.put(entry.getKey(), gson.fromJson(entry.getValue(), clazz));
        }
        return result;
    }
}

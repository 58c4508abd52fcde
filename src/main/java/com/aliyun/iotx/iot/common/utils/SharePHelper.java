/*
 * Singleton that holds an application Context and uses it to read and write string values in named
 * SharedPreferences files. init has to run before either accessor, because both dereference the
 * stored context.
 */
package com.aliyun.iotx.iot.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

//与kv 文件交互, common 依赖于这个文件
public class SharePHelper {
    private SharePHelper() {}

    public static SharePHelper getInstance() {
        return InstanceHolder.instance;
    }

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    private String getSPStrInfo(String sp, int mode, String key) {
        SharedPreferences s = context.getSharedPreferences(sp, mode);
        // A missing key comes back as "" rather than null, so an absent key and one stored as
        // empty look the same.
        String result = s.getString(key, "");

        return result;
    }

    private boolean setSPStrInfo(String sp, int mode, String key, String value) {
        // commit() writes synchronously and returns whether the write reached storage, unlike
        // apply(), which returns nothing.
        return  context.getSharedPreferences(sp, mode).edit().putString(key, value).commit();
    }

    public static final class InstanceHolder {
        public static SharePHelper instance = new SharePHelper();
    }
}

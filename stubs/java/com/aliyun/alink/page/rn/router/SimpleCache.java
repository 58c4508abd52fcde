// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// a small persistent string cache (SharedPreferences of the given name).
package com.aliyun.alink.page.rn.router;

import android.app.Application;
import android.content.SharedPreferences;

public class SimpleCache {
    private final SharedPreferences preferences;

    public SimpleCache(Application application, String name, long maxSize) {
        preferences = application.getSharedPreferences(name, 0);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}

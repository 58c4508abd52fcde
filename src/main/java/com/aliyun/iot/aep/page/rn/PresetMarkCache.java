/*
 * Process-wide holder for one "preset_mark" string. The string is kept in a SimpleCache named
 * "bone_mobile_preset", created with a size argument of 100L * 1024 = 102400.
 */
package com.aliyun.iot.aep.page.rn;

import android.app.Application;
import android.content.Context;

import com.aliyun.alink.page.rn.router.SimpleCache;

public class PresetMarkCache {
    private static volatile PresetMarkCache instance;
    private SimpleCache cache;

    /**
     * Double-checked locking on a volatile field creates the instance only once. The first
     * caller's context decides the cache, and later contexts are ignored.
     */
    public static PresetMarkCache getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PresetMarkCache.class) {
                if (instance == null) {
                    instance = new PresetMarkCache(ctx);
                }
            }
        }
        return instance;
    }

    public String getPresetMark() {
        return cache.get("preset_mark");
    }

    public void setPresetMark(String mark) {
        cache.put("preset_mark", mark);
    }

    private PresetMarkCache(Context ctx) {
        // Keeping only the application context means the static singleton does not hold on to the
        // caller's own context.
        Application application = (Application) ctx.getApplicationContext();
        this.cache = new SimpleCache(application, "bone_mobile_preset", 100L * 1024);
    }

    public void clearCache() {
        this.cache.clear();
    }
}

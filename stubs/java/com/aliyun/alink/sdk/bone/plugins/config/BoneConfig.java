// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the container's settings by key; "language" follows the device's locale unless set.
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BoneConfig {
    private static final Map<String, String> config = new ConcurrentHashMap<>();

    public static String get(String key) {
        String value = config.get(key);
        if (value == null && "language".equals(key)) {
            Locale l = Locale.getDefault();
            return l.getLanguage() + "-" + l.getCountry();
        }
        return value;
    }

    public static void set(String key, String value) {
        config.put(key, value);
    }
}

/*
 * Keeps a copy of settings data and detects edits by comparing Gson JSON trees, so only serialized
 * fields count.
 */
package com.ml.yunmonitord.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.model.TimeSetBean;

/**
 * 设置页：保存进入时的数据副本，提交前比较是否有修改（按 Gson 序列化的字段比较，transient 字段不算）
 */
public class DataPropertyComparUtil {
    private static final Gson GSON = new Gson();

    /** 深拷贝 */
    public static <T> T copyData(T data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        // Round-tripping through JSON builds a new object graph, and transient fields are not
        // carried over.
        return GSON.fromJson(GSON.toJson(data), clazz);
    }

    /** 有修改时返回 true */
    public static boolean moreConsistent(Object now, Object copy) {
        if (now == null || copy == null) {
            // If either side is null, a change is reported unless both are null.
            return now != copy;
        }
        return !GSON.toJsonTree(now).equals(GSON.toJsonTree(copy));
    }

    /** 时间设置：不比较设备返回的结果码 */
    public static boolean moreConsistentToTimeSetDedicated(TimeSetBean now, TimeSetBean copy) {
        if (now == null || copy == null) {
            return now != copy;
        }
        JsonElement a = GSON.toJsonTree(now);
        JsonElement b = GSON.toJsonTree(copy);
        if (a instanceof JsonObject && b instanceof JsonObject) {
            ((JsonObject) a).remove("ResultCode");
            ((JsonObject) b).remove("ResultCode");
        }
        return !a.equals(b);
    }
}

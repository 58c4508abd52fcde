/*
 * Small file helpers built on okio. readJsonObject and readText read a whole file as UTF-8, and
 * deleteFile removes a file or a whole directory tree. Failures are printed and turned into
 * fallback values instead of being thrown.
 */
package com.aliyun.iot.aep.page.rn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import okhttp3.internal.Util;

import okio.BufferedSource;
import okio.Okio;

public class FileUtils {
    /**
     * Never returns null. A missing file, a directory, unparseable text, a top-level array, or
     * JSON that parses to null all yield an empty JSONObject, so callers can read keys directly.
     */
    public static JSONObject readJsonObject(File file) {
        if (!file.exists() || file.isDirectory()) {
            return new JSONObject();
        }
        BufferedSource src = null;
        try {
            src = Okio.buffer(Okio.source(file));
            String content = src.readUtf8();
            JSONObject json = JSON.parseObject(content);
            return json != null ? json : new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeQuietly tolerates the null source left behind when opening fails, and it
            // swallows close errors.
            Util.closeQuietly(src);
        }
        return new JSONObject();
    }

    /**
     * Unlike readJsonObject, this returns null for a missing file or a read failure. An empty file
     * yields "".
     */
    public static String readText(File file) {
        if (!file.exists() || file.isDirectory()) {
            return null;
        }
        BufferedSource src = null;
        try {
            src = Okio.buffer(Okio.source(file));
            return src.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(src);
        }
        return null;
    }

    /**
     * Accepts null. The results of delete are ignored, so a file that cannot be removed stays
     * without any signal.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            deleteRecursively(file);
        } else {
            file.delete();
        }
    }

    /**
     * Goes depth-first because File.delete fails on a non-empty directory, so children must go
     * before their folder. If listFiles fails in a nested call, that call catches the error and
     * its siblings are still processed. The non-empty folders above it then remain.
     */
    private static void deleteRecursively(File folder) {
        try {
            File[] files = folder.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else {
                    file.delete();
                }
            }
            folder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

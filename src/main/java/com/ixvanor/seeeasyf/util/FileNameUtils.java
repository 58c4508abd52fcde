/*
 * Builds absolute paths for screenshots, recordings, preset snapshots and device covers by joining
 * cleaned segments with FILE_NAME_INTERVAL under a directory that FileUtils creates when asked for
 * it. Timestamped names carry a fixed-width stamp at a fixed position, so names with one prefix
 * sort by time. containScreenShotCoverFileName relies on this to find the latest cover, and
 * passing its result as keepPath to deleteContainScreenShotCoverFileName removes the rest.
 */
package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 截图、录像、封面的文件名。文件名各段以 FILE_NAME_INTERVAL 分隔：设备id@_@设备名@_@时间
 */
public class FileNameUtils {
    public static final String FILE_NAME_INTERVAL = "@_@";
    /** 封面文件名前缀 */
    public static final String COVER = "cover";
    private static final String CRUISE = "cruise";

    private static String now() {
        // Locale.ENGLISH keeps the digits ASCII on any device locale, and the pattern gives 17
        // digits, so a later stamp compares greater as a plain string.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date());
    }

    /** 去掉文件名里不能用的字符和分隔符 */
    private static String clean(String name) {
        // The separator is removed first and then the characters \ / : * ? " < > |, so "a/b@_@c"
        // becomes "abc".
        return name == null ? "" : name.replace(FILE_NAME_INTERVAL, "").replaceAll("[\\\\/:*?\"<>|]", "");
    }

    public static String creatScreenShotFileName(String deviceId, String deviceName) {
        return FileUtils.getFileStoragePath() + clean(deviceId) + FILE_NAME_INTERVAL + clean(deviceName) + FILE_NAME_INTERVAL + now() + ".jpg";
    }

    public static String creatRecordFileName(String deviceId, String deviceName) {
        return FileUtils.getFileStoragePath() + clean(deviceId) + FILE_NAME_INTERVAL + clean(deviceName) + FILE_NAME_INTERVAL + now() + ".mp4";
    }

    public static String creatI8HRecordFileName(String serialNo, String deviceName) {
        return FileUtils.getFileStoragePath4Direct() + clean(serialNo) + FILE_NAME_INTERVAL + clean(deviceName) + FILE_NAME_INTERVAL + now() + ".mp4";
    }

    /** 预置位巡航的截图，同一个预置位只有一张 */
    public static String creatScreenShotCruiseFileName(String userId, String deviceId, int preset) {
        return FileUtils.getFileStoragePath() + CRUISE + FILE_NAME_INTERVAL + clean(userId) + FILE_NAME_INTERVAL + clean(deviceId) + FILE_NAME_INTERVAL + preset + ".jpg";
    }

    /** 设备列表封面：每次新建一个带时间的文件 */
    public static String creatScreenShotCoverFileName(String deviceId) {
        return FileUtils.getFileStoragePath() + COVER + FILE_NAME_INTERVAL + clean(deviceId) + FILE_NAME_INTERVAL + now() + ".jpg";
    }

    /** 设备最新的封面文件，没有时为空串 */
    public static String containScreenShotCoverFileName(String deviceId) {
        File[] files = new File(FileUtils.getFileStoragePath()).listFiles();
        String prefix = COVER + FILE_NAME_INTERVAL + clean(deviceId) + FILE_NAME_INTERVAL;
        String newest = "";
        if (files != null) {
            for (File file : files) {
                // Matching names differ only after the shared prefix, so the greater name carries
                // the later stamp and replaces the current pick.
                if (file.getName().startsWith(prefix) && file.getName().compareTo(new File(newest).getName()) > 0) {
                    newest = file.getAbsolutePath();
                }
            }
        }
        return newest;
    }

    /** 删除设备的旧封面，保留 keepPath */
    public static void deleteContainScreenShotCoverFileName(String deviceId, String keepPath) {
        File[] files = new File(FileUtils.getFileStoragePath()).listFiles();
        String prefix = COVER + FILE_NAME_INTERVAL + clean(deviceId) + FILE_NAME_INTERVAL;
        if (files != null) {
            for (File file : files) {
                // keepPath is compared as an absolute path, the form
                // containScreenShotCoverFileName returns. A null keepPath matches no file, so
                // every cover of the device is deleted.
                if (file.getName().startsWith(prefix) && !file.getAbsolutePath().equals(keepPath)) {
                    file.delete();
                }
            }
        }
    }

    /** 直连设备下载录像的文件名 */
    public static String getDownloadPathName(String serialNo, int channel, String startTime) {
        if (TextUtils.isEmpty(serialNo) || TextUtils.isEmpty(startTime)) {
            return "";
        }
        // Colons are stripped from startTime, so "12:30:05" becomes "123005". The channel is
        // written as a plain decimal number.
        return FileUtils.getFileStoragePath4Direct() + clean(serialNo) + FILE_NAME_INTERVAL + channel + FILE_NAME_INTERVAL + startTime.replace(":", "") + ".mp4";
    }
}

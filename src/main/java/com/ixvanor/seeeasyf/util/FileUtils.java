/*
 * Resolves per-purpose directories under the app's external files directory, or under its internal
 * files directory when the external one is null. Each directory is created on request and returned
 * with a trailing separator, so callers append a file name directly. It also creates single files
 * with their parent directories and deletes files or whole trees depth first.
 */
package com.ixvanor.seeeasyf.util;

import com.ixvanor.seeeasyf.other.SeeApplication;

import java.io.File;
import java.io.IOException;

/**
 * 本地存储目录：app 外部私有目录下的 media（截图、录像）、direct（直连）、userImage、logcat、log
 */
public class FileUtils {

    private static String getRootPath() {
        File root = SeeApplication.getMyApplication().getExternalFilesDir(null);
        if (root == null) {
            root = SeeApplication.getMyApplication().getFilesDir();
        }
        return root.getAbsolutePath();
    }

    private static String getDir(String name) {
        File dir = new File(getRootPath(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** 截图、录像目录（不存在时创建） */
    public static String getFileStoragePath() {
        return getDir("media");
    }

    /** 直连设备的截图、录像目录 */
    public static String getFileStoragePath4Direct() {
        return getDir("direct");
    }

    public static String getFileStoragePathUserImage() {
        return getDir("userImage");
    }

    /** 日志收集压缩包的目录 */
    public static String getFileLogcat() {
        return getDir("logcat");
    }

    /** xlog 日志目录 */
    public static String getLogFile() {
        return getDir("log");
    }

    public static boolean creatFile(String path) throws IOException {
        File file = new File(path);
        // An existing file returns true and is left untouched, so repeated calls do not fail.
        // Otherwise the result of createNewFile, or its IOException, is passed on to the caller.
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.createNewFile();
    }

    /** 删除文件，或目录和目录下的所有文件 */
    public static void deleteFolderFile(String path) {
        if (path == null) {
            return;
        }
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // Children are deleted before the directory itself because File.delete fails on a
        // directory that still has entries.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }
}

/*
 * Resolves and creates the app's storage folders under the external app-specific directory,
 * falling back to internal storage. It also has small file helpers: create with parents, recursive
 * delete, and read a whole file into memory. Folder getters end with a separator so callers append
 * file names directly.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.other.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 本地存储目录：app 外部私有目录下的 media（截图、录像，按用户分目录）、direct（直连）、temp、userImage、logcat、log
 */
public class FileUtils {

    private static String getRootPath() {
        File root = MyApplication.getMyApplication().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (root == null) {
            root = MyApplication.getMyApplication().getFilesDir();
        }
        return root.getAbsolutePath();
    }

    private static String getDir(String name) {
        File dir = new File(getRootPath(), name);
        if (!dir.exists()) {
            // Every folder getter goes through here, so asking for a path also creates its folder.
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

    /** 用户自己的截图、录像目录 media/用户id */
    public static String getFileStoragePathUid(String userId) {
        // Nested inside media, so a listing of media also returns these user folders.
        return getDir("media" + File.separator + userId);
    }

    /** 下载的临时文件目录（安装包） */
    public static String getFileStoragePathTemp() {
        return getDir("temp");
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
        // An existing file counts as success; parents are made first because createNewFile does
        // not create them, and it returns false if the file already exists.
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
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are deleted first because a directory can only be removed once it
                    // is empty.
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /** 读出整个文件 */
    public static byte[] getFileV5(File file) {
        // The buffer is sized from the length at call time; the loop stops when it is full or at
        // end of stream, so a file that shrank leaves zero bytes at the end.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int len;
            while (off < data.length && (len = in.read(data, off, data.length - off)) > 0) {
                off += len;
            }
        } catch (IOException e) {
            // 读不到文件时返回 null，调用方按 buf != null 判断
            return null;
        }
        return data;
    }
}

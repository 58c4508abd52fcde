/*
 * Computes MD5 digests as lowercase hex, for files read in 8192-byte chunks and for strings
 * encoded as UTF-8. Any failure prints a stack trace and returns null, so callers must handle
 * null.
 */
package com.ml.yunmonitord.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件和字符串的MD5（小写十六进制）
 */
public class MD5Util {

    public static String getFileMD5(String path) {
        if (path == null) {
            // A null path yields null rather than a File for the empty name.
            return null;
        }
        return getFileMD5(new File(path));
    }

    public static String getFileMD5(File file) {
        // Null, a missing path or a directory all return null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        // try-with-resources closes the stream on every path, including the catch.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Only the len bytes actually read are fed in, so a short last chunk adds no stale
                // buffer bytes.
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringMD5Lower(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null str throws inside the try and so returns null.
            return toHex(digest.digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask stops sign extension: byte -1 becomes 255 and prints as "ff". A 16-byte MD5
            // therefore always gives 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

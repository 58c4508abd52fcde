/*
 * Writes a bitmap as a JPEG at quality 90 into the shared Pictures folder. It returns where the
 * image went, or null on any failure. On Android Q and later it inserts a MediaStore row, streams
 * into that row's content URI and returns the URI string. On older releases it writes a file
 * directly and returns the file's absolute path. IO and runtime exceptions are logged and turned
 * into null.
 */
package com.aliyun.aiot.lv.netdetect.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存到相册（Pictures），返回保存位置，失败返回 null
 */
public class ImageSaver {
    private static final String TAG = "ImageSaver";

    public static String save(Context context, Bitmap bitmap, String fileName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH exists only from Q onwards, which is why this branch is gated on
                // the version. The image lands under Pictures.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider does not create the row, and that is
                // reported as null here.
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // openOutputStream can return null, and compress returns false when encoding
                    // fails. Either case gives null.
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        return null;
                    }
                }
                return uri.toString();
            }
            // Before Q the file is written by direct path. FileOutputStream truncates any existing
            // file with the same name.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    return null;
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "save " + fileName + " fail: " + e);
            return null;
        }
    }
}

/*
 * Turns local file paths into content URIs and opens the system chooser to send them. The plain
 * variants pass each path straight through FileProvider. The copy variants first copy each file
 * into a public share URI from FileAndroidQUtil, and fall back to FileProvider for that file when
 * the URI is null or the copy fails. Every path ends in share, which picks a single or multiple
 * send intent and sets the MIME type from FileType.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.support.v4.content.FileProvider;

import com.ml.yunmonitord.other.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分享截图、录像（一个或多个文件）
 */
public class ShareFileUtils {
    public enum FileType {
        FILE_IMAGE, FILE_VIDEO
    }

    private static String mimeType(FileType fileType) {
        return fileType == FileType.FILE_VIDEO ? "video/*" : "image/*";
    }

    /** 本地文件的 content uri（FileProvider，authority 为包名 + ".fileprovider"） */
    public static Uri creatUri(FileType fileType, String path) {
        // fileType is not used here. The authority must match a FileProvider declared by the app,
        // and the path must lie under one of its configured roots, or getUriForFile throws.
        return FileProvider.getUriForFile(MyApplication.getMyApplication(), MyApplication.getMyApplication().getPackageName() + ".fileprovider", new File(path));
    }

    public static void shareFile(Activity activity, String path, FileType fileType) {
        shareFile(activity, Collections.singletonList(path), fileType);
    }

    public static void shareFile(Activity activity, List<String> paths, FileType fileType) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(creatUri(fileType, path));
        }
        share(activity, uris, fileType);
    }

    /** 先复制到系统相册再分享（android 10 以上），分享出去的文件不随 app 删除 */
    public static void shareFileToCopy(Activity activity, String path, FileType fileType) {
        shareFileToCopy(activity, Collections.singletonList(path), fileType);
    }

    public static void shareFileToCopy(Activity activity, List<String> paths, FileType fileType) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            Uri uri = FileAndroidQUtil.getPublicShareUri(new File(path).getName(), fileType);
            // The fallback works per file, so one failed copy still shares the others. The list
            // keeps the input order.
            if (uri == null || !copyToUri(path, uri)) {
                uri = creatUri(fileType, path);
            }
            uris.add(uri);
        }
        share(activity, uris, fileType);
    }

    private static void share(Activity activity, ArrayList<Uri> uris, FileType fileType) {
        // With nothing to send, no chooser opens.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(mimeType(fileType));
        // Lets the receiving app read the content URIs without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    private static boolean copyToUri(String path, Uri uri) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = MyApplication.getMyApplication().getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file. Try-with-resources closes both streams, even on
            // error.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}

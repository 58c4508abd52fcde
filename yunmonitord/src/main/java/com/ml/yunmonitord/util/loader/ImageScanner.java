/*
 * Queries the MediaStore external images table for path, MIME type, folder id, folder name and
 * date taken, newest first, and turns each row into a MediaFile. Once rows are read the cursor is
 * closed even if reading throws. A null cursor yields an empty list.
 */
package com.ml.yunmonitord.util.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ml.yunmonitord.model.MediaFile;

import java.util.ArrayList;

/**
 * 扫描手机相册里的图片（按时间倒序）
 */
public class ImageScanner {
    private final Context mContext;

    public ImageScanner(Context context) {
        mContext = context;
    }

    public ArrayList<MediaFile> queryMedia() {
        ArrayList<MediaFile> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN};
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                MediaFile mediaFile = new MediaFile();
                // Column indexes follow the order of the projection array, so reordering that
                // array must change these reads too.
                mediaFile.setPath(cursor.getString(0));
                mediaFile.setMime(cursor.getString(1));
                mediaFile.setFolderId(cursor.getString(2));
                mediaFile.setFolderName(cursor.getString(3));
                mediaFile.setDateToken(cursor.getLong(4));
                list.add(mediaFile);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

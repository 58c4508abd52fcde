/*
 * Wraps the Android MediaStore and the file system for storing pictures and recordings in shared
 * media collections. Some methods create media rows to be written later or look rows up by folder
 * and name; others decode a bitmap from a URI, read back a row's file path, or copy a local file
 * into a new media row. Most go through the content resolver and resources of SeeApplication, and
 * pick RELATIVE_PATH on Android Q and above or the DATA column below it. migrationFile runs on an
 * RxJava IO thread, gathers files with getFolder, moves them with copyFile into the app's external
 * files area, then deletes the old folder.
 */
package com.ixvanor.seeeasyf.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件工具类
 */

public class FileAndroidQUtil {
    /*************************************Android Q 以上的文件读写适配*******************************************/
    /*-----------------------新增文件数据库--------支持android Q ------------*/

    /**
     * 按相册文件夹名读取图片
     */
    public static List<Uri> getImageIns(Context context, String folderName) {
        // Matches images whose bucket (album folder) name equals folderName, newest modified
        // first, and returns their content URIs in that order; when nothing matches or the query
        // gives no cursor the list is empty.
        List<Uri> dateLists = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, new String[]{folderName}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            do {
                int imageId = cursor.getInt(id);
                // The row id is appended to the images collection URI, so id 42 gives the images
                // collection URI followed by "/42".
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
                dateLists.add(uri);
            } while (cursor.moveToNext());
        }
        // Closing happens after the loop so that a cursor with no rows is closed as well.
        if (cursor != null) cursor.close();
        return dateLists;
    }

    /**
     * 创建公共uri 用于向媒体库的某个位置写入图片
     */
    public static Uri getPublicImageUri(String displayName) {
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            // The Audio.Media constants used here name the shared MediaColumns columns, so they
            // apply to the images collection this row is inserted into.
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String packageName = SeeApplication.getResourcesContext().getResources().getString(R.string.application_id);
                //路径  外部存储器
                String relativelyPath = Environment.DIRECTORY_PICTURES + "/" + packageName + "/" + "Alarm";
                // On Q and above the file lands in Pictures/<application_id>/Alarm. Below Q the
                // DATA column is set to a file of that name in the public Pictures directory.
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativelyPath);
            } else {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + displayName;
                values.put(MediaStore.Audio.Media.DATA, path);
            }
            values.put(MediaStore.Audio.Media.MIME_TYPE, "image/" + "JPEG");
            // A null insert result leaves uri null, and any exception is swallowed, so callers
            // must treat null as failure.
            Uri insert = SeeApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert != null) {
                uri = insert;
            }
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * 创建公共uri 用于向媒体库的某个位置写入图片或录像
     */
    public static Uri getPublicShareUri(String displayName, ShareFileUtils.FileType fileType) {
        // Video rows go to the video collection under DCIM on Q and above. Every other type is
        // written as a JPEG image under Pictures. Below Q both branches set DATA to a file of that
        // name in the public Pictures directory. Returns null on failure.
        Uri uri = null;
        // Both branches fill the same display name and location columns; they differ in the
        // subfolder, the MIME type and the collection the row is inserted into.
        if (fileType == ShareFileUtils.FileType.FILE_VIDEO) {
            //SD卡DCIM\
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String packageName = SeeApplication.getResourcesContext().getResources().getString(R.string.application_id);
                    //路径  外部存储器
                    String relativelyPath = Environment.DIRECTORY_DCIM + "/" + packageName + "/" + "Share";
                    values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativelyPath);
                } else {
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + displayName;
                    values.put(MediaStore.Audio.Media.DATA, path);
                }
                values.put(MediaStore.Audio.Media.MIME_TYPE, "video/" + "MP4");
                // The row goes into the video collection, so it must carry a video MIME type
                // rather than the JPEG type of the other branch.
                Uri insert = SeeApplication.getInstance().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (insert != null) {
                    uri = insert;
                }
            } catch (Exception e) {
            }
        } else {
            //SD卡Pictures\
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String packageName = SeeApplication.getResourcesContext().getResources().getString(R.string.application_id);
                    //路径  外部存储器
                    String relativelyPath = Environment.DIRECTORY_PICTURES + "/" + packageName + "/" + "Share";
                    values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativelyPath);
                } else {
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + displayName;
                    values.put(MediaStore.Audio.Media.DATA, path);
                }
                values.put(MediaStore.Audio.Media.MIME_TYPE, "image/" + "JPEG");
                // Same as the video branch but inserted into the images collection with a JPEG
                // MIME type.
                Uri insert = SeeApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insert != null) {
                    uri = insert;
                }
            } catch (Exception e) {
            }
        }
        return uri;
    }

    /**
     * 查询signImageUri 判断是否存在
     */
    public static Uri querySignImage(String directory, String imageName) {
        // Looks for an image row in a folder by exact display name and returns its content URI, or
        // null when none matches or anything fails.
        Uri uri = null;
        Cursor cursor = null;
        try {
            String column = MediaStore.Images.Media.DATA;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // On Q and above the folder is matched against RELATIVE_PATH, below Q against
                // DATA, so directory must be given in the exact form that column stores, because
                // the selection is an equality test.
                column = MediaStore.Images.Media.RELATIVE_PATH;
            }
            String selection = column + "=? ";
            String[] projection = new String[]{MediaStore.Images.Media._ID, column, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME};
            String path =  directory;
            cursor = SeeApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{path}, null);
            if (cursor != null) {//当前目录存在的时候
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        String relatePath = cursor.getString(cursor.getColumnIndex(column));
                        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        // The first row whose display name equals imageName wins; a row with a
                        // null display name throws here, and the catch then returns null because
                        // no match was stored before it.
                        if (displayName.equals(imageName)) {
                            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
        } finally {
            // The finally block closes the cursor on every path, including the early break and the
            // swallowed exception.
            if (cursor != null) cursor.close();
        }
        return uri;
    }

    /**
     * Opens the URI read-only and decodes it to a bitmap; returns null when the descriptor cannot
     * be opened, the decoder cannot read the data, or any exception occurs.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap image = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The descriptor is closed in finally whether decoding succeeded or not, and errors on
            // close are ignored.
            try {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (Exception e) {
            }
        }
        return image;
    }

    /**
     * Returns the DATA column of the first row the URI resolves to, or null when the query gives
     * no cursor, the cursor has no rows, or reading the column throws.
     */
    public static String getPath(Uri uri) {
        String realPath = null;
        // 得到返回的Cursor，cursor中有与之相关的记录
        Cursor cursor = SeeApplication.getInstance().getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            try {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        realPath = path;
        return realPath;
    }


    /*****
     * 照片录像保存到媒体库
     */
    public static boolean videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(final Context context, File file, int typeVideo) {
        // Registers a local file in the shared video collection when typeVideo equals
        // MediaFileTypeMP4, otherwise in the images collection. On Q and above a row is inserted
        // on the primary external volume and the file's bytes are copied into it through a
        // writable descriptor; below Q only a row pointing at the file's absolute path is
        // inserted. Returns false only when the Q copy step fails, otherwise true.
        ContentValues values = new ContentValues();
        if (typeVideo == MediaFileNewBean.MediaFileTypeMP4) {//录像
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and above the row is placed under Movies/Folder and receives its own copy
                // of the bytes below.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Movies/Folder");
                values.put(MediaStore.Images.Media.TITLE, file.getName());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri external = MediaStore.Video.Media.getContentUri("external_primary");
                uri = context.getContentResolver().insert(external, values);
            } else {
                values.put(MediaStore.Video.Media.TITLE, file.getName());
                values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                // “val”，非0的其他值为“待定”。
                values.put(MediaStore.Video.Media.IS_PENDING, 1);
                ParcelFileDescriptor pfd = null;
                FileOutputStream out = null;
                FileInputStream in = null;
                try {
                    // The descriptor is opened in write mode on the row just inserted, and the
                    // streams are closed in order only after the whole file has been copied.
                    pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                    out = new FileOutputStream(pfd.getFileDescriptor());
                    in = new FileInputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    // Copies in 8192-byte chunks until read returns a value that is not positive,
                    // which ends the loop at end of file.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    in.close();
                    pfd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any copy failure each of the three closeables is closed quietly, skipping
                    // those still null, and the method reports false without touching the row's
                    // pending flag.
                    closeQuietly(out);
                    closeQuietly(in);
                    closeQuietly(pfd);
                    return false;
                }
                // Clearing first makes the update send only IS_PENDING = 0, which marks the row as
                // no longer pending so other apps can see it.
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            }
        } else {//图片
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Image rows use Pictures/Folder and a JPEG MIME type; the rest mirrors the video
                // branch.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Folder");
                values.put(MediaStore.Images.Media.TITLE, file.getName());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri external = MediaStore.Images.Media.getContentUri("external_primary");
                uri = context.getContentResolver().insert(external, values);
            } else {
                values.put(MediaStore.Images.Media.TITLE, file.getName());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                // “val”，非0的其他值为“待定”。
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                ParcelFileDescriptor pfd = null;
                FileOutputStream out = null;
                FileInputStream in = null;
                try {
                    pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                    out = new FileOutputStream(pfd.getFileDescriptor());
                    in = new FileInputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    in.close();
                    pfd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(out);
                    closeQuietly(in);
                    closeQuietly(pfd);
                    return false;
                }
                values.clear();
                // The Video.Media IS_PENDING constant names the same shared column, so it also
                // works on this image row.
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            }
        }
        return true;
    }

    /**
     * Starts the one-time move of files from the old folder under the external storage root into
     * the app's external files area; the work runs on an IO thread and the observer only disposes
     * its subscription when the stream ends.
     */
    public static void migrationFile() {
        //迁移老数据
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //把老数据的文件块读取复制到app存储区域
                copyFile(getFolder(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + StringConstantResource.LOCAL_FILE_ADDRESS)));

                //删除旧缓存地址文件
                CacheUtil.deleteFolderFile(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + StringConstantResource.LOCAL_FILE_ADDRESS, true);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The subscription is kept so each terminal callback can dispose it and remove
                    // it from the local CompositeDisposable.
                    private Disposable dis;

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        dis = d;
                    }

                    @Override
                    public void onNext(String data) {
                        dis.dispose();
                        compositeDisposable.remove(dis);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dis.dispose();
                        compositeDisposable.remove(dis);
                    }

                    @Override
                    public void onComplete() {
                        dis.dispose();
                        compositeDisposable.remove(dis);
                    }
                });

    }

    /***
     * 读取当前文件夹下一级文件夹
     */
    public static Map<String, ArrayList<String>> getFolder(File s) throws Exception {
        // Maps each direct subfolder's absolute path to the absolute paths of the plain files
        // directly inside it. Subfolders whose full path contains "temp" or "Alarm" anywhere are
        // skipped, files lying directly in s are ignored, and deeper folders are not searched. If
        // s cannot be listed the exception is caught and an empty or partial map is returned.
        Map<String, ArrayList<String>> mMap = new HashMap<>();
        try {
            for (File file1 : s.listFiles()) {
                if (file1.isDirectory() && !file1.getAbsolutePath().contains("temp") && !file1.getAbsolutePath().contains("Alarm")) {
                    ArrayList<String> ss = new ArrayList<>();
                    for (File file2 : file1.listFiles()) {
                        if (!file2.isDirectory()) {
                            ss.add(file2.getAbsolutePath());
                        }
                    }
                    mMap.put(file1.getAbsolutePath(), ss);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mMap;
    }

    /***
     * 读取当前map里面文件块 复制到有效存储区域
     */
    public static void copyFile(Map<String, ArrayList<String>> mMap) throws IOException {
        // For each folder in the map, files are copied into an app-specific external folder of the
        // same last name and each source file is deleted after its copy. A null or empty map does
        // nothing.
        if (mMap != null && mMap.size() > 0) {
            for (Map.Entry<String, ArrayList<String>> entry : mMap.entrySet()) {//遍历当前所有文件夹块
                String path = entry.getKey();
                // The last path segment keeps its leading slash, for example a folder ending in
                // "/cam1" gives "/cam1", which is passed as the type argument of
                // getExternalFilesDir to name the target folder.
                String fileBlockPath = path.substring(path.lastIndexOf("/"));
                //获取文件块所在路径 作为有效存储区域的名称
                File targetDir = new File(SeeApplication.getInstance().getExternalFilesDir(fileBlockPath).getAbsolutePath() + "/");
                if (!targetDir.exists()) {
                    targetDir.mkdirs();//创建这个块名字的文件夹
                }
                for (String files : entry.getValue()) {//逐个复制文件到有效存储区域
                    // Removing the folder path leaves the file name with its leading slash, for
                    // example "/photo.jpg", so it can be appended directly to the target folder
                    // path.
                    String currentFileName = files.replace(entry.getKey(), "");
                    File fromFile = new File(files);
                    String newFile = SeeApplication.getInstance().getExternalFilesDir(fileBlockPath).getAbsolutePath() + currentFileName;
                    File toFile = new File(newFile);
                    copyFileUsingFileChannels(fromFile, toFile);
                    // The delete runs only after copyFileUsingFileChannels returns; a copy that
                    // throws stops the loop and leaves this source file in place.
                    CacheUtil.deleteFile(files);//拷贝完毕删除旧文件
                }
            }
        }
    }

    /**
     * Closes the given object if it is not null and ignores any IOException, so it can be used in
     * cleanup paths.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Copies the whole source in one transferFrom call starting at position 0, overwriting dest if
     * it exists; both channels are closed in finally, and closing a channel also closes the stream
     * it came from.
     */
    private static void copyFileUsingFileChannels(File source, File dest) throws IOException {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }
}

/*
 * Hands a recorded or downloaded video file to the gallery helper as MP4, and returns false
 * without calling the helper when the path does not exist.
 */
package com.i8h.ipconnection.util;

import android.content.Context;

import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.util.FileAndroidQUtil;

import java.io.File;

/**
 * 直连设备录像/下载的视频存入系统相册
 */
public class SaveUtils {

    public static boolean saveVideoToAlbum(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(context, file, MediaFileNewBean.MediaFileTypeMP4);
    }
}

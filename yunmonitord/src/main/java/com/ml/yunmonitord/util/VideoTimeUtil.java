/*
 * Reads a local video's duration in milliseconds with MediaMetadataRetriever and formats it as
 * minutes and seconds.
 */
package com.ml.yunmonitord.util;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/**
 * 本地录像时长
 */
public class VideoTimeUtil {

    /**
     * 本地视频文件的时长 "mm:ss"，读不出时为空串
     */
    public static String getLocalVideoDurationStr(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Any failure, including a missing duration, ends in an empty string. 125400 ms gives
            // "02:05", and minutes are not capped at 59, so 3725000 ms gives "62:05".
            long seconds = Long.parseLong(duration) / 1000;
            return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

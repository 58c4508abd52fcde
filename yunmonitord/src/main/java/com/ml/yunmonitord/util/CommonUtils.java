/*
 * Builds the temporary file used while downloading to a target path.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.download.MD5Util;

import java.io.File;

/**
 * 下载用的临时文件：与目标文件同目录，按下载地址命名，下载完再改名为目标文件
 */
public class CommonUtils {

    public static File getTempFile(String downloadLink, String targetPath) {
        File target = new File(targetPath);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The name depends only on the link, so one link and target folder always give the same
        // file.
        return new File(dir, MD5Util.getStringMD5Lower(downloadLink) + ".tmp");
    }
}

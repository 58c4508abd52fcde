/*
 * Reports free and total byte counts for external storage and the internal data partition by
 * multiplying the StatFs block size by a block count. The external queries first check that the
 * card is mounted. checkFreeSpace converts a megabyte figure to bytes and compares it with
 * getFreeSpace.
 */
package com.ml.yunmonitord.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemorySizeUtil {

    /**
     * 获取sd卡可用空间
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        // An unmounted card reads as zero free bytes.
        if (!isSDCardEnable()) {
            return 0;
        }

        File path = Environment.getExternalStorageDirectory();

        // 取得sdcard文件路径
        StatFs stat = new StatFs(path.getPath());

        // 获取block的SIZE
        long blockSize = stat.getBlockSizeLong();

        // 可使用的Block的数量
        long availableBlocks = stat.getAvailableBlocksLong();

        // For example, 4096-byte blocks with 250000 available give 1024000000 bytes.
        return blockSize * availableBlocks;

    }

    /**
     * 获取手机内部空间大小
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The int getters are widened to long before multiplying, so the product is computed in
        // long.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机内部总的存储空间
     */

    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取sd卡总大小
     */
    public static long getTotalExternalMemorySize() {
        if (isSDCardEnable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        }
        // Unlike getFreeSpace, an unmounted card gives -1 here, not 0.
        return -1;
    }

    /**
     * @return true 可用存储空间大于等于 volumn（MB）, false 可用存储空间小于 volumn（MB）
     */
    public static boolean checkFreeSpace(long volumn) {
        // The arithmetic is long: 100 MB becomes 104857600 bytes. With no mounted card the free
        // space is 0, so any positive request returns false and 0 returns true.
        long stoSize = volumn * 1024 * 1024;
        return (stoSize <= getFreeSpace());
    }

    /**
     * sd卡是否可用
     */
    public static boolean isSDCardEnable() {
        // Only the fully mounted state counts; a read-only mount reports a different state and
        // returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}

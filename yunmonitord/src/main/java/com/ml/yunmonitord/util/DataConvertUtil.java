/*
 * Reads little-endian numbers from a byte array at an offset.
 */
package com.ml.yunmonitord.util;

/**
 * 设备数据包字段解析（小端）
 */
public class DataConvertUtil {

    public static int byteArray2Int(byte[] data, int offset) {
        // Masking with 0xff stops sign extension, so bytes 01 02 00 00 give 513.
        return (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8)
                | ((data[offset + 2] & 0xff) << 16) | ((data[offset + 3] & 0xff) << 24);
    }

    public static short byteArray2Short(byte[] data, int offset) {
        // The cast keeps the sign, so bytes FF FF give -1.
        return (short) ((data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8));
    }

    public static byte byteArray2Byte(byte[] data, int offset) {
        return data[offset];
    }
}

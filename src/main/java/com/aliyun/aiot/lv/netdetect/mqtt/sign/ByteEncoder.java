/*
 * Turns bytes into lowercase hex, two characters per byte.
 */
package com.aliyun.aiot.lv.netdetect.mqtt.sign;

/**
 * 字节转十六进制字符串（小写）
 */
public class ByteEncoder {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first, and & 0x0f drops sign extension, so byte -81 (0xaf)
            // gives "af".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}

/*
 * Converts bytes to an uppercase hex string and encodes command text as UTF-8 bytes.
 */
package com.ixvanor.seeeasyf.util;

/**
 * 字节与十六进制串
 */
public class TypeConversion {

    public static String bytes2HexString(byte[] bytes, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length && i < bytes.length; i++) {
            // Masking with 0xff avoids sign extension, so byte -1 prints "FF". Stops at length or
            // at the array end.
            builder.append(String.format("%02X", bytes[i] & 0xff));
        }
        return builder.toString();
    }

    /** 写给设备的指令（getPD、checNetWork、reset、spr={...}）：设备按 UTF-8 文本读，也以文本作答 */
    public static byte[] hexString2Bytes(String hex) {
        return hex.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}

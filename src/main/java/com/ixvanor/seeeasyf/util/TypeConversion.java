package com.ixvanor.seeeasyf.util;

/**
 * 字节与十六进制串
 */
public class TypeConversion {

    public static String bytes2HexString(byte[] bytes, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length && i < bytes.length; i++) {
            builder.append(String.format("%02X", bytes[i] & 0xff));
        }
        return builder.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        hex = hex.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}

/*
 * Gives lowercase hex MD5 digests of UTF-8 text and 16-character alphanumeric strings drawn with
 * SecureRandom; the two methods share no state.
 */
package com.ixvanor.seeeasyf.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * MD5 与随机串
 */
public class EncryptionUtil3 {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 32 位小写 MD5 */
    public static String creatMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte into 0..255, so byte -1 prints as "ff"; the 16
                // digest bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable, so callers get "" instead of an
        // exception.
        return "";
    }

    /** 16 位随机串 */
    public static String creatRandom() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each character is picked uniformly from the 62 entries of CHARS.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}

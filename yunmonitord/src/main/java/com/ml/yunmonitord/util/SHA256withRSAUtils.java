/*
 * Derives a 32-character hex token: the two hex arguments are decoded to bytes, the app key's
 * UTF-8 bytes are appended, and the whole sequence is hashed with SHA-256. Only the first half of
 * the digest is kept. The hex helpers convert in both directions for that path.
 */
package com.ml.yunmonitord.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class SHA256withRSAUtils {
    public static String token(String privateKeyStr, String random, String appKey){
        String result = "";
        byte [] empty = new byte[1];
        empty[0] = 0x00;
        // Both hex inputs must contain only hex digits, or parseInt throws NumberFormatException
        // before the try block is reached.
        byte[] key = hexToByteArray(privateKeyStr);
        byte[] rand = hexToByteArray(random);
        try {
            byte[] origin = ArrayUtils.addAll(key,rand);
            origin = ArrayUtils.addAll(origin,appKey.getBytes("UTF-8"));
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(origin);
            byte[] token = md.digest();

            // token is the first 16 bytes of the digest, hex encoded
            String tokenStr = byte2Hex(Arrays.copyOfRange(token, 0, 16));
            result = tokenStr;

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return result;
    }

    private static String byte2Hex(byte[] bytes){
        StringBuilder sign = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff". Single digits are then left-padded, so 0x0a gives "0a".
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex);
        }
        return sign.toString();
    }

    public static byte hexToByte(String inHex){
        // Parses two hex digits and narrows them, so "ff" is 255 and becomes byte -1.
        return (byte)Integer.parseInt(inHex,16);
    }
    public static byte[] hexToByteArray(String inHex){
        int hexlen = inHex.length();
        byte[] result;
        // Odd-length input gets a leading "0" so digits pair from the right: "abc" becomes "0abc",
        // which gives bytes 0x0a and 0xbc.
        if (hexlen % 2 == 1){

            hexlen++;
            result = new byte[(hexlen/2)];
            inHex="0"+inHex;
        }else {
            result = new byte[(hexlen/2)];
        }
        int j=0;
        for (int i = 0; i < hexlen; i+=2){
            result[j]=hexToByte(inHex.substring(i,i+2));
            j++;
        }
        return result;
    }

}

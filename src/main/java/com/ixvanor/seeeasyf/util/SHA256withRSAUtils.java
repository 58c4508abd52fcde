/*
 * Builds a token from a hex box ID, a hex timestamp and a password. The two hex strings are
 * decoded to bytes, the UTF-8 password bytes are appended, and the whole buffer is hashed with
 * SHA-256. The first 16 digest bytes are returned as 32 lowercase hex characters.
 */
package com.ixvanor.seeeasyf.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class SHA256withRSAUtils {

    private static String byte2Hex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        String temp;
        for (byte aByte : bytes) {
            // Masking with 0xFF keeps a negative byte positive, so -1 becomes "ff". Single digits
            // get a leading zero, so 0x0F gives "0f".
            temp = Integer.toHexString(aByte & 0xFF);
            if (temp.length() == 1) {
                // 不足两位时补0
                stringBuilder.append("0");
            }
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();
    }

    public static byte hexToByte(String inHex){
        return (byte)Integer.parseInt(inHex,16);
    }

    public static byte[] hexToByteArray(String inHex){
        int hexlen = inHex.length();
        byte[] result;
        // An odd-length input gets a leading "0", so "abc" becomes "0abc" and decodes to {0x0a,
        // 0xbc}.
        if (hexlen % 2 == 1){
            //奇数
            hexlen++;
            result = new byte[(hexlen/2)];
            inHex="0"+inHex;
        }else {
            //偶数
            result = new byte[(hexlen/2)];
        }
        int j=0;
        for (int i = 0; i < hexlen; i+=2){
            result[j]=hexToByte(inHex.substring(i,i+2));
            j++;
        }

        return result;
    }

    // 返回摘要前16字节的十六进制字符串
    public static String token(String boxId, String timestamp,String pwd){
        byte[] boxIdBytes = hexToByteArray(boxId);
        byte[] timestampBytes = hexToByteArray(timestamp);
        String result = "";
        try {
            // Byte order is box ID, then timestamp, then password; changing it changes the digest.
            byte[] bytesConcat = ArrayUtils.addAll(ArrayUtils.addAll(boxIdBytes,timestampBytes), pwd.getBytes("UTF-8"));
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytesConcat);

            byte[] digest = messageDigest.digest();

            // Keeps 16 of the 32 digest bytes.
            byte[] bytes = Arrays.copyOfRange(digest, 0, 16);
            result=byte2Hex(bytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // If the algorithm or encoding lookup fails, the empty initial result is returned.
            e.printStackTrace();
        }
        return result;
    }
}

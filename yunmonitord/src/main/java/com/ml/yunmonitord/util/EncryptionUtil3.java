/*
 * Builds a check value for request parameters: the indexes are shuffled, the values are joined in
 * that order and hashed with MD5, and the order and hash go into a ParameterVerifyBean.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.ParameterVerifyBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 请求参数校验：随机打乱参数顺序，state 为顺序下标（逗号分隔），encode 为按该顺序拼接后的 MD5
 */
public class EncryptionUtil3 {
    private static final Random RANDOM = new Random();

    public static ParameterVerifyBean httParameterMd5(List<String> params) {
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            index.add(i);
        }
        // The order is new on each call, so three parameters might come out as 2,0,1.
        Collections.shuffle(index, RANDOM);
        StringBuilder indexString = new StringBuilder();
        StringBuilder value = new StringBuilder();
        for (int i : index) {
            if (indexString.length() > 0) {
                indexString.append(",");
            }
            indexString.append(i);
            // Null values add nothing, and values are joined without separators, so "ab","c" and
            // "a","bc" give the same hash.
            value.append(params.get(i) == null ? "" : params.get(i));
        }
        ParameterVerifyBean bean = new ParameterVerifyBean();
        bean.randomIndexString = indexString.toString();
        bean.md5VerifyString = creatMD5(value.toString());
        return bean;
    }

    /** 32 位小写 MD5 */
    public static String creatMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking and %02x give two lowercase hex digits per byte, so the 16-byte digest
                // gives 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // An empty string means MD5 was unavailable.
        return "";
    }
}

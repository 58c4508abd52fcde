/*
 * Builds device signatures. signParams sorts the parameter names, concatenates each name directly
 * with its value while skipping any "sign" entry, and passes the string to hmacEncode keyed by the
 * device secret. hmacEncode computes the HMAC and turns the bytes into text through ByteEncoder.
 * MD5 is refused with UnsupportedOperationException, and any other failure is rethrown as
 * RuntimeException.
 */
package com.aliyun.aiot.lv.netdetect.mqtt.sign;

import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {
    public static String hmacEncode(String algorithm, String input, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

        Mac mac =null;
        Key sk =null;
        String text =null;
        // Key and input are both encoded as UTF-8. The algorithm name is used as given, and JCA
        // looks up algorithm names without regard to case, so "hmacsha1" resolves.
        sk=new SecretKeySpec(key.getBytes("utf-8"),algorithm);
        mac=Mac.getInstance(sk.getAlgorithm());
        mac.init(sk);
        text=ByteEncoder.encode(mac.doFinal(input.getBytes("utf-8")));

        return text;
    }


    public static String signParams(Map<String, String> params, String deviceSecret, String signmethod) {
        String[] sortedKeys = params.keySet().toArray(new String[]{});
        // Example: keys timestamp, clientId, deviceName and productKey sort to clientId,
        // deviceName, productKey, timestamp. With values c, d, p and T the string to sign is
        // "clientIdcdeviceNamedproductKeyptimestampT".
        Arrays.sort(sortedKeys);


        final StringBuilder canonicalizedQueryString = new StringBuilder();
        for (String key : sortedKeys) {

            if ("sign".equalsIgnoreCase(key)) {
                continue;
            }

            canonicalizedQueryString.append(key).append(params.get(key));
        }

        final String stringToSign =
                canonicalizedQueryString.toString();
        LogUtil.d("sign", "signmethod:[" + signmethod + "]");
        if ("MD5".equalsIgnoreCase(signmethod)) {
            throw new UnsupportedOperationException();
        } else {
            try {
                LogUtil.d("sign", "sign with key[******]");
                LogUtil.d("sign", "sign content:[" + stringToSign + "]");
                return hmacEncode(signmethod, stringToSign, deviceSecret);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

}

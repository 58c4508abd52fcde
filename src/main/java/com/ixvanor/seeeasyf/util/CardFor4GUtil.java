/*
 * Builds a signature from request parameters by sorting the keys, joining key=value pairs with &
 * and passing the result to EncryptionUtil3.creatMD5.
 */
package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CardFor4GUtil {
	/**
	 * 将参数按照key的字典排序，并使用&符号分割，生成：a=xxx&b=yyy的字符串，
	 * 并采用MD5对整个字符串进行签名
	 */
	public static String getSign(HashMap<String, String> params) {
		ArrayList<String> paramsKey = new ArrayList<>();
		paramsKey.addAll(params.keySet());
		// Natural String order puts uppercase keys before lowercase ones; {b=2, a=1} gives
		// a=1&b=2.
		Collections.sort(paramsKey);
		String originStr = "";
		for (String key : paramsKey) {
			if(TextUtils.isEmpty(originStr)) {
				originStr = key + "=" + params.get(key);
			}else{
				originStr += "&" + key + "=" + params.get(key);
			}
		}
		return EncryptionUtil3.creatMD5(originStr);
	}
}

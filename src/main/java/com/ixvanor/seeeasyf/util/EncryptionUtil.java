/*
 * Builds the check values for a request. The parameter indexes are shuffled and written as a comma
 * list, and the parameters joined in that same order are hashed with EncryptionUtil3.creatMD5.
 * Both values come from one pass over the shuffled order, so they always match each other.
 */
package com.ixvanor.seeeasyf.util;

import com.ixvanor.seeeasyf.bean.ParameterVerifyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 请求参数校验：随机打乱参数顺序，state 为顺序下标（逗号分隔），encode 为按该顺序拼接后的 MD5
 */
public class EncryptionUtil {
    private static final Random RANDOM = new Random();

    public static ParameterVerifyBean httParameterMd5(List<String> params) {
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            index.add(i);
        }
        Collections.shuffle(index, RANDOM);
        StringBuilder indexString = new StringBuilder();
        StringBuilder value = new StringBuilder();
        for (int i : index) {
            if (indexString.length() > 0) {
                indexString.append(",");
            }
            indexString.append(i);
            // Null parameters add nothing. For ["a","b","c"] shuffled to 2,0,1, the state is
            // "2,0,1" and the hashed text is "cab"; an empty list hashes "".
            value.append(params.get(i) == null ? "" : params.get(i));
        }
        ParameterVerifyBean bean = new ParameterVerifyBean();
        bean.randomIndexString = indexString.toString();
        bean.md5VerifyString = EncryptionUtil3.creatMD5(value.toString());
        return bean;
    }
}

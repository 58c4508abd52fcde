/*
 * Lets a result observer decide whether a parsed server response succeeded.
 */
package com.ml.yunmonitord.http.httproom;

import com.google.gson.JsonElement;

/**
 * 判断服务器返回的结果是否成功
 */
public interface HttpResultFailed {
    boolean checkResult(JsonElement jsonElement);
}

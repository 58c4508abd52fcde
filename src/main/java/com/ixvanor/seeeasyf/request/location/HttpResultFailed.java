/*
 * Implementations supply the success rule for a parsed Gson reply.
 */
package com.ixvanor.seeeasyf.request.location;

import com.google.gson.JsonElement;

/**
 * 判断服务器返回的结果是否成功
 */
public interface HttpResultFailed {
    boolean checkResult(JsonElement jsonElement);
}

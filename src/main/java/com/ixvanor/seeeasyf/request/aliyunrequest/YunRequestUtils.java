/*
 * Process-wide holder that sends IoT API requests and maps each pending request object to the
 * Message it was sent with. httpHelp records the pair, then sends the request through a newly made
 * client, wrapping the result object in a timeout callback. removeMsg and the two cancelHttp
 * overloads take entries back out of the map. The cancel paths also null the result object's
 * callBack field. Callers share one instance through getIntance.
 */
package com.ixvanor.seeeasyf.request.aliyunrequest;

import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class YunRequestUtils {
    public static YunRequestUtils htp;
    /**
     * Keyed by the result object itself, so lookups use AliyunHttpResult's equals and hashCode.
     * Within this class, entries leave only through removeMsg or a cancelHttp call.
     */
    public HashMap<AliyunHttpResult, Message> httpMap = new HashMap<>();


    /**
     * Creates the instance on the first call and returns the same one afterwards. htp is public,
     * so it can also be set directly.
     */
    public static YunRequestUtils getIntance() {
        if (htp == null) {
            htp = new YunRequestUtils();
        }
        return htp;
    }

    public boolean httpHelp(Message msg, AliyunHttpResult aliyunHttpResult) {
        // Nothing is recorded or sent when there is no request, and false tells the caller so.
        if (aliyunHttpResult == null || aliyunHttpResult.mIoTRequest == null) {
            return false;
        }
        httpMap.put(aliyunHttpResult, msg);
        // 15 * 1000L is 15000 milliseconds. The result object is passed in as the callback that
        // the timeout wrapper reports to.
        IoTTimeOutCallback timeOutCallback = new IoTTimeOutCallback(aliyunHttpResult, 15 * 1000L);
        // A new factory and client are made for each call.
        final IoTAPIClientFactory factory = new IoTAPIClientFactory();
        factory.getClient().send(aliyunHttpResult.mIoTRequest, timeOutCallback);
        return true;
    }

    public void removeMsg(AliyunHttpResult aliyunHttpResult) {
        httpMap.remove(aliyunHttpResult);
    }


    /**
     * @param httpResultCallBack 取消callback的所有请求
     */
    public void cancelHttp(HttpResultCallBack httpResultCallBack) {
        if (httpResultCallBack == null) {
            return;
        }
        Iterator<Map.Entry<AliyunHttpResult, Message>> iterator = httpMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<AliyunHttpResult, Message> entry = iterator.next();
            // Matches by the caller's equals on the stored callback. Clearing callBack means the
            // key no longer refers to the cancelled callback.
            if (httpResultCallBack.equals(entry.getKey().callBack)) {
                entry.getKey().callBack = null;//取消回调
                // Removing through the iterator lets entries go during the loop without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }

    }

    /**
     * @param what 取消callback ，what的请求（只移除第一个匹配的请求）
     */
    public void cancelHttp(HttpResultCallBack httpResultCallBack, int what) {
        // A what value of 0 or less is ignored. Only the first entry matching both the callback
        // and what is removed. HashMap order is unspecified, so "first" means whichever entry
        // iteration reaches first. As in the other overload, the entry's callBack field is
        // cleared.
        if (httpResultCallBack == null || what <= 0) {
            return;
        }
        Iterator<Map.Entry<AliyunHttpResult, Message>> iterator = httpMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<AliyunHttpResult, Message> entry = iterator.next();
            if (httpResultCallBack.equals(entry.getKey().callBack)) {
                // what is read from the result object's own msg field, not from the Message stored
                // as the map value.
                if (what == entry.getKey().msg.what) {
                    entry.getKey().callBack = null;//取消回调
                    iterator.remove();
                    return;
                }
            }
        }
    }

}

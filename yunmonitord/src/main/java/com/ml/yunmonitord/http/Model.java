/*
 * Routes a request Message to either the server path or the Aliyun path. It also exposes the
 * shared pool of ParcelablePoolObject carriers, which both result classes return msg.obj to after
 * delivery. Callers take a carrier with getPoolObject, fill its Bundle, put it in msg.obj, then
 * call request or requestAliyun. cancelHttp clears matching entries on both paths, because one
 * callback may own requests on either side.
 */
package com.ml.yunmonitord.http;

import android.os.Message;

import com.ml.yunmonitord.http.aliyunrequest.AliyunHttpResult;
import com.ml.yunmonitord.http.aliyunrequest.YunRequestUtils;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.httproom.HttpTypeSource;
import com.ml.yunmonitord.http.httproom.Request;
import com.ml.yunmonitord.http.parcelabledata.ParcelableObjectFactory;
import com.ml.yunmonitord.http.parcelabledata.ParcelableObjectPool;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;

/**
 * 请求统一入口：自有服务器的 http 请求走 Request，阿里云 API 请求走 YunRequestUtils；
 * 请求数据载体 ParcelablePoolObject 从对象池获取并在回调后归还。
 */
public class Model {
    private static Model mModel;
    private final Request mRequest = new Request();
    private final ParcelableObjectPool mPool = new ParcelableObjectPool(new ParcelableObjectFactory(), 30);

    private Model() {
    }

    /**
     * Creates the instance on the first call. The second null check inside the lock keeps two
     * threads that both saw null from each building an instance.
     */
    public static Model peekInstance() {
        if (mModel == null) {
            synchronized (Model.class) {
                if (mModel == null) {
                    mModel = new Model();
                }
            }
        }
        return mModel;
    }

    public ParcelablePoolObject getPoolObject() {
        return mPool.newObject();
    }

    public void freePoolObject(ParcelablePoolObject object) {
        mPool.freeObject(object);
    }

    public void request(Message msg, HttpResultCallBack callBack) {
        mRequest.request(msg, callBack);
    }

    /**
     * msg.obj 的 Bundle 中 "AliyunIoTRequest" 为要发送的阿里云请求；没有时直接按失败回调
     */
    public void requestAliyun(Message msg, HttpResultCallBack callBack) {
        AliyunHttpResult aliyunHttpResult = new AliyunHttpResult(msg, callBack);
        // When httpHelp returns false (no IoTRequest could be built from the bundle), the failure
        // is delivered at once on the calling thread instead of being posted to the main thread.
        // callBack still untracks the request and frees the carrier.
        if (!YunRequestUtils.getIntance().httpHelp(msg, aliyunHttpResult)) {
            aliyunHttpResult.formatErrorMsg(HttpTypeSource.REQUEST_RESULT_DONT_KNOW_ERROR_MSG);
            aliyunHttpResult.callBack();
        }
    }

    /**
     * 取消 callBack 发起的所有请求
     */
    public void cancelHttp(HttpResultCallBack callBack) {
        // Both sides are cancelled because the same callback may have server and Aliyun requests
        // in flight at once. Each side only searches its own tracking map.
        mRequest.cancelHttp(callBack);
        YunRequestUtils.getIntance().cancelHttp(callBack);
    }

    /**
     * 取消 callBack 发起的 what 请求
     */
    public void cancelHttp(HttpResultCallBack callBack, int what) {
        mRequest.cancelHttp(callBack, what);
        YunRequestUtils.getIntance().cancelHttp(callBack, what);
    }
}

/*
 * Serves as the IoTCallback for one Aliyun request. The constructor turns the bundled
 * AliyunIoTRequest into an IoTRequest, then YunRequestUtils tracks this object and sends it with a
 * timeout wrapper. The SDK calls onResponse or onFailure, and both write the outcome into msg.arg1
 * and the carrier's Bundle. Both then post callBack to the main thread, which untracks, delivers
 * and returns the carrier to Model's pool. A cancel nulls callBack, so a late result is not
 * delivered, yet the carrier is still freed.
 */
package com.ml.yunmonitord.http.aliyunrequest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.httproom.HttpTypeSource;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;

/**
 * 一次阿里云 API 请求：由 msg.obj 中的 "AliyunIoTRequest" 生成 IoTRequest，
 * 结果写回 msg.obj 的 Bundle（成功 "success_msg"，失败 "error_msg"/"error_code"），在主线程回调。
 */
public class AliyunHttpResult implements IoTCallback {
    /**
     * One handler for the class, bound to the main looper, so results reach callers on the UI
     * thread whatever thread the SDK calls back on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public IoTRequest mIoTRequest;
    public HttpResultCallBack callBack;
    public Message msg;

    public AliyunHttpResult(Message msg, HttpResultCallBack callBack) {
        this.msg = msg;
        this.callBack = callBack;
        try {
            // Any exception here, such as msg.obj not being a ParcelablePoolObject, leaves
            // mIoTRequest null, and httpHelp then refuses to send.
            AliyunIoTRequest request = ((ParcelablePoolObject) msg.obj).getData().getParcelable("AliyunIoTRequest");
            if (request != null) {
                mIoTRequest = new IoTRequestBuilder()
                        .setScheme(request.getScheme())
                        .setPath(request.getPath())
                        .setApiVersion(request.getAPIVersion())
                        .setAuthType(request.getAuthType())
                        .setParams(request.getParams())
                        .build();
            }
        } catch (Exception e) {
            mIoTRequest = null;
        }
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        // A null exception gives an empty message. This path stores no error_code, unlike a
        // non-200 response.
        formatErrorMsg(e == null ? "" : e.getMessage());
        postCallBack();
    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        AliyunIoTResponse response = new AliyunIoTResponse();
        response.setCode(ioTResponse.getCode());
        response.setMessage(ioTResponse.getMessage());
        response.setLocalizedMsg(ioTResponse.getLocalizedMsg());
        response.setData(ioTResponse.getData() == null ? null : ioTResponse.getData().toString());
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        //返回码 200 表示成功
        if (ioTResponse.getCode() == 200) {
            msg.arg1 = HttpTypeSource.REQUEST_RESULT_SUCCESS;
            bundle.putParcelable(HttpTypeSource.REQUEST_RESULT_SUCCESS_MSG, response);
        } else {
            // Any code other than 200, e.g. 401, stores that code under error_code and the whole
            // response under error_msg. Receivers therefore find a Parcelable there, but a String
            // when formatErrorMsg was used.
            msg.arg1 = HttpTypeSource.REQUEST_RESULT_FAILED;
            bundle.putInt(HttpTypeSource.REQUEST_RESULT_ERROR_CODE, ioTResponse.getCode());
            bundle.putParcelable(HttpTypeSource.REQUEST_RESULT_ERROR_MSG, response);
        }
        postCallBack();
    }

    public void formatErrorMsg(String errMsg) {
        msg.arg1 = HttpTypeSource.REQUEST_RESULT_FAILED;
        ((ParcelablePoolObject) msg.obj).getData().putString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG, errMsg);
    }

    private void postCallBack() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack();
            }
        });
    }

    /**
     * 先移除记录再回调，回调后归还 msg.obj；被取消的请求（callBack 为空）不回调
     */
    public void callBack() {
        // Untracking before delivery means a cancel made inside the callback finds nothing. The
        // free runs even when callBack is null, and cast failures in it are ignored.
        YunRequestUtils.getIntance().removeMsg(this);
        if (callBack != null) {
            callBack.CallBack(msg);
        }
        try {
            Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
        } catch (Exception e) {
        }
    }
}

package com.ml.yunmonitord.http.httproom;

import android.os.Message;

/**
 * 请求结果回调：msg.what 为请求类型，arg1 为 HttpTypeSource.REQUEST_RESULT_SUCCESS 或
 * REQUEST_RESULT_FAILED，msg.obj 为携带结果的 ParcelablePoolObject。
 */
public interface HttpResultCallBack {
    void CallBack(Message msg);
}

/*
 * The single entry point for callers. Each request wraps the Message in a new HttpResultObserver
 * and hands it to the shared HttpUtil2, and the cancel methods forward unchanged.
 */
package com.ml.yunmonitord.http.httproom;

import android.os.Message;

//请求统一入口
public class Request {
    public void request(Message msg, HttpResultCallBack callBack) {
        HttpUtil2.getIntance().httpHelp(msg, new HttpResultObserver(msg, callBack));
    }

    public void request(Message msg) {
        HttpUtil2.getIntance().httpHelp(msg, new HttpResultObserver(msg));
    }

    public void cancelHttp(HttpResultCallBack msg){
        HttpUtil2.getIntance().cancelHttp(msg);
    }

    public void cancelHttp(HttpResultCallBack msg,int msgWhat){
        HttpUtil2.getIntance().cancelHttp(msg,msgWhat);
    }
}

/*
 * Passes every reply to formatSuccessMsg unchanged, with no status check or modeling, then hands
 * msg to callBack.
 */
package com.ixvanor.seeeasyf.request.location;

import android.os.Message;

import com.google.gson.JsonElement;

public class HttpResultPushObserver extends MyObservable<JsonElement> {


    public HttpResultPushObserver(Message msg) {
        super(msg);
    }

    public HttpResultPushObserver(Message msg, HttpResultCallBack httpResultCallBack) {
        super(msg, httpResultCallBack);
    }

    @Override
    public boolean checkResult(JsonElement jsonElement) {
        // onNext never calls this, so returning false does not affect delivery.
        return false;
    }

    @Override
    public void onNext(JsonElement jsonElement) {
        super.onNext(jsonElement);
        formatSuccessMsg(msg, jsonElement);
        callBack(msg);
    }
}

/*
 * Holds a DetectResult and a ResultCallback in two mutable fields; callers fill both through
 * setters, and only the result has a getter.
 */
package com.aliyun.aiot.lv.netdetect.beans.result;

public class ResultHolder {
    private ResultCallback callback;
    private DetectResult result;

    public DetectResult getResult() {
        return result;
    }

    public void setResult(DetectResult result) {
        this.result = result;
    }

    public void setCallback(ResultCallback callback){
        this.callback = callback;
    }
}

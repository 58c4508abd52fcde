/*
 * Pairs a TelnetTarget callback with the TelnetResult produced for it; both fields start null and
 * are read and written only through the plain getters and setters.
 */
package com.aliyun.aiot.lv.netdetect.beans.telnet;

public class TaskHolder {
    private TelnetTarget callback;
    private TelnetResult result;

    public TelnetTarget getCallback() {
        return callback;
    }

    public void setResult(TelnetResult result) {
        this.result = result;
    }

    public void setCallback(TelnetTarget callback) {
        this.callback = callback;
    }

    public TelnetResult getResult() {
        return result;
    }
}

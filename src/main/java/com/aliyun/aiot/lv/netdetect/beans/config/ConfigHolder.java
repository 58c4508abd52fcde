/*
 * Holds a Config result and an MtuTarget callback in two mutable fields that callers fill through
 * the setters.
 */
package com.aliyun.aiot.lv.netdetect.beans.config;

public class ConfigHolder {
    private MtuTarget callback;
    private Config result;

    public Config getResult() {
        return result;
    }

    public void setResult(Config result) {
        this.result = result;
    }

    public void setCallback(MtuTarget callback) {
        this.callback = callback;
    }
}

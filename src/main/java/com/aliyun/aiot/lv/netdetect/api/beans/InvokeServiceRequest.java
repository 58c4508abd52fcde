/*
 * Carries one thing-model service call: the device's iotId, the service identifier and its
 * arguments. It is a plain mutable holder with no checks, and the argument map is stored as given.
 */
package com.aliyun.aiot.lv.netdetect.api.beans;

import java.util.Map;

/**
 * 物模型服务调用请求
 */
public class InvokeServiceRequest {
    private String iotId;
    private String identifier;
    private Map<String, Object> args;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}

/*
 * Models an Alink message with an id, version, method and params map, and keeps params non-null
 * through its default value and its setter.
 */
package com.aliyun.aiot.lv.netdetect.mockDev.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * Alink 消息体：{"id":..,"version":..,"method":..,"params":{..}}
 */
public class MqttPayload {
    private String id;
    private String version;
    private String method;
    private Map<String, Object> params = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        // Null becomes a fresh empty map; any other map is stored as given, so later changes by
        // the caller show through.
        this.params = params == null ? new HashMap<>() : params;
    }

    @Override
    public String toString() {
        // version is not printed.
        return "MqttPayload{id='" + id + "', method='" + method + "', params=" + params + '}';
    }
}

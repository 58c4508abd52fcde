// Stand-in for the Aliyun IoT Living platform SDK's API client IoTRequest (an API gateway call: path, version, params).
package com.aliyun.iot.aep.sdk.apiclient.request;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;

import java.util.Map;

public class IoTRequest {
    final String id = java.util.UUID.randomUUID().toString();
    String host;
    String path;
    String apiVersion;
    String authType;
    Scheme scheme;
    Map<String, Object> params;

    public String getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getAPIVersion() {
        return apiVersion;
    }

    public String getAuthType() {
        return authType;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}

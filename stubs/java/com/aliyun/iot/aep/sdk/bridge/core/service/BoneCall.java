// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// one call from JS: method name and arguments.
package com.aliyun.iot.aep.sdk.bridge.core.service;

import org.json.JSONArray;

public class BoneCall {
    public String methodName;
    public JSONArray args;

    public BoneCall(String methodName, JSONArray args) {
        this.methodName = methodName;
        this.args = args;
    }
}

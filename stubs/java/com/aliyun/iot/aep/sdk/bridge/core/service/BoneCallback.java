// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the answer to a JS call.
package com.aliyun.iot.aep.sdk.bridge.core.service;

public interface BoneCallback {
    void success(Object result);

    void failed(String code, String message);
}

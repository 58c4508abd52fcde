// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// a native service that JS calls.
package com.aliyun.iot.aep.sdk.bridge.core.service;

import android.content.Context;

import com.aliyun.iot.aep.sdk.bridge.core.context.JSContext;

public interface BoneService {
    void onInitialize(Context context);

    boolean onCall(JSContext context, BoneCall call, BoneCallback callback);

    void onDestroy();
}

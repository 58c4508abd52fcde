// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// base of native services; it initialises once (isBoneInit) until destroyed.
package com.aliyun.iot.aep.sdk.bridge.base;

import android.content.Context;

import com.aliyun.iot.aep.sdk.bridge.core.context.JSContext;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneCall;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneCallback;
import com.aliyun.iot.aep.sdk.bridge.core.service.BoneService;

public abstract class BaseBoneService implements BoneService {
    private boolean isBoneInit;
    protected Context context;

    @Override
    public void onInitialize(Context context) {
        if (isBoneInit) return;
        isBoneInit = true;
        this.context = context;
    }

    @Override
    public boolean onCall(JSContext jsContext, BoneCall call, BoneCallback callback) {
        return false;
    }

    @Override
    public void onDestroy() {
        isBoneInit = false;
        context = null;
    }
}

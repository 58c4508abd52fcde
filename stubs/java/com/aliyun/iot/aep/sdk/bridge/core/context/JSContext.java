// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the page a JS call comes from.
package com.aliyun.iot.aep.sdk.bridge.core.context;

import android.app.Activity;

public interface JSContext {
    Activity getCurrentActivity();
}

/*
 * Process-wide singleton that starts the "iotcommon" native library. init first gives SharePHelper
 * its context and then passes the context and product key to native code. setLogLevel forwards to
 * native code. The static block loads the library when the class initializes, before any native
 * method can run.
 */
package com.aliyun.iotx.iot.common;

import android.content.Context;

import com.aliyun.iotx.iot.common.utils.SharePHelper;

public class IoTCommon {
    private IoTCommon() {
    }

    public static IoTCommon getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context, String productKey) {
        // The shared-preferences helper gets its context before native_init runs.
        SharePHelper.getInstance().init(context);
        native_init(context, productKey);
    }

    public void setLogLevel(int level) {
        native_set_log_level(level);
    }

    public native void native_init(Context context, String productKey);

    public static native void native_set_log_level(int level);

    /**
     * The holder creates the instance on the first getInstance call, and JVM class initialization
     * makes that creation happen exactly once.
     */
    public static final class InstanceHolder {
        public static IoTCommon instance = new IoTCommon();
    }

    static {
        System.loadLibrary("iotcommon");
    }
}

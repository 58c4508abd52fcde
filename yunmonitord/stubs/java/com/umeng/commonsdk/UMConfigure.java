// Stand-in for the Umeng common SDK's UMConfigure (analytics set-up; the SDK runs only on devices): keeps the
// configuration the program passes in.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static boolean inited;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        inited = context != null;
    }
}

// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the container's log, written to android.util.Log.
package com.aliyun.alink.alirn.log;

import android.util.Log;

public class RNLogHolder {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

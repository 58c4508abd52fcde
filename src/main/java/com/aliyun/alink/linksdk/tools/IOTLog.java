/*
 * Static logging facade: each level method (e, w, d, i) hands its tag and message straight to
 * ALog, and init or setLogDispatcher route that output through a caller-supplied dispatcher.
 */
package com.aliyun.alink.linksdk.tools;

import com.aliyun.alink.linksdk.tools.log.ILogDispatcher;
import com.aliyun.alink.linksdk.tools.log.ILogUpload;

public class IOTLog {

    public static void e(String tag, String msg) {

        ALog.e(tag,msg);

    }

    public static void e(String tag, String msg, Exception e) {

        ALog.e(tag,msg, e);
    }

    public static void e(String tag, String msg, String exception) {

        ALog.e(tag, msg, exception);

    }

    public static void d(String tag, String msg) {

        ALog.d(tag, msg);

    }

    public static void i(String tag, String msg) {

        ALog.i(tag, msg);

    }
    /**
     * Sets level 1 on both the aep-sdk ALog and the ALog the level methods use; a null dispatcher
     * keeps whatever dispatcher is already installed.
     */
    public static void init(ILogDispatcher iLogDispatcher,ILogUpload iLogUpload){

        com.aliyun.iot.aep.sdk.log.ALog.setLevel((byte) 1);
        if(iLogDispatcher!=null) {
            ALog.setLogDispatcher(iLogDispatcher);
        }
        ALog.setLevel((byte) 1);
    }

    public static void setLogDispatcher(ILogDispatcher iLogDispatcher) {
        ALog.setLogDispatcher(iLogDispatcher);
    }

    public static void setLogUpload(ILogUpload iLogUpload) {
    }

    public static void w(String tag, String msg) {
        ALog.w(tag,msg);
    }
}

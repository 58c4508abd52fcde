// Stand-in for the LinkVisual media SDK (no registry serves it): error a live intercom reports.
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public class LVLiveIntercomError extends Exception {
    public static final int ERROR_NO_DEVICE = 1;
    public static final int ERROR_STATE = 2;

    private final int code;

    public LVLiveIntercomError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

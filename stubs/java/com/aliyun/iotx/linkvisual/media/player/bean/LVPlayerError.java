// Stand-in for the LinkVisual media SDK (no registry serves it): error a player reports to ILVPlayerListener.onError.
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayerError extends Exception {
    public static final int ERROR_SOURCE = 1000;     // no data source set, or it names no device
    public static final int ERROR_STATE = 1005;      // call not allowed in the player's state

    private final int subCode;

    public LVPlayerError(int subCode, String message) {
        super(message);
        this.subCode = subCode;
    }

    public int getSubCode() {
        return subCode;
    }
}

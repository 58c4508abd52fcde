/*
 * Passes the lens page's type, speed and flip mappers through unchanged, so this page shows the
 * same text for the same codes.
 */
package com.ixvanor.seeeasyf.util.viewutil;

/**
 * 枪球图像翻转页的显示文字
 */
public class DeviceVideoFlipByGunBallUtil {

    public static String getGunBallType(Integer type) {
        return DeviceLensConfigByGunBallUtil.getGunBallType(type);
    }

    public static String calculateInternetSpeed(Integer speed) {
        return DeviceLensConfigByGunBallUtil.calculateInternetSpeed(speed);
    }

    public static String getMirror(Integer mirror) {
        return DeviceLensConfigByGunBallUtil.getMirror(mirror);
    }
}

/*
 * Gives the OSD page the same gun/ball type text as the lens page.
 */
package com.ixvanor.seeeasyf.util.viewutil;

/**
 * 枪球 OSD 设置页的显示文字
 */
public class DeviceOsdConfigByGunBallUtill {

    public static String getGunBallType(Integer type) {
        return DeviceLensConfigByGunBallUtil.getGunBallType(type);
    }
}

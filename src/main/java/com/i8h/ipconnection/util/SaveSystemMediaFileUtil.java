/*
 * Delegates screenshot file naming for directly connected devices to FileNameUtils, passing serial
 * number and device name through unchanged.
 */
package com.i8h.ipconnection.util;

import com.ixvanor.seeeasyf.util.FileNameUtils;

/**
 * 直连设备截图文件名
 */
public class SaveSystemMediaFileUtil {

    public static String creatScreenShotFileName(String serialNo, String deviceName) {
        return FileNameUtils.creatScreenShotFileName(serialNo, deviceName);
    }
}

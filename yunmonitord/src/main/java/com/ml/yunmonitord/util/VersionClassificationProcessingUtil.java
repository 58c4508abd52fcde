/*
 * Decides whether a device gets the arm/disarm feature: only the WIFI and 4G camera types pass,
 * and a null device gives false.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.DeviceInfoBean;

/**
 * 按设备类型区分功能
 */
public class VersionClassificationProcessingUtil {

    /** 是否支持布撤防：WIFI、4G 摄像机 */
    public static boolean checkArmSupport(DeviceInfoBean info) {
        if (info == null) {
            return false;
        }
        DevicePkTypeUtil.DevicePkType type = info.getDeviceTypeForPK();
        return type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G;
    }
}

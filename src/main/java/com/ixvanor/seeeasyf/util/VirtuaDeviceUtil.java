/*
 * Turns a device group and its member devices into the count, the name text and the color flag
 * shown in a list.
 */
package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;

/**
 * 虚拟设备（设备分组）列表的显示
 */
public class VirtuaDeviceUtil {

    /** 分组里的通道数 */
    public static String channelNo(VirtuaDeviceBean bean) {
        if (bean == null || bean.getDeviceList() == null) {
            return "0";
        }
        return String.valueOf(bean.getDeviceList().size());
    }

    /** 有别名时显示别名 */
    public static String virtuaDeviceNameText(DeviceInfoBean bean) {
        if (bean == null) {
            return "";
        }
        // A null or empty nickname falls back to the device name.
        return TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName();
    }

    /** 账号下找不到的设备显示为灰色 */
    public static boolean virtuaDeviceNameColor(DeviceInfoBean bean) {
        // A null bean also gives false, so it is drawn like a device the account does not have.
        return bean != null && !bean.isUnknownVirtualDevice();
    }
}

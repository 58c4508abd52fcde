/*
 * Builds the text labels shown for devices and channels in a play list, falling back to the
 * device_name string resource. A device with no parent id is labelled by its nickname, or by its
 * name when the nickname is empty. A channel, meaning a device with a parent id set, takes the
 * text after the first '-' in its own name; getName joins that text with its parent's label, and
 * getName2 joins it with the video resolution. getNameI8H labels an I8HDeviceInfo by its name and
 * a two-digit channel number.
 */
package com.ixvanor.seeeasyf.util;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

/**
 * 视频播放列表转换工具
 */
public class MediaPlayNewListUtil {

    /**
     * 通道号名称（例如：02-车头）
     *
     * @param deviceInfoBean
     * @return
     */
    public static String getName(DeviceInfoBean deviceInfoBean) {
        // This default survives whenever a step below throws, because each catch leaves name
        // unchanged.
        String name = SeeApplication.getResourcesContext().getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            name = SeeApplication.getResourcesContext().getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                name = deviceInfoBean.getDeviceName();
            } else {
                name = deviceInfoBean.getDeviceNickName();
            }
        } else {
            try {
                DeviceInfoBean fatherDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                // split takes a regex, so a name such as "Cam-02" gives "02" at index 1; a name
                // with no '-' makes chanels[1] throw and keeps the default.
                String[] chanels = deviceInfoBean.getDeviceName().split("-");

                if (TextUtils.isEmpty(fatherDevice.getDeviceNickName())) {
                    // Example: a parent named "Bus" with an empty nickname and channel "X-02"
                    // gives "Bus-02"; "X--Y" has an empty second segment and gives just "Bus".
                    name = fatherDevice.getDeviceName() + (TextUtils.isEmpty(chanels[1]) ? "" : ("-" + chanels[1]));
                } else {
                    name = fatherDevice.getDeviceNickName() + (TextUtils.isEmpty(chanels[1]) ? "" : ("-" + chanels[1]));
                }
            } catch (Exception e) {

            }
        }
        return name;
    }

    /**
     * 获取设备名称(例如：车头)
     *
     * @param deviceInfoBean  设备信息
     * @param videoResolution 分辨率
     * @return
     */
    public static String getName2(DeviceInfoBean deviceInfoBean, ObservableField<String> videoResolution) {
        String name = SeeApplication.getResourcesContext().getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            name = SeeApplication.getResourcesContext().getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                name = deviceInfoBean.getDeviceName();
            } else {
                name = deviceInfoBean.getDeviceNickName();
            }
        } else {
            try {
                String[] chanels = deviceInfoBean.getDeviceName().split("-");
                // Example: channel "X-02" with resolution "720P" gives "02-720P"; a null or empty
                // resolution gives "02".
                name = chanels[1] + ((videoResolution == null || TextUtils.isEmpty(videoResolution.get())) ? "" : (TextUtils.isEmpty(videoResolution.get())
                        ? "" : "-" + videoResolution.get()));
            } catch (Exception e) {

            }
        }
        return name;
    }

    /**
     * 通过i8hdevice转化成字符串（例如：设备名-01）
     *
     * @param i8HDeviceInfo
     * @param videoResolution
     * @return
     */
    public static String getNameI8H(I8HDeviceInfo i8HDeviceInfo, ObservableField<String> videoResolution) {
        String name = SeeApplication.getResourcesContext().getResources().getString(R.string.device_name);
        if (i8HDeviceInfo == null) {
            name = SeeApplication.getResourcesContext().getResources().getString(R.string.device_name);
        } else if (i8HDeviceInfo.getChannelNO() == -1) {
            name = i8HDeviceInfo.getDeviceName();
        } else {
            try {
                // Channels 0 to 9 get a leading zero and larger ones print as is, so "Cam" with
                // channel 5 gives "Cam-05" and channel 12 gives "Cam-12"; a channel of -1, checked
                // above, leaves the name without a suffix.
                name = i8HDeviceInfo.getDeviceName() + "-" + (i8HDeviceInfo.getChannelNO() > 9 ? i8HDeviceInfo.getChannelNO() : ("0" + i8HDeviceInfo.getChannelNO()));
            } catch (Exception e) {

            }
        }
        return name;
    }

}

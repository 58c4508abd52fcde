/*
 * Targets the channel playing in the parent's selected window and opens the NVR picture encode
 * type instead of the IPC one. setDeviceBean is not used.
 */
package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;

/**
 * 类说明 : NVR 的通道配置入口：配置的是直播页当前选中窗口正在播放的通道（子设备）。
 */
public class ChannelSetNVRFragment extends ChannelSetFragment {

    public final static String TAG = "ChannelSetNVRFragment";

    @Override
    DeviceInfoBean getChannelDevice() {
        // Looks up the selected window's device on each click, so a null lookup makes the click do
        // nothing.
        return DeviceListController.getInstance().getDeviceInfoBean(getMyParentFragment().getNowSelectIot());
    }

    @Override
    int getEncodeType() {
        return AdvancedConfigurationFragment.TYPE_NVR_PIC;
    }
}

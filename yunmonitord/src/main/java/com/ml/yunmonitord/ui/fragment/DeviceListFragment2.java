/*
 * Extends the new device list with callbacks for older dialogs. A rename looks the device up
 * through DeviceListController, writes the new nickname onto that bean and asks the view model to
 * save it. A group change reloads the list.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.mvvmFragment.DeviceListNewFragment;

/**
 * 旧首页（HomePageFragment）的设备列表页：列表即 DeviceListNewFragment，另接旧弹框的回调
 * （DeviceNameEditDialogFragment 改名，SureCancleDialogFragment 确认）和分组刷新
 */
public class DeviceListFragment2 extends DeviceListNewFragment {
    /** 正在改名的设备 */
    private DeviceInfoBean mAliyunDeviceBean;

    /**
     * Drops the device kept from the last rename; the next editDeviceName looks it up again.
     */
    public void setAliyunDeviceBeanToNull() {
        mAliyunDeviceBean = null;
    }

    /**
     * 改名弹框确认：把新昵称发给服务器，结果由 65545 关掉加载框
     */
    public void editDeviceName(String deviceId, String deviceNewName) {
        mAliyunDeviceBean = DeviceListController.getInstance().getDeviceInfoBean(deviceId);
        if (mAliyunDeviceBean == null || baseViewModel == null) {
            return;
        }
        mAliyunDeviceBean.deviceNickName = deviceNewName;
        if (baseViewModel.editNickName(mAliyunDeviceBean)) {
            // Only when editNickName returns true is a 65592 message with arg1 65545 passed to
            // this fragment's own handleMessage.
            handleMessage(Message.obtain(null, 65592, 65545, 0));
        }
    }

    /**
     * 分组有变化时重新拉取设备列表
     */
    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
        onRefresh();
    }

    /**
     * 本页不弹 SureCancleDialogFragment，没有要确认的操作
     */
    public void selectSure(int type, Object t) {
    }
}

/*
 * Refreshes one device's properties on request. When the 65568 reply carries data, it parses that
 * data into a DevicePropertyBean, stores it in the DeviceListController cache under the iotId
 * taken from the original request, and then signals the channel list page.
 * updateDevicePropertyBean starts each cycle and CallBack, reached because this object is passed
 * as the HttpResultCallBack, finishes it.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;

/**
 * 通道列表：打开时刷新设备属性（通道在线状态），写回设备列表缓存后通知 "PreviewChannelListFragment"（65568）。
 */
public class PreviewChannelListViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    public void updateDevicePropertyBean(String iotId) {
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65568:
                // A failure or an empty reply is dropped silently: there is no toast and no bus
                // message, so the page keeps its previous state.
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(response.getData(), AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                        // The iotId is read back from the request stored in the reply bundle
                        // rather than kept in a field, so overlapping refreshes for different
                        // devices each update their own cache entry.
                        String iotId = (String) request.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        // This is sent after updataDeviceProperty, so anything the page reads from
                        // the cache on this message already holds the new properties.
                        LiveDataBusController.getInstance().sendBusMessage("PreviewChannelListFragment", Message.obtain(null, 65568, 0, 0));
                    }
                }
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}

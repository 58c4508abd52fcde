/*
 * Fetches a device's properties from the Aliyun IoT /thing/properties/get API through Model and
 * applies the answer to the device held in DeviceListController. getDeviceProperty packs the
 * request into the Bundle of a ParcelablePoolObject and sends it with this object as the callback.
 * On success, CallBack parses the JSON data into an AliyunDevicePropertyBean, converts it to a
 * DevicePropertyBean and stores it on the matching device. It then posts a bare success or failure
 * message to Card4gManageFragment.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.Gson;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;

public class Card4gManageFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            case 65568:
                if (msg.arg1 == 0) {
                    //成功
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    // The iotId is read back from the AliyunIoTRequest stored in the Bundle, not
                    // from the response.
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String data = aliyunIoTResponse.getData();
                    // Empty data skips the update but still reports success below.
                    if (!TextUtils.isEmpty(data)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                        // If the iotId is no longer in the device list, the update and child count
                        // are skipped, but success is still sent.
                        if (deviceInfoBean != null) {
                            DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, deviceInfoBean,iotId);
                            DeviceListController.getInstance().checkChildDeviceCount(iotId);
                        }

                    }
                    // Both outcomes post only code 65568, with arg1 0 for success or 1 for
                    // failure, and carry no object.
                    Message message = Message.obtain(null, 65568, 0, 0);
                    LiveDataBusController.getInstance().sendBusMessage("Card4gManageFragment", message);
                } else {
                    //失败
                    Message message = Message.obtain(null, 65568, 1, 0);
                    LiveDataBusController.getInstance().sendBusMessage("Card4gManageFragment", message);
                }
                break;
        }
    }

    /**
     * 获取指定设备的属性状态
     * @param iotId
     */
    public boolean getDeviceProperty(String iotId) {
        // The request is stored under the AliyunIoTRequest key, the same key CallBack reads the
        // iotId from.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/get");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message msg = Message.obtain(null, 65568, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        // Always returns true; the outcome arrives only through CallBack.
        return true;
    }

}

/*
 * Sends device configuration-ability queries through DeviceListController.aliyunService and relays
 * the replies to "SmartConfigFragment". The two DeviceConfigAbility queries post 65592 with their
 * request code when the send is accepted, and CallBack answers each with a matching 65593. The
 * DevConfigAbility query posts neither. Results go back under the request code, with the parsed
 * success object as obj.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能配置能力查询，结果发到 "SmartConfigFragment"：
 * 20820 IPC/NVR 通道的配置能力，20873 枪球的配置能力，65582 设备能力集。
 */
public class SmartConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * IPC 或 NVR 通道：jsonObject 带 ConfigType（NVR 还带 Ch），回复 20820
     */
    public void getDeviceConfigAbility(String iotId, JSONObject jsonObject) {
        if (DeviceListController.getInstance().aliyunService(20820, iotId, "DeviceConfigAbility", jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 65592, 20820, 0));
        }
    }

    /**
     * 枪球：向球机查询，回复 20873
     */
    public void getDeviceConfigAbility(DeviceInfoBean deviceInfoBean, int configType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Ch is fixed at 0, so only configType varies between calls. A JSONException here
            // means nothing is sent and no 65592 is posted.
            jsonObject.put("Ch", 0);
            jsonObject.put("ConfigType", configType);
            if (DeviceListController.getInstance().aliyunService(20873, deviceInfoBean.getDeviceId(), "DeviceConfigAbility", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 65592, 20873, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备能力集，回复 65582
     */
    public void getDevConfigAbility(String iotId) {
        // The return value is ignored and no 65592 is posted, so CallBack sends no 65593 for 65582
        // either. The null arguments are passed as given.
        DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20820:
                // A failure is forwarded too: the fragment then builds the list from the device type.
                LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                // success_msg is read twice, and both reads return the same stored entry, so the
                // null check covers the forwarded value.
                if (msg.arg1 == 0 && bundle.getParcelable("success_msg") != null) {
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 20820, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // arg1 1 with no obj marks the failure. No toast is shown for this code,
                    // unlike 20873 and 65582.
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 20820, 1, 0));
                }
                break;
            case 20873:
            case 65582:
                // Only 20873 ends a wait here, matching the 65592 that only its sender posts.
                if (msg.what == 20873) {
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                }
                // The fragment reads obj without checking arg1, so only a result is forwarded.
                if (msg.arg1 == 0 && bundle.getParcelable("success_msg") != null) {
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // An error not stored as an AliyunIoTResponse, including a missing entry,
                    // produces neither a toast nor a message.
                    Object object = bundle.get("error_msg");
                    if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;
        }
    }
}

/*
 * Sends the whole GB28181 parameter bean to the device as a write request, then turns the reply
 * into toasts and bus messages. setGB28181Parameter posts 65592 only when aliyunService reports
 * the request as sent. For code 20842, CallBack posts 65593 before handling the outcome. Only a
 * successful reply notifies "GB28181SipFragment".
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GB28181 参数保存：整个参数实体加 "Method" 2 发给设备的 GB28181Parameter 服务（请求码 20842）。
 * 加载框消息发到 "MainAcitivty"，与读取参数（20841）一致。
 */
public class GB28181ParameterViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    public void setGB28181Parameter(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean deviceInfoBean) {
        try {
            // The Gson text is reparsed into an org.json JSONObject because aliyunService takes
            // that type. A parse failure lands in the catch, so neither the request nor 65592 goes
            // out.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(gb28181ParameterBean));
            // ResultCode belongs to the reply only.
            jsonObject.remove("ResultCode");
            // put replaces any "Method" value already in the bean's JSON, so the request always
            // goes out as a write.
            jsonObject.put("Method", 2);
            if (DeviceListController.getInstance().aliyunService(20842, deviceInfoBean.getDeviceId(), "GB28181Parameter", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20842, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // The cast runs before the switch, so every delivered message needs a ParcelablePoolObject
        // in obj, whatever its code.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20842:
                // Posting this first ends the waiting state on "MainAcitivty" for both success and
                // failure.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    // The success message carries no data, only the code with arg1 = 0.
                    LiveDataBusController.getInstance().sendBusMessage("GB28181SipFragment", Message.obtain(null, 20842, 0, 0));
                } else {
                    // On failure the fragment gets no bus message. An error_msg that is neither a
                    // String nor an AliyunIoTResponse, or is absent, shows no toast.
                    if (data.get("error_msg") instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) data.get("error_msg"));
                    } else if (data.get("error_msg") instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) data.get("error_msg"));
                    }
                }
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}

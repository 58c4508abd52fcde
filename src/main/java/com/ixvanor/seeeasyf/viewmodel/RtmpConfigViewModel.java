/*
 * Holds the RTMP push configuration handed in by the caller and sends edits back to the device
 * through DeviceListController.aliyunService. That call takes a request code, a device id, a
 * service identifier, JSON arguments and this object as the callback. Each send it accepts posts
 * 65592 with the request code to "MainAcitivty", and CallBack posts 65593 with the same code when
 * the reply arrives, so the two bracket a wait. Replies are reported mostly as toasts; only a
 * successful not-disturb read is forwarded as data.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * RTMP 推流配置：保存读到的配置，客户端页面从这里取推流列表（getPushCfg），
 * 保存时整个列表以 "Method" 2 发给设备的 RtmpPushConfig 服务（请求码 20830）。
 */
public class RtmpConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * This is null until setRtmpConfigBean is called, and getPushCfg treats null as a
     * configuration with no clients.
     */
    private RtmpConfigBean rtmpConfigBean;

    public void setRtmpConfigBean(RtmpConfigBean rtmpConfigBean) {
        this.rtmpConfigBean = rtmpConfigBean;
    }

    /**
     * 推流客户端列表，没有读到配置时为空列表
     */
    public List<RtmpConfigBean.PushCfgDTO> getPushCfg() {
        if (rtmpConfigBean == null || rtmpConfigBean.getPushCfg() == null) {
            // A fresh empty list is returned on each call, so anything the caller adds to it is
            // not kept in rtmpConfigBean.
            return new ArrayList<>();
        }
        return rtmpConfigBean.getPushCfg();
    }

    public void setRtmpClientInfo(List<RtmpConfigBean.PushCfgDTO> pushCfgList, DeviceInfoBean deviceInfoBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            // The list is serialized with Gson and re-parsed as a JSONArray so that it nests as an
            // array and not as a quoted string. An empty list sends PushCfg as []. A null list
            // makes Gson produce null, which JSONArray rejects with a JSONException, so nothing is
            // sent.
            jsonObject.put("PushCfg", new JSONArray(new Gson().toJson(pushCfgList)));
            // 65592 is posted only when aliyunService accepts the request; when it returns false,
            // nothing is posted to the bus.
            if (DeviceListController.getInstance().aliyunService(20830, deviceInfoBean.getDeviceId(), "RtmpPushConfig", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20830, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读设备的免打扰配置（NotDisturbConfig，"Method" 1，请求码 20836），读到后交给 RtmpConfigFragment 打开免打扰页
     */
    public void getNotDisturbConfig(DeviceInfoBean deviceInfoBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 1);
            if (DeviceListController.getInstance().aliyunService(20836, deviceInfoBean.getDeviceId(), "NotDisturbConfig", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20836, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20836:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                // The request is forwarded only when the success entry is a NotDisturbBean whose
                // result code is 0. The instanceof check also rejects a missing entry.
                if (msg.arg1 == 0 && data.get("success_msg") instanceof NotDisturbBean && ((NotDisturbBean) data.get("success_msg")).getResultCode() == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RtmpConfigFragment", Message.obtain(null, 20836, 0, 0, data.get("success_msg")));
                } else if (data.get("error_msg") instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) data.get("error_msg"));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                }
                break;
            case 20830:
                // This is posted before arg1 is checked, so the wait ends on success and on
                // failure alike.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else if (data.get("error_msg") instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) data.get("error_msg"));
                } else if (data.get("error_msg") instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) data.get("error_msg"));
                }
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}

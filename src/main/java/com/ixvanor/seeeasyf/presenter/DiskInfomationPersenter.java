/*
 * Sends disk queries, format commands, progress polls and a reboot command to a device through one
 * TransControlv2 service call, using the request code as msg.what. Each reply is turned into one
 * or two messages for the attached view. Requests sent with showLoad set are paired: 65592 goes
 * out on send and 65593 on reply, both carrying the request code in arg1. onDestory cancels the
 * requests this presenter started.
 */
package com.ixvanor.seeeasyf.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 硬盘信息与格式化：所有请求都走 TransControlv2，回复码即请求码。
 * 66304/66308 硬盘信息，66305/66309 格式化，66306/66310 格式化进度，66307 重启，65685 升级用硬盘信息。
 * 结果交给界面时 arg1 0 为成功，obj 为解析出的实体（失败时为 null）。
 */
public class DiskInfomationPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * Builds the TransControlv2 body with TransType, Opt and PayloadType fixed, and the URL,
     * payload and its length taken from the caller. 65592 goes to the view only when aliyunService
     * returns true and showLoad is set, so nothing is announced for a request that aliyunService
     * returned false for.
     */
    private void transControl(int what, String iotId, String transUrl, String payload, int payloadLen, boolean showLoad) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            if (DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", jsonObject, this) && showLoad) {
                MessageToView(Message.obtain(null, 65592, what, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取硬盘信息
    public void getDiskInfo(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(66304, iotId, transUrl, payload, payloadLen, true);
    }

    //获取硬盘信息，升级所用的
    public void getDiskInfoForUpdata(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(65685, iotId, transUrl, payload, payloadLen, true);
    }

    //获取nvr硬盘信息
    public void getDiskNVRInfo(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(66308, iotId, transUrl, payload, payloadLen, true);
    }

    //格式化硬盘
    public void setDiskFormat(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(66305, iotId, transUrl, payload, payloadLen, true);
    }

    //格式化nvr硬盘
    public void setDiskNVRFormat(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(66309, iotId, transUrl, payload, payloadLen, true);
    }

    //格式化进度，轮询不显示加载框
    public void getDiskProgress(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(66306, iotId, transUrl, payload, payloadLen, false);
    }

    public void getDiskNVRProgress(String iotId, String transUrl, String payload, int payloadLen) {
        transControl(66310, iotId, transUrl, payload, payloadLen, false);
    }

    //格式化完成后重启设备，设备断开属于正常情况
    public void deviceReboot(String iotId, String transUrl, String payload, int payloadLen) {
        // 66307 has no case in CallBack, so a reboot reply sends nothing to the view.
        transControl(66307, iotId, transUrl, payload, payloadLen, false);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 66304:
            case 66308:
            case 65685:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                // On success obj is the parsed payload. On failure obj is null, and arg1 passes
                // the request result through unchanged.
                MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null));
                break;
            case 66305:
            case 66309: {
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                // The device accepted the format only when its payload result is 0.
                OSDPayloadBean payloadBean = msg.arg1 == 0 ? (OSDPayloadBean) bundle.getParcelable("success_msg") : null;
                // Success needs both a successful request and a payload result of exactly 0. A
                // reply with arg1 0 but a result of 1, or one with a null result, reaches the view
                // as arg1 1.
                boolean success = payloadBean != null && payloadBean.getResult() != null && payloadBean.getResult() == 0;
                if (msg.arg1 != 0) {
                    // Only an AliyunIoTResponse stored under error_msg gets a toast; a plain
                    // string stored there is skipped.
                    Object object = bundle.get("error_msg");
                    if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                }
                MessageToView(Message.obtain(null, msg.what, success ? 0 : 1, 0));
                break;
            }
            case 66306:
            case 66310:
                // Progress replies send no 65593 because progress requests never sent 65592.
                MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {
        // Cancelling here clears the pending callbacks Model tracks for this presenter, so those
        // replies no longer reach CallBack after destruction.
        Model.peekInstance().cancelHttp(this);
    }
}

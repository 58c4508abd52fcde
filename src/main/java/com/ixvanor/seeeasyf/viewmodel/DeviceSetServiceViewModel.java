/*
 * Serves several device-setting pages by sending thing-model service calls, optionally wrapping a
 * read or write command in a TransControlv2 envelope, and routing every reply back. service is the
 * single send point, and both transControl overloads build a JSON Payload and end in it. Replies
 * arrive in CallBack, which posts the loading-close notice to DeviceSettingFragment and a result
 * message to the channel held in tag. Because tag is one shared field, each reply goes to whatever
 * value it holds when the reply arrives, so a page sets it before sending.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设备设置子页共用的 view model：向设备发物模型服务（含 TransControlv2 透传），
 * 回复以同一 what 发到页面的总线 TAG（arg1 0 成功，obj 为解析后的 success_msg）。
 * 请求时向 DeviceSettingFragment 发 65592 显示加载框，回复时发 65593 关闭。
 */
public class DeviceSetServiceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Bus channel for result messages; it stays empty until setTag is called.
     */
    private String tag = "";

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 物模型服务
     */
    public boolean service(int what, String iotId, String identifier, JSONObject args) {
        // Returns whether the controller accepted the call; 65592 is posted only on acceptance, so
        // a false return posts nothing.
        if (DeviceListController.getInstance().aliyunService(what, iotId, identifier, args, this)) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, what, 0));
            return true;
        }
        return false;
    }

    /**
     * TransControlv2 透传：Payload 为 {"Type":type,"Dev":1,"Ch":ch,"Data":data}，type 0 读 1 写
     */
    public boolean transControl(int what, String iotId, String transUrl, int type, int ch, Object data) {
        // Passes a null command, so the Payload has no "Command" key.
        return transControl(what, iotId, transUrl, type, ch, null, data);
    }

    /**
     * command 非空时写入 Payload 的 "Command"（NVR 经 frmTranIPCCmd 转给通道的命令）
     */
    public boolean transControl(int what, String iotId, String transUrl, int type, int ch, String command, Object data) {
        // LinkedHashMap keeps insertion order, so Gson writes Type, Dev, Ch, the optional Command,
        // then Data.
        Map<String, Object> payloadMap = new LinkedHashMap<>();
        payloadMap.put("Type", type);
        payloadMap.put("Dev", 1);
        payloadMap.put("Ch", ch);
        if (command != null) {
            payloadMap.put("Command", command);
        }
        // Null data becomes an empty JSON object, so the Payload always has a Data member, e.g.
        // {"Type":0,"Dev":1,"Ch":2,"Data":{}}.
        payloadMap.put("Data", data == null ? new JsonObject() : data);
        String payload = new Gson().toJson(payloadMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            // PayloadLen is the byte count in the default charset, not the character count; for
            // the example above it is 35.
            jsonObject.put("PayloadLen", payload.getBytes().length);
            jsonObject.put("Payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error nothing is sent and the caller gets false.
            return false;
        }
        return service(what, iotId, "TransControlv2", jsonObject);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        // For 6205 the request code is read from arg2, and such a reply always takes the failure
        // branch below.
        int what = msg.what == 6205 ? msg.arg2 : msg.what;
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, what, 0));
        // Success forwards the parcel as obj with arg1 0 and the original arg2.
        if (msg.arg1 == 0 && msg.what != 6205) {
            LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, what, 0, msg.arg2, data.getParcelable("success_msg")));
        } else {
            Object error = data.get("error_msg");
            if (error instanceof AliyunIoTResponse) {
                ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
            } else if (error instanceof String) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
            }
            // Every failure, including each 6205 reply, posts arg1 1 with no obj, after a toast
            // when error_msg is an AliyunIoTResponse or a String.
            LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, what, 1, msg.arg2));
        }
    }

    /**
     * Nothing is cleared, so tag keeps its value.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

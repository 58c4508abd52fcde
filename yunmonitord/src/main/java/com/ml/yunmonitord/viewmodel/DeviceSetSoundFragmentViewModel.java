/*
 * Reads and writes a device's audio parameters through TransControlv2 requests to "frmAudioPara",
 * using codes 65709 for reading and 65710 for writing. It also has two generic senders that
 * forward a caller-built payload under a caller-chosen code. Each sender posts 65592 with its code
 * to "DeviceSetSoundFragment" right after calling aliyunService, whatever that call returns.
 * Replies come back through CallBack, which posts 65593 and then the result only for 65709 and
 * 65710.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSetSoundFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Type 0 with an empty Data object requests the current values. The inner bean is serialized
     * first so that its length fills PayloadLen, then the whole envelope is reparsed into a
     * JSONObject.
     */
    public void getMicrophoneVolume(String deviceId) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmAudioPara");
        String str = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The return value of aliyunService is not checked, so 65592 is posted even when no
            // request went out.
            DeviceListController.getInstance().aliyunService(65709, deviceId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65592, 65709, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends microphoneVolumeBean as Data with Type 1 and the same envelope as the read. A null
     * bean becomes JsonNull, and getAsJsonObject throws before any request is built.
     */
    public void setMicrophoneVolume(String deviceId, MicrophoneVolumeBean microphoneVolumeBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        transControlV2DataBean.setData(new Gson().toJsonTree(microphoneVolumeBean).getAsJsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmAudioPara");
        String str = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(str);
            DeviceListController.getInstance().aliyunService(65710, deviceId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65592, 65710, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies TransUrl, the ready-made payload and its PayloadLen. what is both the
     * request code and the 65592 arg1. Replies whose code is
     * neither 65709 nor 65710 fall to default and post no 65593.
     */
    public void getOSDConfigForNvr(String devId, String transUrl, String payload, int payloadLen, int what) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            // payloadLen is sent as given and is never checked against payload.length().
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(what, devId, "TransControlv2", object, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly the same request as getOSDConfigForNvr, so only the caller's transUrl,
     * payload and what make it a write. The same rule applies: replies whose code is neither 65709
     * nor 65710 get no 65593.
     */
    public void setOSDConfigForNvr(String devId, String transUrl, String payload, int payloadLen, int what) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(what, devId, "TransControlv2", object, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject holding the reply Bundle.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65709:
                // 65593 is posted first for every 65709 reply. The result follows as 65709, with
                // arg1 0 and the bean as obj, or with arg1 1 on failure.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65593, 65709, 0));
                if (message.arg1 == 0) {
                    MicrophoneVolumeBean bean = bundle.getParcelable("success_msg");
                    if (bean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65709, 0, 0, bean));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65709, 1, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_sound_configuration_information));
                    }
                } else {
                    // If error_msg is absent the toast is skipped, but the failure message is
                    // still posted.
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), entity);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65709, 1, 0));
                }
                break;
            case 65710:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, 65593, 65710, 0));
                // A write counts as done only when arg1 is 0 and the reply's result is 0. The
                // toast is shown before 65710 is echoed with the reply's arg1 and arg2. A nonzero
                // result shows only the failure toast.
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetSoundFragment", Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // error_msg may be a String, which is shown as-is; otherwise it is cast to
                    // AliyunIoTResponse.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        String str = (String) object;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), str);
                    } else {
                        AliyunIoTResponse entity = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), entity);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * No fields are held, so nothing needs clearing.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

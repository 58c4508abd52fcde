package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设备设置页（DeviceSetFragment2）控制器：磁盘请求沿用 DiskInfoNewFragmentPersenter，
 * 另有网卡信息（65656 网卡列表，65588 网卡信息，交给页面为 65589）、推送设置（65611 取，交给页面为 65612；65613 设）与子设备刷新
 */
public class DeviceSetFragment2Persenter extends DiskInfoNewFragmentPersenter {

    public void getNetCardCollection(String iotId) {
        DeviceListController.getInstance().aliyunService(65656, iotId, "NetCardCollection", null, this);
        MessageToView(Message.obtain(null, 65592, 65656, 0));
    }

    public void getNetCardInfo(String iotId) {
        DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", null, this);
        MessageToView(Message.obtain(null, 65592, 65588, 0));
    }

    public void getNetCardInfo(String ifName, String iotId) {
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("IfNo", ifName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", transControlJs, this);
        MessageToView(Message.obtain(null, 65592, 65588, 0));
    }

    public void getPushSet(String iotId) {
        DeviceListController.getInstance().getPushSet(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65611, 0));
    }

    public void setPushSet(DevicePushSetBean bean) {
        DeviceListController.getInstance().setPushSet(bean, this);
        MessageToView(Message.obtain(null, 65592, 65613, 0));
    }

    public void getChildDevice(DeviceInfoBean info) {
        DeviceListController.getInstance().getChildDevice(info);
    }

    @Override
    public void CallBack(Message message) {
        switch (message.what) {
            case 65656: {//网卡列表
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    NetCardCollectionBean bean = ((ParcelablePoolObject) message.obj).getData().getParcelable("success_msg");
                    if (bean != null && bean.getNetCards() != null && bean.getNetCards().size() > 0) {
                        MessageToView(Message.obtain(null, 65656, 0, 0, bean));
                    }
                } else {
                    showError(message);
                }
                break;
            }
            case 65588: {//网卡信息
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    NetCardInfoBean bean = ((ParcelablePoolObject) message.obj).getData().getParcelable("success_msg");
                    if (bean != null) {
                        MessageToView(Message.obtain(null, 65589, 0, 0, bean));
                    }
                } else {
                    showError(message);
                }
                break;
            }
            case 65611: {//推送设置
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
                if (message.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    Map<String, PushSetBean> stringPushSetBeanMap = new LinkedHashMap<>();
                    JsonElement jsonElement = new JsonParser().parse(aliyunIoTResponse.getData());
                    if (jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        for (JsonElement item : jsonArray) {
                            PushSetBean pushSetBean = new Gson().fromJson(item, PushSetBean.class);
                            stringPushSetBeanMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }
                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setPown(stringPushSetBeanMap);
                    devicePushSetBean.setChannelIotid((String) aliyunIoTRequest.getParams().get("iotId"));
                    MessageToView(Message.obtain(null, 65612, devicePushSetBean));
                } else {
                    showError(message);
                }
                break;
            }
            case 65613: {//推送设置保存，每个事件一次回复
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                } else {
                    showError(message);
                }
                break;
            }
            default:
                super.CallBack(message);
                break;
        }
    }

    private void showError(Message message) {
        AliyunIoTResponse aliyunIoTResponse = ((ParcelablePoolObject) message.obj).getData().getParcelable("error_msg");
        if (aliyunIoTResponse != null) {
            ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
        }
    }
}

/*
 * Presenter for the device settings page. Each request method starts a cloud call through
 * DeviceListController or Model with itself as the callback, then sends 65592 to the page with the
 * request code in arg1. CallBack answers each handled code by first sending 65593 with that code,
 * then either decoding success_msg or showing an error toast, and passes other codes to
 * DiskInfoNewFragmentPersenter. Some replies update shared state as well as the page. The ability
 * bean is kept here, and properties, thresholds and nicknames are written into
 * DeviceListController's records, with thresholds also sent to Card4GController.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设备设置页（DeviceSetFragment2）控制器：磁盘请求沿用 DiskInfoNewFragmentPersenter，
 * 另有网卡信息（65656 网卡列表，65588 网卡信息，交给页面为 65589）、推送设置（65611 取，交给页面为 65612；65613 设）与子设备刷新，
 * 基本信息能力集（65583）、设备属性（65568，交给页面为 65585 带设备 id）、流量阈值（65688）和设备改名（65545）
 */
public class DeviceSetFragment2Persenter extends DiskInfoNewFragmentPersenter {

    /**
     * Null until the first successful 65583 reply; a failed reply keeps the earlier value.
     */
    private BaseInfoAbilityBean mBaseInfoAbilityBean;

    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return mBaseInfoAbilityBean;
    }

    /**
     * 获取设备基本信息能力集
     */
    public void getDeviceBaseInfoAbility(String iotId) {
        DeviceListController.getInstance().aliyunService(65583, iotId, "BaseInfoAbility", null, this);
        MessageToView(Message.obtain(null, 65592, 65583, 0));
    }

    /**
     * 获取设备属性，存入 DeviceListController 后以 65585（obj 为设备 id）交给页面
     */
    public void getDeviceProperty(String iotId) {
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * 设置流量阈值（MB）
     */
    public void setFlowThreshold(String iotId, int threshold) {
        // The request is built here rather than in a controller. CallBack 65688 reads iotId and
        // TrafficThreshold back from the reply bundle's AliyunIoTRequest, so the keys set here and
        // read there must match.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/set");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        Map<String, Object> items = new HashMap<>();
        // Stored boxed as an Integer, which the reply handler casts back to Integer.
        items.put("TrafficThreshold", threshold);
        request.getParams().put("items", items);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65688, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        MessageToView(Message.obtain(null, 65592, 65688, 0));
    }

    /**
     * 修改设备昵称
     */
    public void editDeviceName(String iotId, String nickName) {
        DeviceListController.getInstance().editDeviceName(iotId, nickName, this);
        MessageToView(Message.obtain(null, 65592, 65545, 0));
    }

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
        // Sends {"IfNo": ifName} as the service parameters. The reply uses 65588 like the
        // one-argument form, so the page cannot tell the two apart by code.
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
        // This presenter is not passed as the callback here, so this call produces no reply
        // through CallBack.
        DeviceListController.getInstance().getChildDevice(info);
    }

    /**
     * 设置视频遮挡区域（frmVideoHidePara 透传写），结果 1048850
     */
    public void setVideohide(String iotId, String payload) {
        // Builds the transparent-control envelope: TransType 1, Opt 0, TransUrl frmVideoHidePara
        // and PayloadType 0, followed by the payload and its length.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", "frmVideoHidePara");
            jsonObject.put("PayloadType", 0);
            // PayloadLen is the payload's char count from String.length(), so "abc" gives 3.
            jsonObject.put("PayloadLen", payload.length());
            jsonObject.put("Payload", payload);
            // The request and the 65592 message go out only if every put succeeded; a
            // JSONException skips both.
            DeviceListController.getInstance().aliyunService(1048850, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 1048850, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // The switch keys on message.what, the code given when the request started. arg1 0 means
        // success and anything else means failure.
        switch (message.what) {
            case 65583: {//基本信息能力集
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // The bean is stored before the page is notified. The 65583 message carries no
                    // object, so the page reads the bean through getBaseInfoAbilityBean.
                    mBaseInfoAbilityBean = ((ParcelablePoolObject) message.obj).getData().getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65583, 0, 0));
                } else {
                    showError(message);
                }
                break;
            }
            case 65568: {//设备属性
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    // The device id comes from the request echoed in the reply bundle, not from
                    // the response.
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    // With a null response or null data, the page gets only 65593.
                    if (response != null && response.getData() != null) {
                        AliyunDevicePropertyBean bean = new Gson().fromJson(response.getData(), AliyunDevicePropertyBean.class);
                        DevicePropertyBean propertyBean = new DevicePropertyBean();
                        propertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(bean);
                        DeviceListController.getInstance().updataDeviceProperty(propertyBean, iotId);
                        // Message.obtain with an object sets obj to the id and leaves arg1 and
                        // arg2 at 0.
                        MessageToView(Message.obtain(null, 65585, iotId));
                    }
                } else {
                    showError(message);
                }
                break;
            }
            case 65688: {//流量阈值
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
                if (message.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    // Reads the threshold sent by setFlowThreshold back out of the request's items
                    // map.
                    int threshold = (Integer) ((Map) request.getParams().get("items")).get("TrafficThreshold");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // The local record and Card4GController are updated only for a known device
                    // that has a property bean, but 65688 reaches the page either way.
                    if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null) {
                        deviceInfoBean.getmDevicePropertyBean().setTrafficThreshold(threshold);
                        Card4GController.getInstance().updataThreshold(iotId, threshold);
                    }
                    MessageToView(Message.obtain(null, 65688, 0, 0));
                } else {
                    showError(message);
                }
                break;
            }
            case 65545: {//修改设备别名
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
                if (message.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean((String) request.getParams().get("iotId"));
                    if (deviceInfoBean != null) {
                        // Takes the new name from the request's nickName parameter, so the
                        // controller must put that key.
                        deviceInfoBean.setDeviceNickName((String) request.getParams().get("nickName"));
                    }
                    // The success toast runs before the page gets 65545; a failed reply sends no
                    // 65545.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_device_nickname_success));
                    MessageToView(Message.obtain(null, 65545, 0, 0));
                } else {
                    // Unlike showError, this branch also shows a plain String error. Other types
                    // show nothing.
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) errorMsg);
                    } else if (errorMsg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), (AliyunIoTResponse) errorMsg);
                    }
                }
                break;
            }
            case 65656: {//网卡列表
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    NetCardCollectionBean bean = ((ParcelablePoolObject) message.obj).getData().getParcelable("success_msg");
                    // A null or empty card list sends nothing after 65593.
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
                        // The page receives network card info as 65589, not under the request
                        // code.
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
                    // Keeps the reply's event order. A repeated event name replaces the earlier
                    // entry, so the last one wins.
                    Map<String, PushSetBean> stringPushSetBeanMap = new LinkedHashMap<>();
                    JsonElement jsonElement = new JsonParser().parse(aliyunIoTResponse.getData());
                    // Data that is not an array still sends a DevicePushSetBean, with an empty
                    // map.
                    if (jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        for (JsonElement item : jsonArray) {
                            PushSetBean pushSetBean = new Gson().fromJson(item, PushSetBean.class);
                            stringPushSetBeanMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }
                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setPown(stringPushSetBeanMap);
                    // The channel id is the request's iotId, taken from the echoed bundle.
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
                    // Each reply gives its own toast and its own 65613 to the page, with the
                    // original arg1 and arg2.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                } else {
                    showError(message);
                }
                break;
            }
            case 1048850: {//视频遮挡区域设置，设备的结果码在 ResultBean 中
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                // arg1 0 only means the call went through. The device's own code in ResultBean
                // decides the toast, and a null bean or a nonzero code shows set_failed.
                if (message.arg1 == 0) {
                    ResultBean resultBean = ((ParcelablePoolObject) message.obj).getData().getParcelable("success_msg");
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(
                            resultBean != null && resultBean.getCode() == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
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
        // Bundle.getParcelable returns null when error_msg is missing or is not a Parcelable, such
        // as a String, so those errors show no toast.
        AliyunIoTResponse aliyunIoTResponse = ((ParcelablePoolObject) message.obj).getData().getParcelable("error_msg");
        if (aliyunIoTResponse != null) {
            ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
        }
    }
}

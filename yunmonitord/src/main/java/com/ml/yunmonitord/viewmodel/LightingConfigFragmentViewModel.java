/*
 * Reads and writes a device's lighting settings through two routes and reports the outcomes to
 * "LightingConfigFragment" over the LiveDataBus. One route is the LightConfig service, with code
 * 65641 for reads and 65648 for writes. The other is the TransControlv2 pass-through, where the
 * caller supplies the request code; CallBack handles 20568 as a read reply and 20569 as a set
 * result. Setters and pass-through requests post 65592 with the code when they are sent. CallBack
 * posts 65593 with the code for 65648, 20569 and 20568, then either forwards the result bean or
 * shows a toast.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.WifiLightConfigResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LightingConfigFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what) {
            // A read counts as successful only when arg1 is 0 and the bean is non-null. Both
            // failure paths send the same arg1 1 message with no object and the same toast.
            case 65641: {
                if (msg.arg1 == 0) {//获取到灯光的参数信息
                    LightConfigResultBean lightConfigResultBean = data.getParcelable("success_msg");
                    if (lightConfigResultBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65641, 0, 0, lightConfigResultBean));
                    } else {
                        {//获取失败,
                            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65641, 1, 0));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_light_configuration_information));
                        }
                    }
                } else {//获取参数的时候，错误
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65641, 1, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_light_configuration_information));
                }
                break;
            }
            case 65648: {
                // A set reply gives the fragment only this 65593 notice. The success or error is
                // shown to the user as a toast and is not forwarded.
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {//设置参数成功
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {//设置参数的时候，错误
                    // The error entry may be a String, which is shown as is; any other value is
                    // cast to AliyunIoTResponse and its localized message is shown.
                    Object error_msg = data.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) error_msg);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                }
                break;
            }
            case 20569: {
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {//获取到了需要的数据
                    OSDPayloadBean osdPayloadBean = data.getParcelable("success_msg");
                    // A null Result counts as failure, 0 as success, and any other value, such as
                    // 3, shows set_failed.
                    if (osdPayloadBean != null && osdPayloadBean.getResult() != null) {
                        if (osdPayloadBean.getResult() == 0) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // When the reply bundle holds a non-empty "ailyunServiceRequest" entry, a
                    // generic set_failed toast is shown instead of the error detail.
                    String tag = data.getString("ailyunServiceRequest");
                    if (!TextUtils.isEmpty(tag)) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    } else {
                        Object error_msg = data.get("error_msg");
                        if (error_msg instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) error_msg);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        }
                    }
                }
                break;
            }

            // Mirrors the 65641 read, except that the 65593 notice is sent first because
            // getWifiLightConfig posted a 65592 for this code.
            case 20568: {
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {//获取到到信息
                    WifiLightConfigResultBean wifiLightConfigResultBean = data.getParcelable("success_msg");
                    if (wifiLightConfigResultBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 20568, 0, 0, wifiLightConfigResultBean));
                    } else {
                        {//获取失败,
                            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 20568, 1, 0));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_light_configuration_information));
                        }
                    }
                } else {//获取参数的时候，错误
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 20568, 1, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_light_configuration_information));
                }
                break;
            }

        }
    }

    //获取灯光的参数
    public void lightConfig(String iotId, int method) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The caller's method value selects the LightConfig operation. No 65592 notice is
            // posted for reads, and the 65641 case posts no 65593.
            jsonObject.put("Method", method);
            DeviceListController.getInstance().aliyunService(65641, iotId, "LightConfig", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * DayNightMode is serialized with Gson (its field names, DayStart etc., as the device reports them)
     * and parsed back into an org.json object. This makes it nest as an object, not as a quoted string.
     */
    public void LightConfigSet(String iotId, int method,String lightType,int icrLightMode,int light_level,LightConfigResultBean.DayNightMode dayNightMode ) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", method);
            jsonObject.put("LightType",lightType);
            jsonObject.put("IcrLightMode",icrLightMode);
            // The caller's light_level is sent under the IcrLightAue key.
            jsonObject.put("IcrLightAue",light_level);
            // If dayNightMode is null, Gson yields the text "null", which the JSONObject
            // constructor rejects. The exception is caught, so no request is sent and no start
            // notice is posted.
            jsonObject.put("DayNightMode",new JSONObject(new Gson().toJson(dayNightMode)));
            DeviceListController.getInstance().aliyunService(65648, iotId, "LightConfig", jsonObject, this);
            //发送正在设置的通知
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65592, 65648, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The caller's what is used both as the request code and in the start notice. Only replies
     * under 20568 or 20569 have a CallBack case; any other code does nothing when its reply
     * arrives.
     */
    public void getWifiLightConfig(String iotId, String transUrl, String payLoadUrl, int payLoadLen,int what) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payLoadLen);
            jsonObject.put("Payload", payLoadUrl);
            DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setWifiLightConfig(String iotId, String transUrl, String payLoadUrl, int payLoadLen,int what) {
        try {
            // payLoadUrl must be the full request body as JSON object text. If it does not parse,
            // the exception is caught and neither the request nor the start notice goes out.
            JSONObject jsonObject = new JSONObject(payLoadUrl);
            DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", jsonObject, this);
            //发送正在设置的通知
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65592, what, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There are no fields to reset when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

/*
 * Builds JSON parameter objects for device service calls, sends them through
 * DeviceListController.aliyunService with this presenter as the result callback, and turns each
 * asynchronous result into view messages or toasts. The request methods all follow one pattern:
 * fill a fresh JSONObject with fixed fields plus caller values, then dispatch it under a request
 * code. The electric-vehicle methods also send a 65592 message to the view that carries that code.
 * CallBack later receives the result with the same code in msg.what, where arg1 0 means success.
 * Most branches first send 65593 with the code so the view can close the matching 65592, then
 * forward success_msg or an error text. No state is kept between calls.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VoiceAlarmLinkBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields. Every request builds new objects, and every result is handled from the incoming
 * Message alone, so calls in flight do not depend on one another.
 */
public class ElectricVehicleConfigfragmentPresenter extends BaseFragmentPersenter implements HttpResultCallBack{

    /**
     * The lifecycle hooks here are empty because the presenter holds nothing to set up, resume or
     * release.
     */
    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }


    /*获取智能电动车*/
    public void getDeviceEbike(String iotId, String transUrl, String payload, int payloadLen){
        // The get and set variants differ only in Opt, which is 1 here and 0 in setDeviceEbike.
        // TransType and PayloadType are fixed, and transUrl, payload and payloadLen are put in as
        // given, with payloadLen not derived from payload here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // 65799 becomes msg.what in CallBack. There it falls into the generic group, which
            // forwards success_msg to the view under the same code.
            DeviceListController.getInstance().aliyunService(65799, iotId, "TransControlv2", jsonObject, this);
            // arg1 carries the request code so the view can pair this 65592 notice with the 65593
            // notice that CallBack sends when the result arrives.
            MessageToView(Message.obtain(null, 65592, 65799, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*设置智能电动车*/
    public void setDeviceEbike(String iotId, String transUrl, String payload, int payloadLen){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            // Opt 0 is what separates this set request from getDeviceEbike's Opt 1. The other
            // fields are built the same way.
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // 65800 has its own branch in CallBack. On success it toasts the electric-vehicle
            // prefix plus the success text, instead of forwarding the response body.
            DeviceListController.getInstance().aliyunService(65800, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65800, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取智能电动车联动配置*/
    public void getDeviceEbikeLink(String iotId, String transUrl, String payload, int payloadLen){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // Logs the complete request JSON, payload included, before it is dispatched.
            Log.e("wy", "==getDeviceEbikeLink="+jsonObject.toString());
            // 65801 lands in the same generic CallBack group as 65799, so the view receives the
            // raw success_msg under 65801.
            DeviceListController.getInstance().aliyunService(65801, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65801, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*设置智能电动车联动配置*/
    public void setDeviceEbikeLink(String iotId, String transUrl, String payload, int payloadLen){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            // 65808 shares a CallBack branch with 65796 and 65921. That branch passes a ready-made
            // success or failure string to the view in obj and shows no toast.
            DeviceListController.getInstance().aliyunService(65808, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65808, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取AI语音提示*/
    public void getAIVoiceConfig(String iotId, int requestCode){
        // Method is 1 here and 2 in setAIVoiceConfig, and Dev and Channel are both fixed at 1.
        // Unlike the vehicle methods, the request code comes from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", 1);
            Log.e("wy", "==getAIVoiceConfig="+jsonObject.toString());
            // No 65592 notice is sent here. What the view receives depends entirely on how
            // CallBack handles the caller's requestCode, and codes it does not list reach the
            // default branch and are dropped.
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*设置AI语音提示*/
    public void setAIVoiceConfig(String iotId, int requestCode, String resList){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 2);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", 1);
            // JSONObject.put with a String stores resList as a JSON string value, so a serialized
            // list arrives quoted rather than as a nested array.
            jsonObject.put("ResList", resList);
            Log.e("wy", "==setAIVoiceConfig="+jsonObject.toString());
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every service result for requests made with this callback. msg.what is the request
     * code, arg1 0 marks success, and obj wraps a Bundle holding success_msg or error_msg, plus
     * for some codes the original request.
     */
    @Override
    public void CallBack(Message msg) {
        // Each branch reads mBundle, so obj is cast up front on the assumption that every incoming
        // message carries a ParcelablePoolObject.
        ParcelablePoolObject mParcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle mBundle = mParcelablePoolObject.getData();
        switch (msg.what){
            // Property read: the response data is parsed with Gson into AliyunDevicePropertyBean,
            // converted to DevicePropertyBean, cached in DeviceListController, and only then
            // forwarded. Empty data and a failed call both send 65568 with arg1 1 and no object.
            // No 65593 notice is sent for this code.
            case 65568:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = mBundle.getParcelable("success_msg");
                    String data = response.getData();
                    if (!TextUtils.isEmpty(data)) {
                        AliyunDevicePropertyBean bean = new Gson().fromJson(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean propertyBean = new DevicePropertyBean();
                        propertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(bean);
                        // The device id comes from the original request's params, not from the
                        // response, so the cache update targets the device that was asked about.
                        String iotId = (String) ((AliyunIoTRequest) mBundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                        // The cache is updated before the view is notified, so a view that reads
                        // from DeviceListController on receipt already sees the new values.
                        DeviceListController.getInstance().updataDeviceProperty(propertyBean, iotId);
                        MessageToView(Message.obtain(null, 65568, 0, 0, propertyBean));
                    }else {
                        MessageToView(Message.obtain(null, 65568, 1, 0));
                    }
                } else {
                    MessageToView(Message.obtain(null, 65568, 1, 0));
                }
                break;
            // On success the response is forwarded untouched. On failure only a toast appears, and
            // the view gets just the 65593 notice.
            case 65685:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65685, 0, 0, mBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // Threshold update: on success the new value is read back from the request's items map
            // under TrafficThreshold, not from the response. For example, items {TrafficThreshold:
            // 500} sets 500 on the cached property bean and in Card4GController.
            case 65688:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = mBundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    int threshold = (Integer) ((Map) request.getParams().get("items")).get("TrafficThreshold");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // The cached copies are updated only when the device and its property bean are
                    // both known. The view still receives 65688 with arg1 0 either way.
                    if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null){
                        deviceInfoBean.getmDevicePropertyBean().setTrafficThreshold(threshold);
                        Card4GController.getInstance().updataThreshold(iotId, threshold);
                    }
                    MessageToView(Message.obtain(null, 65688, 0, 0));
                } else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // For this code only failures are surfaced, as a toast. Success sends nothing, not
            // even a 65593 notice.
            case 1048659:
                if (msg.arg1 != 0) {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // A transport success still counts as failed here unless success_msg is a ResultBean
            // with code 0. A missing bean or a nonzero code shows the set_failed text.
            case 1048713:
            case 1048720:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    ResultBean resultBean = mBundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                }else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // Generic pass-through group: on success the view gets success_msg under the same
            // code. On failure error_msg may be a String or an AliyunIoTResponse, so it is read
            // with Bundle.get and the type is checked before its text is toasted.
            case 65792:
            case 65794:
            case 65795:
            case 65799:
            case 65801:
            case 65809:
            case 65810:
            case 65920:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    MessageToView(Message.obtain(null, msg.what, 0, 0,
                            mBundle.getParcelable("success_msg")));
                }else {
                    // Bundle.get is used instead of getParcelable because error_msg is not always
                    // a Parcelable, as the String case shows.
                    Object object = mBundle.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                }
                break;
            // Success requires a PersonResultBean with result code 0. Then a prefixed success
            // toast appears and the view gets the code with arg1 0 and no object. Any other result
            // code ends silently after the 65593 notice.
            case 65793:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    PersonResultBean resultBean = mBundle.getParcelable("success_msg");
                    Log.e("wy", "======getStatusCode==="+(resultBean != null ? resultBean.getResultCode() : null));
                    if (resultBean != null && resultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) +
                                        MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0));
                    }
                }else {
                    // The failure toast has the form prefix, failed text, then the reason in
                    // parentheses, where the reason is either the String itself or the response's
                    // localized message.
                    Object object = mBundle.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                        + "(" + (String)object +")");
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                        + "(" + ((AliyunIoTResponse)object).getLocalizedMsg() +")");
                    }
                }
                break;
            // No toasts here: the view receives the text to show in obj. Success sends the
            // SET_SUCCESS string only when the result code is 0. Failure sends set_failed with the
            // reason appended directly, and passes through the original nonzero arg1.
            case 65796:
            case 65808:
            case 65921:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    PersonResultBean resultBean = mBundle.getParcelable("success_msg");
                    Log.e("wy", "======getStatusCode==="+(resultBean != null ? resultBean.getResultCode() : null));
                    if (resultBean != null && resultBean.getResultCode() == 0) {
                        String success = MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0,success));
                    }
                }else {
                    Object object = mBundle.get("error_msg");
                    // Both branches below overwrite this empty default, so the view always
                    // receives a non-empty failure prefix.
                    String failed = "";
                    if (object instanceof String){
                        failed = MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                + (String)object;
                    }else {
                        failed = MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                + ((AliyunIoTResponse)object).getLocalizedMsg();
                    }
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, failed));
                }
                break;
            // Mirrors 65793 for setDeviceEbike's request code, using the electric-vehicle label as
            // the toast prefix.
            case 65800:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    PersonResultBean resultBean = mBundle.getParcelable("success_msg");
                    Log.e("wy", "======SET_EBIKE_CONFIG==="+(resultBean != null ? resultBean.getResultCode() : null));
                    if (resultBean != null && resultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.electrocar) +
                                        MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        // The view is told of success only after the result code check passes.
                        // Arg1 is 0 here and no object is attached.
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0));
                    }
                }else {
                    Object object = mBundle.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.electrocar) + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                        + "(" + (String)object +")");
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.electrocar) + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                        + "(" + ((AliyunIoTResponse)object).getLocalizedMsg() +")");
                    }
                }
                break;
            // Same pass-through as the generic group, but on failure the error object is also
            // logged as JSON before the toast.
            case 65859:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    MessageToView(Message.obtain(null, 65859, 0, 0,
                            mBundle.getParcelable("success_msg")));
                }else {
                    Object object = mBundle.get("error_msg");
                    Log.e("wy", "GET_DEVICE_VOICE===="+new Gson().toJson(object));
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                }
                break;
            // Unlike the similar 1048713 branch, a success reply with a missing bean or nonzero
            // code toasts the http_error_code_1001 string rather than set_failed.
            case 65860:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    ResultBean resultBean = mBundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                    }
                }else {
                    Object object = mBundle.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                }
                break;
            // No 65593 notice is sent for this code. Failure is forwarded with arg1 1 and the bare
            // reason text, so the view decides how to show it.
            case 65922:
                if (msg.arg1 == 0){
                    MessageToView(Message.obtain(null, msg.what, 0, 0,
                            mBundle.getParcelable("success_msg")));
                }else {
                    Object object = mBundle.get("error_msg");
                    String failed = "";
                    if (object instanceof String){
                        failed = (String)object;
                    }else {
                        failed = ((AliyunIoTResponse)object).getLocalizedMsg();
                    }
                    MessageToView(Message.obtain(null, msg.what, 1, 0, failed));
                }
                break;
            // A nonzero result code on success is silent. An AliyunIoTResponse error goes through
            // showToastAliyunError rather than its localized message.
            case 65923:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    ResultBean resultBean = mBundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    }
                }else {
                    Object object = mBundle.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), ((AliyunIoTResponse)object));
                    }
                }
                break;
            // Success needs a VoiceAlarmLinkBean with result code 0 before the object is
            // forwarded. Otherwise the 65593 notice carries 65927, not this code, and a failure
            // toast is shown. Transport failure forwards arg1 1 with the reason text and sends no
            // 65593.
            case 65924:
                if (msg.arg1 == 0){
                    VoiceAlarmLinkBean resultBean = mBundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getResultcode() == 0) {
                        // This reads the same key again, so the forwarded object is the bean just
                        // checked.
                        MessageToView(Message.obtain(null, msg.what, 0, 0, mBundle.getParcelable("success_msg")));
                    }else {
                        MessageToView(Message.obtain(null, 65593, 65927, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.voice_string29)
                                        +  MyApplication.getResourcesContext().getResources().getString(R.string.failed));
                    }
                }else {
                    Object object = mBundle.get("error_msg");
                    String failed = "";
                    if (object instanceof String){
                        failed = (String)object;
                    }else {
                        failed = ((AliyunIoTResponse)object).getLocalizedMsg();
                    }
                    MessageToView(Message.obtain(null, msg.what, 1, 0, failed));
                }
                break;
            case 65925:
                // 从请求参数中取出 DetectLinkType
                String jsonStr = mBundle.getString("ailyunServiceRequest");
                // Stays 0 when no request JSON was stored, when DetectLinkType is absent (optInt
                // defaults to 0), or when parsing throws.
                int detectLinkType = 0;
                if (!TextUtils.isEmpty(jsonStr)){
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String payload = jsonObject.getString("Payload");
                        JSONObject jsonObject1 = new JSONObject(payload);
                        JSONObject retJson = jsonObject1.getJSONObject("Data");
                        detectLinkType = retJson.optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType = 0;
                    }
                }
                Log.e("wy", "=detectLinkType=="+detectLinkType);
                // The 65593 notice is sent whether or not the link type could be read.
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    PersonResultBean resultBean = mBundle.getParcelable("success_msg");
                    Log.e("wy", "======getStatusCode==="+(resultBean != null ? resultBean.getResultCode() : null));
                    String success = "";
                    // The success string stays empty when the bean is missing or its code is
                    // nonzero, but the message is still sent with arg1 0. The view can tell these
                    // cases apart only by that empty text.
                    if (resultBean != null && resultBean.getResultCode() == 0) {
                        success = MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                    }
                    // arg2 carries the link type read from the request, so the view knows which
                    // link setting the result belongs to.
                    MessageToView(Message.obtain(null, msg.what, 0, detectLinkType, success));
                }else {
                    Object object = mBundle.get("error_msg");
                    String failed = "";
                    if (object instanceof String){
                        failed = MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                + "(" + (String) object +")";
                    }else {
                        failed = MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                                + "(" + ((AliyunIoTResponse)object).getLocalizedMsg() +")";
                    }
                    // Failure always sends arg1 1, whatever the incoming arg1 was, with the link
                    // type in arg2 and the text as set_failed plus the reason in parentheses.
                    MessageToView(Message.obtain(null, msg.what, 1, detectLinkType, failed));
                }
                break;
            // Uses the same two-level extraction of DetectLinkType as 65925, but forwards the raw
            // success_msg, sends no 65593 notice, and gives the failure reason without a prefix.
            case 65926:
                String jsonStr1 = mBundle.getString("ailyunServiceRequest");
                int detectLinkType1 = 0;
                if (!TextUtils.isEmpty(jsonStr1)){
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr1);
                        String payload = jsonObject.getString("Payload");
                        JSONObject jsonObject1 = new JSONObject(payload);
                        JSONObject retJson = jsonObject1.getJSONObject("Data");
                        detectLinkType1 = retJson.optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType1 = 0;
                    }
                }
                Log.e("wy", "=detectLinkType=="+detectLinkType1);
                if (msg.arg1 == 0){
                    MessageToView(Message.obtain(null, msg.what, 0, detectLinkType1,
                            mBundle.getParcelable("success_msg")));
                }else {
                    Object object = mBundle.get("error_msg");
                    String failed = "";
                    if (object instanceof String){
                        failed = (String) object;
                    }else {
                        failed = ((AliyunIoTResponse)object).getLocalizedMsg();
                    }
                    MessageToView(Message.obtain(null, msg.what, 1, detectLinkType1, failed));
                }
                break;
            // On failure this group expects error_msg to be an AliyunIoTResponse. It reads it with
            // getParcelable and toasts only when that returns a value.
            case 66308:
            case 66309:
            case 1048849:
            case 1048851:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, 0, 0,
                            mBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // No 65593 notice is sent. The failure toast shows the response's localized message
            // instead of going through showToastAliyunError.
            case 66310:
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 66310, 0, 0,
                            mBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                    }
                }
                break;
            // Only the alarm switch value is taken from the parsed property data and forwarded,
            // boxed as an Integer. When the data is empty the view gets only the 65593 notice.
            case 1048661:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = mBundle.getParcelable("success_msg");
                    String data = response.getData();
                    if (!TextUtils.isEmpty(data)) {
                        AliyunDevicePropertyBean bean = new Gson().fromJson(data, AliyunDevicePropertyBean.class);
                        MessageToView(Message.obtain(null, 1048661, 0, 0, Integer.valueOf(bean.getAlarmSwitch().getValue())));
                    }
                } else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // Any transport success toasts SET_SUCCESS without looking at success_msg.
            case 1048662:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                }else {
                    Object object = mBundle.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), ((AliyunIoTResponse)object));
                    }
                }
                break;
            // Uses the same result-code check as 1048713, but on failure reads error_msg only as
            // an AliyunIoTResponse.
            case 1048850:
            case 1048852:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    ResultBean resultBean = mBundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                }else {
                    AliyunIoTResponse response = mBundle.getParcelable("error_msg");
                    if (null != response) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            // Codes not listed above, including any requestCode the AI voice methods may be given
            // that is missing here, are dropped with no view message.
            default:break;
        }
    }

}

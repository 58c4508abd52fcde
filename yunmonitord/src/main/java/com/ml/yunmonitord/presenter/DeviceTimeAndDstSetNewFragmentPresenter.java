/*
 * Sends time and summer-time configuration requests for one device through the Aliyun service of
 * DeviceListController and routes each reply back to the fragment's view. Every request method
 * passes its request code both to aliyunService and to the view, as arg1 of a 65592 message.
 * CallBack echoes that code as arg1 of a 65593 message before it handles the reply, so the two
 * messages bracket each request. The read methods build a payload holding only a Method field,
 * while the write methods take a payload prepared by the caller.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTimeAndDstSetNewFragmentPresenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * Builds the payload {"Method": method} and requests "TimeConfig" under code 65590; CallBack
     * forwards the TimeSetBean from the reply unless arg2 is 2.
     */
    public void getTimeSet(String iotId, int method) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("Method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", payloadJson, this);
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }

    /**
     * Same shape as getTimeSet, but for "SummerTimeConfig" under code 65649; a successful reply
     * whose arg2 is not 2 carries a DaylightSavingTimeBean.
     */
    public void getDaylightSavingTime(String iotId, int method) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("Method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", payloadJson, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }


    /**
     * Uses the same code 65649 as the read, so CallBack tells a write reply from a read reply only
     * by the reply's arg2.
     */
    public void setDaylightSavingTime(String iotId, JSONObject payloadJson) {
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", payloadJson, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }


    /**
     * Logs the payload, then writes under 65590, the same code as getTimeSet, so the reply goes
     * through the arg2 branch in CallBack.
     */
    public void setTimeBean(String iotId, JSONObject payloadJson) {
        Log.e("parseTime", "parseTime=" + payloadJson.toString());
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", payloadJson, this);
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }

    /**
     * Uses its own code 20557, whose successful reply always takes the set path (bus message,
     * toast, forward), whatever its arg2.
     */
    public void setTimeBean2(String iotId, JSONObject payloadJson) {
        DeviceListController.getInstance().aliyunService(20557, iotId, "TimeConfig", payloadJson, this);
        MessageToView(Message.obtain(null, 65592, 20557, 0));
    }


    @Override
    public void CallBack(Message message) {
        // message.obj is cast to ParcelablePoolObject for every code, including codes that only
        // reach default.
        Bundle mData = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 20557:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // Notifies the "DeviceListPersenter" bus subscriber with 69641 before it shows
                    // the toast and forwards the original what, arg1 and arg2 to the view.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListPersenter", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                    MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65590:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    TimeSetBean resultBean = mData.getParcelable("success_msg");
                    // An arg2 of 2 takes the set path. Any other value forwards the TimeSetBean as
                    // obj with arg1 and arg2 zero, and that bean is null if the bundle has no
                    // "success_msg".
                    if (message.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListPersenter", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                        MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        MessageToView(Message.obtain(null, 65590, 0, 0, resultBean));
                    }
                } else {
                    // A failed reply without an "error_msg" parcel produces nothing beyond the
                    // 65593 message already sent.
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65649:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    DaylightSavingTimeBean mDaylightSavingTimeBean = mData.getParcelable("success_msg");
                    // Mirrors the 65590 branch, except that the success toast uses
                    // R.string.SET_SUCCESS.
                    if (message.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListPersenter", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        MessageToView(Message.obtain(null, 65649, 0, 0, mDaylightSavingTimeBean));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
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
}

/*
 * Loads and saves a device's per-event push settings through DeviceListController and passes the
 * results to whatever listens on the "PushConfigFragment" bus channel. Both request methods start
 * the controller call with this object as the callback, then post a 65592 message whose arg1 is
 * the request code. CallBack answers each reply with a matching 65593 message carrying the same
 * code, then handles success or failure. A successful read turns the response's JSON array into a
 * DevicePushSetBean keyed by event name; a failed read or write shows an Aliyun error toast.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushConfigFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * The controller reply comes back to CallBack under code 65611, the same code posted here as
     * arg1.
     */
    public void getPushSet(String deviceId) {

        DeviceListController.getInstance().getPushSet(deviceId,this);
        LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment",
                Message.obtain(null, 65592, 65611, 0));
    }

    /**
     * The reply is handled in CallBack under code 65613; devicePushSetBean is passed through to
     * the controller unchanged.
     */
    public void setPushSet(String deviceId,DevicePushSetBean devicePushSetBean) {

        DeviceListController.getInstance().setPushSet(devicePushSetBean,deviceId,this);
        LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment",
                Message.obtain(null, 65592, 65613, 0));
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {


        // Every reply carries a ParcelablePoolObject in msg.obj, and its Bundle holds the
        // "success_msg", "error_msg" and "AliyunIoTRequest" entries read below.
        Bundle bundle = ((ParcelablePoolObject)msg.obj).getData();


        switch (msg.what){
            case 65611:
                // Sent before the result is checked, so the 65611 from getPushSet gets its 65593
                // counterpart whether the read succeeded or failed.
                LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                // An arg1 of 0 marks success; any other value takes the error branch.
                if(msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");

                    String json = aliyunIoTResponse.getData();

                    Gson gson = new Gson();

                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(json);

                    // LinkedHashMap keeps the event order of the JSON array, so the fragment sees
                    // events in the order the server sent them.
                    Map<String , PushSetBean> stringPushSetBeanMap = new LinkedHashMap<>();

                    // If the data is not a JSON array, the map stays empty and an empty
                    // DevicePushSetBean is still sent below.
                    if(jsonElement.isJsonArray()) {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();

                        for(JsonElement jsonElement_item : jsonArray){
                            PushSetBean pushSetBean = gson.fromJson(jsonElement_item , PushSetBean.class);
                            // A repeated event name replaces the earlier bean but keeps its first
                            // position; for example, names a, b, a give two entries, a (the second
                            // bean) then b.
                            stringPushSetBeanMap.put(pushSetBean.getEventName(),pushSetBean);
                        }
                    }

                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setPown(stringPushSetBeanMap);

                    // This uses what=65612 with the bean as obj, unlike the arg-only progress
                    // messages.
                    LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment",
                           Message.obtain(null, 65612, devicePushSetBean));
                }
                else
                {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse != null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;

            case 65613:

                LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                // Only on success is the original 65613 code with its arg1 and arg2 forwarded,
                // after the success toast, so the fragment learns the save went through.
                if(msg.arg1 == 0) {
                    ToastUtils.getToastUtils()
                            .showToast(MyApplication.getInstance(),
                             MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    LiveDataBusController.getInstance().sendBusMessage("PushConfigFragment",
                            Message.obtain(null, msg.what, msg.arg1, msg.arg2));

                }
                else
                {
                    // A missing "error_msg" entry ends with no toast at all; the fragment still
                    // received the 65593 message above.
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse != null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;
            }

    }
}

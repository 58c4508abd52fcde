/*
 * Reads and writes the push event interval of a device through DeviceListController and relays
 * results on the "PushTimeFragment" bus channel. getPushTime and setPushTime start the controller
 * call with this object as the callback and post a 65592 message whose arg1 is the request code
 * (65659 or 65660). CallBack posts the matching 65593 message when either reply returns, then
 * forwards the parsed interval or shows a toast. setDeviceProperty posts no bus message, and for
 * code 1048659 CallBack only reports failures.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTimeFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {


    /**
     * Its reply is handled in CallBack under 65659, where the interval is extracted.
     */
    public void getPushTime(String deviceId) {
        DeviceListController.getInstance().getPushTime(deviceId,this);
        LiveDataBusController.getInstance().sendBusMessage("PushTimeFragment", Message.obtain(null, 65592, 65659, 0));
    }

    /**
     * eventInterval goes to the controller unchanged; the reply is handled under 65660.
     */
    public void setPushTime(String deviceId,int eventInterval) {

        DeviceListController.getInstance().setPushTime(deviceId,eventInterval,this);
        LiveDataBusController.getInstance().sendBusMessage("PushTimeFragment",
                Message.obtain(null, 65592, 65660, 0));
    }

    /**
     * No 65592 message is posted here, so no 65593 pairing is expected for this call.
     */
    public void setDeviceProperty(String deviceId,int eventInterval) {
        DeviceListController.getInstance().setDeviceProperty(deviceId,eventInterval,this);
    }


    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {


        // Each reply's msg.obj is a ParcelablePoolObject whose Bundle carries the response entries
        // read below.
        Bundle bundle = ((ParcelablePoolObject)msg.obj).getData();


        switch (msg.what){
            case 65659:
                // Sent first, so the fragment gets the 65593 message whether the read succeeds or
                // fails.
                LiveDataBusController.getInstance().sendBusMessage("PushTimeFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                // arg1 of 0 is success; other values fall to the error toast.
                if(msg.arg1 == 0) {

                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");

                    String json = aliyunIoTResponse.getData();

                    try {
                        // A missing "eventInterval" key or a non-numeric value throws
                        // JSONException, which is caught below, so no interval reaches the
                        // fragment. getInt also accepts a numeric string, for example "30" becomes
                        // 30.
                        JSONObject jsonObject = new JSONObject(json);
                        int eventInterval = jsonObject.getInt("eventInterval");

                        // Uses what=65659 with the interval boxed as an Integer in obj; data
                        // {"eventInterval":30} arrives as obj Integer 30.
                        LiveDataBusController.getInstance().sendBusMessage("PushTimeFragment",
                                Message.obtain(null, 65659, eventInterval));
                    } catch (JSONException e) {
                        // The failure is only printed; no toast is shown and the fragment still
                        // has only the 65593 message.
                        e.printStackTrace();
                    }
                }
                else
                {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse != null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;

            case 65660:

                LiveDataBusController.getInstance().sendBusMessage("PushTimeFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                // Success only shows a toast; the new interval is not sent back to the fragment.
                if(msg.arg1 == 0) {
                    ToastUtils.getToastUtils()
                            .showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                }
                else
                {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse != null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;

            // This code posts no 65593 message, and success is silent; only a non-zero arg1 with
            // an "error_msg" entry shows a toast.
            case 1048659:
                if(msg.arg1 != 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse != null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;

            }
        }

}

/*
 * Reads and writes a device's alarm switch value through DeviceListController and reports progress
 * and results on the "PushSwitchFragment" bus channel. Each request method posts a 65592 message
 * carrying its request code (1048661 to read, 1048662 to write) right after starting the
 * controller call with this object as the callback. CallBack first posts a matching 65593 message
 * with that code, then on a successful read parses the response into AliyunDevicePropertyBean and
 * forwards the alarm switch value. Both read and write failures are shown as toasts.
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
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

public class PushSwitchFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * The reply comes back to CallBack under code 1048661.
     */
    public void getAlarmSwitchValue(String deviceId) {
        DeviceListController.getInstance().getAlarmSwitchValue(deviceId,this);
        LiveDataBusController.getInstance().sendBusMessage("PushSwitchFragment",
                Message.obtain(null, 65592, 1048661, 0));
    }

    /**
     * alarmSwitchValue is handed to the controller as given; the reply arrives under code 1048662.
     */
    public void setAlarmSwitchValue(String deviceId,int alarmSwitchValue) {

        DeviceListController.getInstance().setAlarmSwitchValue(deviceId,alarmSwitchValue,this);
        LiveDataBusController.getInstance().sendBusMessage("PushSwitchFragment",
                Message.obtain(null, 65592, 1048662, 0));
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {

        // msg.obj is always read as a ParcelablePoolObject, whose Bundle holds the "success_msg"
        // or "error_msg" entry for the reply.
        Bundle bundle = ((ParcelablePoolObject)msg.obj).getData();

        switch (msg.what) {
            case 1048661:
                // Posted before the outcome is checked, so the 65592 sent by the request method is
                // always matched once the reply arrives.
                LiveDataBusController.getInstance().sendBusMessage("PushSwitchFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                // arg1 equal to 0 means the request succeeded.
                if(msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");

                    String json = aliyunIoTResponse.getData();

                    // For empty or null data no value is forwarded, and the fragment gets only the
                    // 65593 message.
                    if(!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = gson.fromJson(json,AliyunDevicePropertyBean.class);

                        // The switch value is read from the nested alarm switch property of the
                        // parsed bean.
                        int alarmSwitch = aliyunDevicePropertyBean.getAlarmSwitch().getValue();

                        // Sent with arg1 and arg2 set to 0 and the value boxed as an Integer in
                        // obj; a read value of 1 arrives as obj Integer 1.
                        LiveDataBusController.getInstance().sendBusMessage("PushSwitchFragment",
                                Message.obtain(null, 1048661, 0, 0, alarmSwitch));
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

            case 1048662:

                LiveDataBusController.getInstance().sendBusMessage("PushSwitchFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                // A successful write shows a toast only; unlike the read, no value is forwarded to
                // the fragment.
                if(msg.arg1 == 0) {
                    ToastUtils.getToastUtils()
                            .showToast(MyApplication.getInstance(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                }
                else
                {
                    // The error may arrive either as plain text or as an Aliyun response
                    Object error_msg = bundle.get("error_msg");
                    // A String is shown word for word; anything else is cast to AliyunIoTResponse
                    // and passed to the Aliyun error toast.
                    if(error_msg instanceof String){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),(String) error_msg);
                    }
                    else
                    {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),(AliyunIoTResponse) error_msg);
                    }
                }

                break;
        }

    }
}

/*
 * Reads and writes the user's device-notice configuration through the Aliyun IoT API and reports
 * the outcome on the NotificationOpenFragment bus channel. getIsOpen and setPushOpen each fill a
 * pooled request bundle and send it through Model under code 20602 or 20603, with this object as
 * the callback. Each then posts a 65592 message carrying that code. CallBack answers each reply
 * with a matching 65593 message first. It then forwards the data on success, or shows an Aliyun
 * error toast on failure.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

public class NotificationOpenFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Each branch posts 65593 before it looks at arg1, so the fragment gets it whether the reply
     * succeeded (arg1 0) or failed.
     */
    @Override
    public void CallBack(Message message){
        Bundle bundle = ((ParcelablePoolObject)message.obj).getData();
        switch (message.what) {
            case 20602:
                LiveDataBusController.getInstance().sendBusMessage("NotificationOpenFragment",Message.obtain(null,65593,20602,0));
                if (message.arg1 == 0){
                    // Expects a successful 20602 reply to hold an AliyunIoTResponse under
                    // success_msg; its raw data string is what gets forwarded.
                    String body = ((AliyunIoTResponse)bundle.getParcelable("success_msg")).getData();
                    // An empty or null body forwards nothing, so the fragment sees only the
                    // earlier 65593 message.
                    if (!TextUtils.isEmpty(body)){
                        LiveDataBusController.getInstance().sendBusMessage("NotificationOpenFragment",Message.obtain(null,20602,0,0,body));
                    }

                }else {
                    // A failed reply without an error_msg parcel ends silently, with no toast.
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);

                }
                break;
            case 20603:
                LiveDataBusController.getInstance().sendBusMessage("NotificationOpenFragment",Message.obtain(null,65593,20603,0));
                if (message.arg1 == 0){
                    // Read back from the reply bundle; setPushOpen stored it there. If it is
                    // empty, even a successful reply shows no toast and forwards nothing.
                    String noticeMode =  bundle.getString("noticeMode");
                    if (!TextUtils.isEmpty(noticeMode)){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_new_alarm_notification_configuration_information_successfully));
                        LiveDataBusController.getInstance().sendBusMessage("NotificationOpenFragment",Message.obtain(null, 20603,0,0,noticeMode));
                    }

                }else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                }
                break;
        }

    }

    /**
     * Builds an HTTPS iotAuth request to the notice-config get path (API 1.0.0) with no params,
     * and stores it in the pooled bundle under the AliyunIoTRequest key.
     */
    public void getIsOpen(){
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();

        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/living/message/device/notice/user/config/get");
        aliyunIoTRequest.setAPIVersion("1.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        bundle.putParcelable("AliyunIoTRequest",aliyunIoTRequest);
        Message msg = Message.obtain(null, 20602,1,0,parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg,this);

        // Posted after the request is handed to Model; CallBack pairs it with a 65593 message
        // carrying the same code 20602.
        LiveDataBusController.getInstance().sendBusMessage("NotificationOpenFragment", Message.obtain(null, 65592,20602,0));
    }

    public void setPushOpen(String  executevalue){
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();

        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/living/message/device/notice/user/config/set");
        aliyunIoTRequest.setAPIVersion("1.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        // The chosen mode goes into the API params and, just below, into the bundle itself.
        aliyunIoTRequest.getParams().put("noticeMode",executevalue);
        bundle.putParcelable("AliyunIoTRequest",aliyunIoTRequest);
        // Kept beside the request so the 20603 branch of CallBack can forward the mode that was
        // set to the fragment.
        bundle.putString("noticeMode",executevalue);

        Message msg = Message.obtain(null, 20603,1,0,parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg,this);


        LiveDataBusController.getInstance().sendBusMessage("NotificationOpenFragment", Message.obtain(null, 65592,20603,0));
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}

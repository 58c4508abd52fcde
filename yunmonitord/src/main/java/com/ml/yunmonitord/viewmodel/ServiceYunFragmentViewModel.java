/*
 * Queries cloud storage info and reads or sets a device's cloud-recording switch, then reports
 * results on the "ServiceYunFragment" bus channel. Each request method takes a pooled
 * ParcelablePoolObject from Model, fills its Bundle with the request, and sends it with this
 * object as the callback. It returns false only if building or sending the request throws.
 * getYunInfo goes through Model.request with a JSON body, while the two switch methods build an
 * AliyunIoTRequest and go through requestAliyun. CallBack matches the request code (20579, 20616,
 * 20617), forwards a bean or a 1/2 switch state, and shows a toast when a switch call fails.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.YunInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceYunFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * A true result means the request was handed to Model, not that it succeeded; the answer
     * arrives later in CallBack under 20579.
     */
    public boolean getYunInfo(String deviceName) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundleSend = parcelablePoolObject.getData();

            JSONObject jsonObject = new JSONObject();
            // The user id comes from UserInfoController's current user; if reading it throws, the
            // catch below returns false.
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("deviceName", deviceName);

            bundleSend.putString("httpRequest", jsonObject.toString());
            // The JSON text travels in the "httpRequest" Bundle entry, with arg1 set to 1 and the
            // pooled object as obj.
            Message message = Message.obtain(null, 20579, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(message, this);
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Builds the switch-read request; its reply is handled in CallBack under 20616.
     */
    public boolean getYunOpen(String iot_id) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundleSend = parcelablePoolObject.getData();

            // 生成请求
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            aliyunIoTRequest.setPath("/vision/customer/record/switch/get");
            aliyunIoTRequest.setAPIVersion("1.0.0");
            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");

            // The device is identified only by its iotId parameter.
            aliyunIoTRequest.getParams().put("iotId", iot_id);

            // The request is stored under "AliyunIoTRequest" in the pooled Bundle.
            bundleSend.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
            // 准备发送数据
            Message message = Message.obtain(null, 20616, 1, 0, parcelablePoolObject);
            Model.peekInstance().requestAliyun(message, this);
        }catch (Exception e){
            return  false;
        }

        return true;

    }

    /**
     * Builds the switch-write request; its reply is handled under 20617.
     */
    public boolean setYunOpen(String iot_id,Boolean open) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundleSend = parcelablePoolObject.getData();

            // 生成请求
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            aliyunIoTRequest.setPath("/vision/customer/record/switch/set");
            aliyunIoTRequest.setAPIVersion("1.0.0");
            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");

            aliyunIoTRequest.getParams().put("iotId", iot_id);
            // The Boolean is stored as given. When the reply arrives, CallBack reads it back from
            // the request to report the new state.
            aliyunIoTRequest.getParams().put("switchOn", open);

            bundleSend.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
            // 准备发送数据
            Message message = Message.obtain(null, 20617, 1, 0, parcelablePoolObject);
            Model.peekInstance().requestAliyun(message, this);
        }catch (Exception e){
            return  false;
        }

        return true;

    }


    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {

        Bundle bundle = ((ParcelablePoolObject)msg.obj).getData();

        switch (msg.what){

            case 20579:
                // Both branches forward 20579 with the original arg1 and arg2; only success
                // attaches the YunInfoBean as obj.
                if (msg.arg1 == 0) {
                    YunInfoBean yunInfoBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ServiceYunFragment",
                            Message.obtain(null, 20579, msg.arg1 , msg.arg2, yunInfoBean));

                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ServiceYunFragment",
                            Message.obtain(null, 20579, msg.arg1, msg.arg2));

                }
                break;

            // Unlike 20617, this case posts no 65593 message.
            case  20616:

                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse)bundle.getParcelable("success_msg");

                    try {
                        JSONObject jsonResponse = new JSONObject(aliyunIoTResponse.getData());

                        // If the data parses but lacks "switchOn", nothing is sent and no toast is
                        // shown.
                        if(jsonResponse.has("switchOn"))
                        {
                            // The state is encoded in arg2 as 1 for on and 2 for off; for example,
                            // switchOn true becomes arg2 1.
                            boolean power = jsonResponse.getBoolean("switchOn");
                            LiveDataBusController.getInstance().sendBusMessage("ServiceYunFragment",
                                    Message.obtain(null, 20616, msg.arg1, power?1:2));
                        }
                    } catch (JSONException e) {
                        // Unparseable data is logged and shown with the same toast as a failed
                        // request.
                        e.printStackTrace();
                        ToastUtils.getToastUtils()
                                .showToast(MyApplication.getResourcesContext(),
                                        MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_cloud_storage_control_status));
                    }

                }
                else
                {
                    ToastUtils.getToastUtils()
                            .showToast(MyApplication.getResourcesContext(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_cloud_storage_control_status));
                }
                break;

            case 20617:

                // Only the set path posts a 65593 message, and it does so before the outcome is
                // known.
                LiveDataBusController.getInstance().sendBusMessage("ServiceYunFragment",
                        Message.obtain(null, 65593, msg.what, 0));

                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse)bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest)bundle.getParcelable("AliyunIoTRequest");

                    // A success arg1 is not enough: the response code must also be 200 and the
                    // original request must still hold a "switchOn" value, or the failure toast is
                    // shown.
                    if((aliyunIoTResponse.getCode() != 200 || aliyunIoTRequest.getParams().get("switchOn") == null))
                    {
                        ToastUtils.getToastUtils()
                                .showToast(MyApplication.getResourcesContext(),
                                        MyApplication.getResourcesContext().getResources().getString(R.string.failed_set_cloud_storage_control_state));
                    }
                    else {
                        // The state forwarded is the one that was requested, taken from the
                        // request in the Bundle rather than the response, and encoded in arg2 as 1
                        // for on and 2 for off.
                        Object state = aliyunIoTRequest.getParams().get("switchOn");
                        LiveDataBusController.getInstance().sendBusMessage("ServiceYunFragment",
                                Message.obtain(null, 20617, msg.arg1,
                                        ((Boolean) state)?1:2));
                    }
                }
                else
                {
                    // A non-zero arg1 shows the failure toast, and nothing besides the 65593
                    // message reaches the fragment.
                    ToastUtils.getToastUtils()
                            .showToast(MyApplication.getResourcesContext(),
                                    MyApplication.getResourcesContext().getResources().getString(R.string.failed_set_cloud_storage_control_state));
                }
                break;
        }
    }

}

/*
 * Presenter that sends three device commands ("Reboot", "GetWifiInfo", "ModifyWifi") through
 * DeviceListController.aliyunService, registering itself as the HttpResultCallBack. Each request
 * message id travels as arg1 of message 65592 to the view, which is sent only when aliyunService
 * accepts the request. Replies come back to CallBack keyed by that id. CallBack first posts 65593
 * with the same id, then either refreshes and toasts, forwards the parsed result, or toasts the
 * Aliyun error.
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
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiChangeNewFragmentPersenter  extends BaseFragmentPersenter implements HttpResultCallBack {
    /**
     * The lifecycle hooks are empty; the presenter keeps no fields, so each call stands alone.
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

    /**
     * Delegates by device id; a null deviceInfo throws before any request is built.
     */
    public void resetDevice(DeviceInfoBean deviceInfo){
        resetDevice(deviceInfo.getDeviceId());
    }

    /**
     * Always uses id 65598, so the reply lands in CallBack's 65598 case. The device is asked to
     * reboot with a DelayTime of 8.
     */
    public void resetDevice(String deviceId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DelayTime",8);
            // The view is notified only when aliyunService returns true; a false return leaves the
            // view untouched.
            if(DeviceListController.getInstance().aliyunService(65598,deviceId,"Reboot",jsonObject,this)){
                //展示 界面效果
                MessageToView(Message.obtain(null,65592,65598,0));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends an empty parameter object. CallBack handles only ids 1048704 and 1048705, so any other
     * messageid ends in the default branch with no view update.
     */
    public void getWifiInfo(String deviceId,int messageid){
        JSONObject jsonObject = new JSONObject();
        try {

            if(DeviceListController.getInstance().aliyunService(messageid,deviceId,"GetWifiInfo",jsonObject,this)){
                MessageToView(Message.obtain(null,65592,messageid,0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces a body shaped like {"AuthCfg":{"Ssid":"home","Psk":"pw","AuthType":3}}.
     */
    public void changeWifi(String deviceId,String ssid,String psk,int AuthType,int messageid){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject AuthCfg = new JSONObject();
            AuthCfg.put("Ssid",ssid);
            AuthCfg.put("Psk",psk);
            AuthCfg.put("AuthType",AuthType);
            jsonObject.put("AuthCfg",AuthCfg);
            Log.e("wy","====changeWifi=="+ssid);
            if(DeviceListController.getInstance().aliyunService(messageid,deviceId,"ModifyWifi",jsonObject,this)){
                //展示 界面效果
                MessageToView(Message.obtain(null,65592,messageid,0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject or this cast throws. In every handled case
        // arg1 0 means success and any other value means failure with an "error_msg" parcel.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (message.what){
            case 65598:
                MessageToView(Message.obtain(null,65593,65598,0));
                // On success, bus message 69641 is sent to DeviceListPersenter to refresh the
                // device list.
                if(message.arg1 == 0){
                    //向 设备列表 请求 刷新一下 设备列表
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListPersenter",Message.obtain(null,69641));
                    //设置恢复 关闭 提示
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                }else{
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    // No toast appears when the error parcel is missing.
                    if(aliyunIoTResponse!=null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;

            case 1048704:
                MessageToView(Message.obtain(null,65593,message.what,0));
                if(message.arg1 == 0){
                    // The "success_msg" parcel is passed to the view as the message obj, with arg1
                    // 0.
                    MessageToView(Message.obtain(null,message.what,0,0,bundle.getParcelable("success_msg")));
                }else{
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse!=null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                    // Unlike 1048705, a failure here also forwards the nonzero arg1 to the view
                    // under the same id.
                    MessageToView(Message.obtain(null,message.what,message.arg1,0));
                }
                break;


            case 1048705:
                MessageToView(Message.obtain(null,65593,message.what,0));
                if(message.arg1 == 0){
                    MessageToView(Message.obtain(null,message.what,0,0,bundle.getParcelable("success_msg")));
                }else{
                    // A failure in this case only toasts and sends the view no result message.
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if(aliyunIoTResponse!=null){
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                    }
                }
                break;
                default:
                    break;


        }

    }
}

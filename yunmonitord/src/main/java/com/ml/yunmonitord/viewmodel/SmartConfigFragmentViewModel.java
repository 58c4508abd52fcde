/*
 * Requests a device's configuration abilities through DeviceListController and relays the reply to
 * the "SmartConfigFragment" bus channel. Each 65582 reply first posts a 65593 message carrying the
 * request code. On success the DeviceAbilityBean is then forwarded; on failure only a toast is
 * shown.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

public class SmartConfigFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack
{

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Calls the "DevConfigAbility" service with no arguments under request code 65582, the only
     * code CallBack handles.
     */
    public void getDiveceAbility(String iotId){
        DeviceListController controller = DeviceListController.getInstance();
        controller.aliyunService(65582,iotId,"DevConfigAbility",null,this);
    }

    @Override
    public void CallBack(Message msg)
    {
        ParcelablePoolObject object = (ParcelablePoolObject)msg.obj;
        Bundle buder = object.getData();
        switch (msg.what){
            case 65582:

                LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if(msg.arg1 == 0){
                    DeviceAbilityBean bean = buder.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 65582, 0, 0,bean));
                }else {
                    // The error is read as an AliyunIoTResponse; when it is missing, no toast is
                    // shown and the fragment gets only the 65593 message.
                    AliyunIoTResponse response = (AliyunIoTResponse)buder.getParcelable("error_msg");
                    if(response != null){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),response.getLocalizedMsg());
                    }
                }
                break;
        }

    }
}

/*
 * Requests the "DevConfigAbility" data for one device through DeviceListController under request
 * code 65582, with this object as the result callback. CallBack then reports to the
 * "IntelligentConfigFragment" bus channel in two steps. First it sends a 65593 message with the
 * request code in arg1. On success it then sends a 65582 message holding the DeviceAbilityBean; on
 * failure it shows the error's localized message as a toast instead.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;

/**
 * Requests device configuration abilities and forwards the result to "IntelligentConfigFragment".
 */
public class IntelligentConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack
{

    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getDiveceAbility(String iotId){
        DeviceListController controller = DeviceListController.getInstance();
        // The code 65582 must match the case in CallBack, or the answer falls through the switch
        // and is dropped.
        controller.aliyunService(65582,iotId,"DevConfigAbility",null,this);
    }

    @Override
    public void CallBack(Message msg)
    {
        // A null obj fails at getData, and an obj that is not a ParcelablePoolObject fails the
        // cast.
        ParcelablePoolObject object = (ParcelablePoolObject)msg.obj;
        Bundle buder = object.getData();
        switch (msg.what){
            case 65582:

                // This is sent before the outcome is checked, so the fragment receives it on
                // success and on failure alike.
                LiveDataBusController.getInstance().sendBusMessage("IntelligentConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if(msg.arg1 == 0){
                    DeviceAbilityBean bean = buder.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("IntelligentConfigFragment", Message.obtain(null, 65582, 0, 0,bean));
                }else {
                    AliyunIoTResponse response = (AliyunIoTResponse)buder.getParcelable("error_msg");
                    if(response != null){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),response.getLocalizedMsg());
                    }
                }
                break;
        }

    }
}

/*
 * Queries and sets a device's flip mode through DeviceListController's aliyunService call to the
 * "LightConfig" service, with this object as the result callback. Results are relayed to the
 * "VideoFlipFragment" bus channel. Each request announces 65592 with its request code in arg1 when
 * it is issued. CallBack answers with 65593 and the same code before handling the result. A query
 * result is forwarded to the fragment as a MinorModeBean, while a set result only produces a
 * toast.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.MinorModeBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFlipFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {



    /**
     * The caller's mode goes into "Method" unchanged under request code 20576. CallBack handles
     * the reply in its 20576 case.
     */
    public void getFilp(String device_name, int mode) {
        JSONObject args = new JSONObject();
        try {
            args.put("Method",mode);
            DeviceListController.getInstance()
                    .aliyunService(20576,device_name,
                    "LightConfig",args,this);
            // This is sent right after the request is issued, not when it completes. arg1 carries
            // the request code so the fragment can tell the query from the set.
            LiveDataBusController.getInstance().sendBusMessage("VideoFlipFragment",
                    Message.obtain(null,65592,20576,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike getFilp, "Method" is fixed at 2 and the caller's mode goes into "MinorMode". The
     * reply comes back under code 20577.
     */
    public void setFilp(String device_name, int mode) {
        JSONObject args = new JSONObject();
        try {
            args.put("Method",2);
            args.put("MinorMode",mode);
            DeviceListController.getInstance().
                    aliyunService(20577,device_name,
                            "LightConfig",args,this);
            LiveDataBusController.getInstance().sendBusMessage("VideoFlipFragment",
                    Message.obtain(null,65592,20577,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject. Its bundle carries "success_msg" or "error_msg"
        // depending on arg1.
        ParcelablePoolObject poolObject = (ParcelablePoolObject)msg.obj;

        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            case 20576:
                // This is sent before the success check, so the fragment receives 65593 on both
                // success and failure.
                LiveDataBusController.getInstance().sendBusMessage("VideoFlipFragment",
                        Message.obtain(null,65593,20576,0));
                // An arg1 of 0 means success. Any other value is treated as failure and passed
                // through in the forwarded message's arg1.
                if (msg.arg1 == 0) {
                    MinorModeBean mode = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("VideoFlipFragment",
                            Message.obtain(null,20576,msg.arg1,0,mode));
                } else {
                    // On failure the fragment still receives a 20576 message, with the nonzero
                    // arg1 and no object, so it can reset its state.
                    LiveDataBusController.getInstance().sendBusMessage("VideoFlipFragment",
                            Message.obtain(null,20576,msg.arg1,0));
                    Object error =  bundle.get("error_msg");
                    // "error_msg" holds either a plain String or an AliyunIoTResponse. Any
                    // non-String value is cast to AliyunIoTResponse to read its localized text.
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),(String) error);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }

                break;
            case 20577:
                LiveDataBusController.getInstance().sendBusMessage("VideoFlipFragment",
                        Message.obtain(null,65593,20577,0));
                // A successful set only shows the localized SET_SUCCESS toast. Nothing beyond the
                // 65593 message goes to the fragment.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    Object error =  bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),(String) error);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
        }

    }



}

/*
 * Reads and writes a device's recording plan through the RecordConfig service, always under reply
 * code 65580. Both request methods post 65592 for a loading state. CallBack first posts 65593,
 * then handles the result. On success it builds a RecordPlanBean, stores its JSON in the local DB
 * under service_recording_plan for the current user and device, and posts it to the view. On
 * failure it toasts the error and posts 65580 with arg1 set to 1.
 */
package com.ixvanor.seeeasyf.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.RecordPlanBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigVideoSetPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    /**
     * Method is passed through unchanged. If building the JSON throws, neither the request nor the
     * loading message is sent.
     */
    public void deviceRecordingPlan(String iotId, int Method) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("Method", Method);
            DeviceListController aDeviceListController = DeviceListController.getInstance();

            // 65580: recording plan request
            aDeviceListController.aliyunService(
                    65580
                    , iotId, "RecordConfig"
                    , jo, this);


            MessageToView(Message.obtain(null, 65592
                    , 65580, 0));
            new StringBuilder().append("deviceRecordingPlan :").append(iotId).append("jsonObject :").append(jo.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * The caller's JSON is sent unchanged, with no Method key added here, so any Method value has
     * to be in the caller's object already.
     */
    public void setDeviceRecordingPlan(String iotId, JSONObject jo) {
        DeviceListController aDeviceListController = DeviceListController.getInstance();

        aDeviceListController.aliyunService(
                65580
                , iotId, "RecordConfig"
                , jo, this);
        MessageToView(Message.obtain(null, 65592
                , 65580, 0));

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

    @Override
    public void CallBack(Message msg) {

        //当前的Bundle
        Bundle mBundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65580:
                MessageToView(Message.obtain(null, 65593
                        , 65580, 0));
                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    RecordPlanBean aRecordPlanBean;
                    // When arg2 is 2, the plan is rebuilt from the request JSON just sent and
                    // parseRecordSched is run on it. The parcelable from success_msg gets no such
                    // call.
                    if (msg.arg2 == 2)
                    {
                        aRecordPlanBean = gson.fromJson(mBundle.getString("ailyunServiceRequest"), RecordPlanBean.class);
                        aRecordPlanBean.parseRecordSched();
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_recording_plan_success));

                    }else {

                        aRecordPlanBean = mBundle.getParcelable("success_msg");

                    }
                    // iotId is set before serializing, so the stored JSON and the bean posted to
                    // the view both carry the device id.
                    aRecordPlanBean.setIotid(mBundle.getString("iotId"));
                    String recordingPlanjson = gson.toJson(aRecordPlanBean);

                    // The row is keyed by the logged-in user's id, the device iotId and the
                    // service_recording_plan name, and is inserted or updated.
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                            mBundle.getString("iotId"),
                            "service_recording_plan"
                            , recordingPlanjson);
                    MessageToView(Message.obtain(null, 65580, 0, 0, aRecordPlanBean));
                } else {
                    Object  mo  = mBundle.get("error_msg");
                    if (mo instanceof String)
                    {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) mo);

                    }else
                    {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) mo).getLocalizedMsg());

                    }
                    // An arg1 of 1 tells the view that the request failed; no bean is attached.
                    MessageToView(Message.obtain(null, 65580, 1, 0));
                }
                break;
            // 6205: device offline
            case 6205:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));

                // Forwarded with no arguments after the offline toast. No 65593 hide message is
                // posted in this case.
                MessageToView(Message.obtain(null, 6205));
                break;
            default:
                break;
        }
    }
}

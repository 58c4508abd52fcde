/*
 * Fetches and updates a device's AutoReboot setting through DeviceListController, and reports
 * results over LiveDataBusController. Each request carries a code (20886 for the fetch, 20887 for
 * the update), and that code comes back as what in CallBack, where arg1 0 means success. Before
 * each request, 65592 is posted to MainAcitivty with the code in arg1. When the reply arrives,
 * 65593 is posted with the same code. A fetched bean is passed on to AutomaticMaintenanceFragment,
 * while update results and errors are shown as toasts.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticMaintenanceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {


    public void getAutomaticMaintenance(String iotid) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Method 1 with no other fields asks for the current setting. A JSONException here
            // skips both the request and the bus message.
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20886, iotid, "AutoReboot", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20886, 0));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }


    public void setAutomaticMaintenance(String iotid, AutomaticMaintenanceBean automaticMaintenanceBean) {
        try {
            // setSure runs before serialization, so whatever it sets is part of the payload. Only
            // @Expose fields are written, and Method 2 is then added to the same JSON object.
            automaticMaintenanceBean.setSure();
            GsonBuilder builder = new GsonBuilder();
            // 不导出实体中没有用@Expose注解的属性
            builder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = builder.create();
            String gsonString = gson.toJson(automaticMaintenanceBean);
            JSONObject jsonObject = new JSONObject(gsonString);
            jsonObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20887, iotid, "AutoReboot", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20887, 0));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message what) {
        // what.obj must be a ParcelablePoolObject for every code, because the cast happens before
        // the switch.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) what.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (what.what) {
            case 20886:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20886, 0));
                if (what.arg1 == 0) {
                    // On success, the bean from success_msg is forwarded to the fragment with the
                    // original what and arg1.
                    AutomaticMaintenanceBean automaticMaintenanceBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AutomaticMaintenanceFragment", Message.obtain(null, what.what, what.arg1, 0, automaticMaintenanceBean));
                } else {
                    // error_msg holds either a plain String or an AliyunIoTResponse, and for the
                    // latter its localized message is shown.
                    Object dataObj = bundle.get("error_msg");
                    if (!(dataObj instanceof String)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) dataObj).getLocalizedMsg());
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) dataObj);
                    }
                }
                break;
            case 20887:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20887, 0));
                if (what.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    Object dataObj = bundle.get("error_msg");
                    if (!(dataObj instanceof String)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) dataObj).getLocalizedMsg());
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) dataObj);
                    }
                }
                break;
        }
    }


}

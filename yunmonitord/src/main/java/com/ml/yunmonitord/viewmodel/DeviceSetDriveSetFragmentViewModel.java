/*
 * Fetches and saves a device's drive configuration by wrapping each request in a TransControlv2
 * envelope, sending it through DeviceListController.aliyunService with this view model as the
 * reply callback, and reporting to the "DeviceSetDriveSetFragment" bus. Reads use request code
 * 65713 and writes use 65714. A 65592 message carrying the code in arg1 goes out only when
 * aliyunService reports the request as sent. CallBack first posts 65593 with the same code, then
 * the outcome. No state is kept between calls, so the bus messages alone pair each request with
 * its reply.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSetDriveSetFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Reads the current config by sending Type 0 with an empty Data object on channel 1, device 1.
     * The inner bean is serialized first so that its string length can fill PayloadLen; for
     * example, a 40-character inner JSON gives PayloadLen 40. The outer bean is then serialized
     * and reparsed into a JSONObject, because aliyunService takes org.json objects.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        // Get and set share this TransUrl, and only the inner Type (0 or 1) tells them apart.
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String str = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Posted only when aliyunService reports the request as sent. If the JSON parse throws, neither the
            // request nor the 65592 message goes out.
            if (DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65592, 65713, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes driveSetBean as the Data object with Type 1, and otherwise builds the same envelope
     * as getDriveSetBean. getAsJsonObject needs the bean to serialize to a JSON object; a null
     * bean becomes JsonNull, which throws before any request is built.
     */
    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        transControlV2DataBean.setData(new Gson().toJsonTree(driveSetBean).getAsJsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String str = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // 65592 is posted only when aliyunService returns true, so the fragment is never told
            // about a request that was not sent.
            if (DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65592, 65714, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject, and its Bundle holds the reply under
        // "success_msg" or "error_msg".
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65713://获取驱动器配置信息
                // 65593 goes out before the outcome is checked, so every 65713 reply ends the
                // progress that 65592 started. The outcome follows as 65713, with arg1 0 and the
                // bean as obj, or with arg1 1 on failure.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65593, 65713, 0));
                if (message.arg1 == 0) {
                    DriveSetBean bean = bundle.getParcelable("success_msg");
                    if (bean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65713, 0, 0, bean));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65713, 1, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    // error_msg may be absent. The error toast is then skipped, but the failure
                    // message is still posted.
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), entity);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65713, 1, 0));
                }
                break;
            case 65714://设置驱动器信息
                // A write succeeds only if arg1 is 0 and the reply's result is 0. In that case
                // 65714 is echoed with the reply's arg1 and arg2, and a success toast is shown. A
                // nonzero result shows only a failure toast and posts no 65714.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, 65593, 65714, 0));
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetDriveSetFragment", Message.obtain(null, message.what, message.arg1, message.arg2));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // On this path error_msg may be a plain String, which is shown as-is; anything
                    // else is cast to AliyunIoTResponse.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        String str = (String) object;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), str);
                    } else {
                        AliyunIoTResponse parcelable = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), parcelable);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The class keeps no fields, so there is nothing to clear here.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

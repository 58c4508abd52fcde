/*
 * Drives OSD reading and writing for one kind of device and relays each outcome to a single
 * fragment bus channel. Each public method hands a request to DeviceListController with this
 * object as the result callback. CallBack later receives the reply and first posts the 65593
 * notice. It then forwards read data to the fragment, or shows a success or failure toast for
 * writes. Failures of either kind are toasted through showError, and the class keeps no state
 * between calls.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 枪球设备 OSD 配置：读取走 OsdConfig 服务（20866），写入走 TransControlv2（65674）。
 * 结果发到 "DeviceOsdConfigFragment"，每个请求先发 65592，回复时发 65593。
 */
public class DeviceOsdConfigByGunBallViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * The 65592 notice is posted only when aliyunService reports the request as accepted; on false
     * nothing reaches the fragment.
     */
    public void getOSDConfig(String iotId, JSONObject jsonObject) {
        if (DeviceListController.getInstance().aliyunService(20866, iotId, "OsdConfig", jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 20866, 0));
        }
    }

    /**
     * Writes go out under requestCodeId, but CallBack handles only 20866 and 65674, so a reply
     * under any other code gets its 65593 and nothing more.
     */
    public void setOSDInfo(String iotId, TransControlV2Bean transControlV2Bean, int requestCodeId) {
        try {
            // The bean is serialized by Gson and parsed back, so the request fields follow
            // TransControlV2Bean's Gson mapping; a parse failure lands in the catch and sends
            // neither the request nor 65592.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(transControlV2Bean));
            if (DeviceListController.getInstance().aliyunService(requestCodeId, iotId, "TransControlv2", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, requestCodeId, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // msg.obj must be a ParcelablePoolObject; its bundle holds "success_msg" when arg1 is 0,
        // otherwise "error_msg".
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        // Sent before the switch, so every reply, including codes the switch ignores, gets a 65593
        // carrying its what in arg1.
        LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, message.what, 0));
        switch (message.what) {
            case 20866:
                if (message.arg1 == 0) {
                    // A successful read forwards the parcel as obj, with what 20866 and arg1 0.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 20866, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    showError(bundle);
                }
                break;
            case 65674:
                if (message.arg1 == 0) {
                    // Transport success alone is not enough: only a payload result of exactly 0
                    // gives the success toast, and no data message goes to the fragment for writes
                    // either way.
                    OSDPayloadBean resultBean = bundle.getParcelable("success_msg");
                    // A missing result counts as a failure.
                    if (resultBean != null && resultBean.getResult() != null && resultBean.getResult() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }
                } else {
                    showError(bundle);
                }
                break;
        }
    }

    /**
     * A String error is toasted as text and an AliyunIoTResponse goes through
     * showToastAliyunError; a missing entry or any other type shows nothing.
     */
    private void showError(Bundle bundle) {
        Object object = bundle.get("error_msg");
        if (object instanceof String) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
        } else if (object instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
        }
    }

    /**
     * No state is held, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

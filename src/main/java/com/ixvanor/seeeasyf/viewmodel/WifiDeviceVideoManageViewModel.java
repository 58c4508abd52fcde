/*
 * Sends recording-management requests to a device and routes the replies to the
 * "WifiDeviceVideoManageFragment" bus tag. Three methods wrap caller data in the same
 * TransControlv2 envelope under a caller-chosen request code. Three more call the RecordConfig
 * service or a service named by the caller. Each send that aliyunService accepts posts 65592 with
 * the request code. CallBack answers each code it handles with 65593 carrying the same code, then
 * forwards a result message, a toast, or both.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ResultBean;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recording-management requests for the "WifiDeviceVideoManageFragment" bus tag. The caller
 * chooses the request code; CallBack handles 1048706 (read), 1048707 (write) and 1048708 (SD
 * format).
 */
public class WifiDeviceVideoManageViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Builds the TransControlv2 envelope from caller data; dev is sent as PayloadLen. The 65592
     * message echoes callBack so it can be paired with the later 65593.
     */
    public void getVideoManage(String devId, String frmall, String data, int dev, int callBack) {
        // TransType 1, Opt 1 and PayloadType 0 are the same in all three envelope methods; only
        // TransUrl, PayloadLen and Payload come from the arguments.
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", frmall);
            object.put("PayloadType", 0);
            object.put("PayloadLen", dev);
            object.put("Payload", data);
            // callBack is both the request code given to aliyunService and the what the reply
            // arrives with. It must be one of the codes CallBack handles, or the reply reaches the
            // fragment neither as 65593 nor as a result.
            if (DeviceListController.getInstance().aliyunService(callBack, devId, "TransControlv2", object, this)) {
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
            }
        } catch (JSONException e) {
            // A JSONException here skips the send, so neither a 65592 nor a reply follows.
            e.printStackTrace();
        }
    }

    /**
     * Same envelope as getVideoManage; only the caller's URL, payload and code differ.
     */
    public void setVideoManage(String devId, String frmall, String data, int dev, int callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", frmall);
            object.put("PayloadType", 0);
            object.put("PayloadLen", dev);
            object.put("Payload", data);
            // With callBack 1048707, the reply produces a 65593 and toasts but no result message,
            // so the fragment learns the outcome only through the wait ending.
            if (DeviceListController.getInstance().aliyunService(callBack, devId, "TransControlv2", object, this)) {
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same envelope again. The reply is expected under code 1048708.
     */
    public void setVideoManageSDFormat(String devId, String frmall, String data, int dev, int callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", frmall);
            object.put("PayloadType", 0);
            object.put("PayloadLen", dev);
            object.put("Payload", data);
            // With callBack 1048708, only a successful format posts a result message. Any other
            // handled code gets that code's treatment in CallBack instead.
            if (DeviceListController.getInstance().aliyunService(callBack, devId, "TransControlv2", object, this)) {
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 枪球录像管理：读取走 RecordConfig 服务，回复 20852（VideoManageBean）
     */
    public void getVideoManageForGunBall(String iotId, JSONObject jsonObject) {
        // Unlike the TransControlv2 methods, the request code is fixed here, so the reply always
        // lands in the 20852 branch. jsonObject is passed through as given.
        if (DeviceListController.getInstance().aliyunService(20852, iotId, "RecordConfig", jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, 20852, 0));
        }
    }

    /**
     * 枪球录像管理：写入，回复 20853
     */
    public void setVideoManageForGunBall(String iotId, JSONObject jsonObject) {
        // The fixed code 20853 shares its reply branch with 20872, so success posts a result
        // message with no obj.
        if (DeviceListController.getInstance().aliyunService(20853, iotId, "RecordConfig", jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, 20853, 0));
        }
    }

    /**
     * 枪球 SD 卡格式化，identifier 由界面给出（SDCardConfig）
     */
    public void setVideoManageSDFormatByGunBall(String iotId, String identifier, JSONObject jsonObject, int callBack) {
        // The reply is handled as a format only when callBack is 20872, which shows the
        // format-success text. With 20853, the same branch shows SET_SUCCESS.
        if (DeviceListController.getInstance().aliyunService(callBack, iotId, identifier, jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
        }
    }

    @Override
    public void CallBack(Message message) {
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        // An offline device's reply comes as 6205 with the request code in arg2 and arg1 1; it is
        // handled as that request's failure.
        if (message.what == 6205) {
            // what is rewritten in place, so every case below and each 65593 it posts see the
            // request code instead of 6205.
            message.what = message.arg2;
        }
        switch (message.what) {
            case 1048706://获取录像管理配置
                // Echoes the request code so the fragment can end the matching wait.
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // The success bean is forwarded without a null check or a type check; the
                    // fragment receives whatever Parcelable was stored.
                    Parcelable bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, message.what, 0, 0, bean));
                } else {
                    // On failure the arg1 = 1 message goes out before the optional error toast.
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, message.what, 1, 0));
                    // If no AliyunIoTResponse is stored, the failure ends with only the arg1 1
                    // message and no toast.
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), entity);
                    }
                }
                break;
            case 1048707://设置录像管理配置
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // A missing bean or a non-zero code counts as failure. Only toasts report the
                    // outcome; no result message follows the 65593.
                    ResultBean bean = bundle.getParcelable("success_msg");
                    if (bean != null &&
                            bean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // Failure here posts no result message; the 65593 above and an optional error
                    // toast are all the fragment gets.
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), entity);
                    }
                }
                break;
            case 1048708://格式化SD卡
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // Only a successful format (code 0) posts the original what/arg1/arg2 to the
                    // fragment. A failure just toasts.
                    ResultBean bean = bundle.getParcelable("success_msg");
                    if (bean != null &&
                            bean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat5));
                        LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                } else {
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), entity);
                    }
                }
                break;
            case 20852://获取枪球录像管理配置
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // The success entry is read straight into the message, so a missing entry is
                    // forwarded as a null obj.
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // A failure posts arg1 1 with no obj, the same shape as a 1048706 failure.
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, message.what, 1, 0));
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), entity);
                    }
                }
                break;
            case 20853://设置枪球录像管理配置
            case 20872://枪球格式化SD卡
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // One branch serves both codes and only the toast text differs: 20872 shows
                    // string_dev_diskformat5 and 20853 shows SET_SUCCESS.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(message.what == 20872 ? R.string.string_dev_diskformat5 : R.string.SET_SUCCESS));
                    // Success posts the code with arg1 0 and no obj; failure posts no result
                    // message, only the optional error toast.
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, message.what, 0, 0));
                } else {
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), entity);
                    }
                }
                break;
            default:
                // Codes not listed above get neither a 65593 nor a toast, so a wait opened by
                // their 65592 is not closed here.
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}

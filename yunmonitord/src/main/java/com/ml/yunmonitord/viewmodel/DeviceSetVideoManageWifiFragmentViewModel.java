/*
 * Reads and writes a device's recording-management settings and formats its SD card. Each action
 * sends a caller-built TransControlv2 payload under a caller-chosen code, and results go to the
 * "DeviceSetVideoManageWifiFragment" bus. A sender posts 65592 with its code only when
 * aliyunService reports the request as sent. CallBack handles 1048706, 1048707 and 1048708, and
 * for each it posts 65593 with the code before the outcome. A 6205 reply is first mapped onto the
 * code held in its arg2.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSetVideoManageWifiFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Builds the TransControlv2 envelope from caller data; payloadLen is sent as PayloadLen. The
     * 65592 message echoes what so it can be paired with the later 65593.
     */
    public void getVideoManage(String devId, String transUrl, String payload, int payloadLen, int what) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            if (DeviceListController.getInstance().aliyunService(what, devId, "TransControlv2", object, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, 65592, what, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same envelope as getVideoManage. CallBack handles the reply as a settings write
     * only if what is 1048707.
     */
    public void setVideoManage(String devId, String transUrl, String payload, int payloadLen, int what) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            if (DeviceListController.getInstance().aliyunService(what, devId, "TransControlv2", object, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, 65592, what, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same envelope again. The reply is handled as a format result only if what is
     * 1048708. Codes other than the three handled ones get no 65593 and no result.
     */
    public void setVideoManageSDFormat(String devId, String transUrl, String payload, int payloadLen, int what) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            if (DeviceListController.getInstance().aliyunService(what, devId, "TransControlv2", object, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, 65592, what, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject holding the reply Bundle.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        // An offline device's reply comes as 6205 with the request code in arg2 and arg1 1; it is
        // handled as that request's failure.
        if (message.what == 6205) {
            // Because what is rewritten in place, the 65593 and result messages below carry the
            // original request code rather than 6205.
            message.what = message.arg2;
        }
        switch (message.what) {
            case 1048706://获取录像管理配置
                // On success, whatever Parcelable sits under success_msg is forwarded as obj with
                // arg1 0, even null, since it is not checked here. On failure, arg1 1 is posted
                // before the optional error toast.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    Parcelable bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, message.what, 0, 0, bean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, message.what, 1, 0));
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), entity);
                    }
                }
                break;
            case 1048707://设置录像管理配置
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, 65593, message.what, 0));
                // A settings write posts no result message, only 65593 and a toast. Success needs
                // a non-null ResultBean whose code is 0.
                if (message.arg1 == 0) {
                    ResultBean bean = bundle.getParcelable("success_msg");
                    if (bean != null &&
                            bean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), entity);
                    }
                }
                break;
            case 1048708://格式化SD卡
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, 65593, message.what, 0));
                // A format is echoed to the fragment only when the ResultBean's code is 0. The
                // echo carries arg1 0 and the reply's arg2. Any other outcome shows only the
                // format-failure string.
                if (message.arg1 == 0) {
                    ResultBean bean = bundle.getParcelable("success_msg");
                    if (bean != null &&
                            bean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat5));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetVideoManageWifiFragment", Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                    }
                } else {
                    // error_msg is read as an AliyunIoTResponse, and the toast is skipped when it
                    // is absent.
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), entity);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view model holds no fields, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

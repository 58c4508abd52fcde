/*
 * Sends disk-progress and reboot commands to a device through the TransControlv2 pass-through
 * service and relays the replies to the disk format screen. The three request methods build the
 * same JSON body and differ only in the request code they give DeviceListController, with this
 * object as the callback. CallBack switches on that code: progress replies (66306, 66310) are
 * forwarded to the "DiskInfoFormatFragment" bus channel under the same code, and reboot replies
 * (66307) only lead to a toast when they fail.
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
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiskInfoFormatFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Runs for each reply to a request made with this as callback; msg.what is the request code
     * passed to aliyunService and msg.arg1 gives the outcome. In the two progress cases arg1 0
     * means success, while the reboot case only reacts to arg1 1.
     */
    @Override
    public void CallBack(Message msg) {
        // The cast happens before the switch, so a reply whose obj is not a ParcelablePoolObject
        // throws ClassCastException for every code, including ones with no case.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what) {
            case 66306:
                //返回了响应的信息
                if (msg.arg1 == 0) {
                    Parcelable symbolInfoBean = data.getParcelable("success_msg");
                    // Forwarded under the same code with arg1 0, so the fragment can tell this
                    // reply apart from the 66310 one by msg.what alone.
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment", Message.obtain(null, 66306, 0, 0, symbolInfoBean));
                } else {
                    // A failure reaches the fragment as arg1 1 with no object, so it learns only
                    // that the call failed.
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment", Message.obtain(null, 66306, 1, 0));
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                }
                break;
            case 66310:
                //返回了响应的信息
                if (msg.arg1 == 0) {
                    Parcelable symbolInfoBean = data.getParcelable("success_msg");
                    // Same contract as the 66306 case: arg1 0 with the success parcel, or arg1 1
                    // with nothing.
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment", Message.obtain(null, 66310, 0, 0, symbolInfoBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment", Message.obtain(null, 66310, 1, 0));
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                }
                break;
            // A successful reboot sends nothing to the fragment; only failures are handled below.
            case 66307:
                //返回了响应的信息
                if (msg.arg1 == 1) {
                    Parcelable error_msg = data.getParcelable("error_msg");
                    // With no error parcel the failure toast is shown; a parcel of another type
                    // shows nothing.
                    if (error_msg != null) {
                        if (error_msg instanceof AliyunIoTResponse) {
                            // Error code 20056 is the one failure that stays silent; any other
                            // code shows the reboot-failed toast.
                            if (((AliyunIoTResponse) error_msg).getCode() == 20056) {
                                //设备断开连接属于正常操作
                            } else {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_reboot_failed));
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_reboot_failed));
                    }
                }
                break;
        }
    }

    /**
     * Sends with code 66306. getDiskNVRProgress builds the same body but uses 66310, so each reply
     * reaches its own case. payloadLen goes into PayloadLen unchanged.
     */
    public void getDiskProgress(String iotId, String methodNVR, String getMethodStr, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            // TransType, Opt and PayloadType are fixed at 1, 1 and 0; only the URL, the length and
            // the payload string come from the caller.
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", methodNVR);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", getMethodStr);
            DeviceListController.getInstance().aliyunService(66306, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as getDiskProgress, sent under 66310, so its reply lands in the 66310 case and
     * reaches the fragment with what 66310.
     */
    public void getDiskNVRProgress(String iotId, String methodNVR, String getMethodStr, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", methodNVR);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", getMethodStr);
            DeviceListController.getInstance().aliyunService(66310, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same TransControlv2 body under code 66307; the fragment gets no bus message for this
     * request, and the user sees a toast only on failure.
     */
    public void deviceReboot(String buildIotId, String transUrl, String getMethodStr, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", getMethodStr);
            DeviceListController.getInstance().aliyunService(66307, buildIotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The class keeps no fields, so there is nothing to reset when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

/*
 * Drives disk information, formatting, progress and reboot requests for a device by sending
 * "TransControlv2" calls through DeviceListController, each wrapping a URL and a payload supplied
 * by the caller. Every request method builds the same six-field JSON envelope. The methods differ
 * only in Opt (0 for the two format methods, 1 for the rest) and in the request code they
 * register. Most methods also send the view a 65592 message carrying their code, and CallBack
 * sends the matching 65593 before it dispatches on that code. Successful replies reach the view as
 * obj; failures are reported as arg1 1, as an Aliyun error toast, or both.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 磁盘信息界面控制器
 */
public class DiskInfoNewFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * Reads disk information under code 66304. TransType 1, PayloadType 0 and Opt 1 are fixed,
     * while payloadLen is passed through exactly as given and is not computed from payload.
     */
    public void getDiskInfo(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 1);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            // Both the request and the 65592 message are inside the try, so a JSON failure sends
            // neither.
            DeviceListController.getInstance().aliyunService(66304, iotId, "TransControlv2", payloadJson, this);
            MessageToView(Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same envelope as getDiskInfo but registered as 65685, whose failed reply gets only a toast,
     * without the arg1 1 message that 66304 sends.
     */
    public void getDiskInfoForUpdata(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 1);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", payloadJson, this);
            MessageToView(Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opt 0 is the only difference in the envelope from the read methods; code 66305 sends the
     * reply to the result-code check in CallBack.
     */
    public void setDiskFormat(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 0);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66305, iotId, "TransControlv2", payloadJson, this);
            MessageToView(Message.obtain(null, 65592, 66305, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress read under 66306. On failure, CallBack sends arg1 1 to the view but shows no toast.
     */
    public void getDiskProgress(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 1);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66306, iotId, "TransControlv2", payloadJson, this);
            MessageToView(Message.obtain(null, 65592, 66306, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Registered as 66307, which CallBack has no case for, so its reply falls to default. No 65592
     * message is sent to the view.
     */
    public void deviceReboot(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 1);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66307, iotId, "TransControlv2", payloadJson, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR counterpart of getDiskInfo under 66308, handled in CallBack by the same branch as 66304.
     */
    public void getDiskNVRInfo(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 1);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66308, iotId, "TransControlv2", payloadJson, this);
            MessageToView(Message.obtain(null, 65592, 66308, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR counterpart of setDiskFormat under 66309, sharing its CallBack branch.
     */
    public void setDiskNVRFormat(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 0);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66309, iotId, "TransControlv2", payloadJson, this);
            MessageToView(Message.obtain(null, 65592, 66309, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR progress read under 66310. It sends no 65592 message, and CallBack sends no 65593 for
     * this code, so the view receives only the result message.
     */
    public void getDiskNVRProgress(String iotId, String url, String payload, int payloadLen) {
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("TransType", 1);
            payloadJson.put("Opt", 1);
            payloadJson.put("TransUrl", url);
            payloadJson.put("PayloadType", 0);
            payloadJson.put("PayloadLen", payloadLen);
            payloadJson.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66310, iotId, "TransControlv2", payloadJson, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void CallBack(Message message) {
        // message.obj is cast to ParcelablePoolObject for every reply, including 66307, which then
        // reaches default.
        Bundle mData = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 66305:
            case 66309:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                // For format replies, success in arg1 is not enough: the parsed body must also
                // report zero, through getCode on a ResultBean or getResult on an OSDPayloadBean.
                if (message.arg1 == 0) {
                    Parcelable resultBean = mData.getParcelable("success_msg");
                    // If the parcel is missing or is neither of these types, no message or toast
                    // follows, and the view is left with only the 65593 message.
                    if (resultBean instanceof ResultBean) {
                        if (resultBean != null && ((ResultBean) resultBean).getCode() == 0) {
                            // Forwards the request code with arg1 0 and no obj. A nonzero body
                            // code instead shows the format-failure string and sends nothing more
                            // to the view.
                            MessageToView(Message.obtain(null, message.what, 0, 0));
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }

                    } else if (resultBean instanceof OSDPayloadBean) {
                        if (resultBean != null && ((OSDPayloadBean) resultBean).getResult() == 0) {
                            MessageToView(Message.obtain(null, message.what, 0, 0));
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.string_dev_diskformat6));
                        }
                    }

                } else {
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65685:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // Forwards the success parcel as obj without checking its type.
                    MessageToView(Message.obtain(null, message.what, 0, 0, mData.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 66304:
            case 66308:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // On success the parcel goes out as obj with arg1 0. On failure the same code
                    // goes out first with arg1 1 and no obj, and then any Aliyun error is shown as
                    // a toast.
                    MessageToView(Message.obtain(null, message.what, 0, 0, mData.getParcelable("success_msg")));
                } else {
                    MessageToView(Message.obtain(null, message.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 66306:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, message.what, 0, 0, mData.getParcelable("success_msg")));
                } else {
                    MessageToView(Message.obtain(null, message.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                }

                break;
            case 66310:
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, message.what, 0, 0, mData.getParcelable("success_msg")));
                } else {
                    MessageToView(Message.obtain(null, message.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = mData.getParcelable("error_msg");
                }

                break;
            default:

                break;
        }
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
}

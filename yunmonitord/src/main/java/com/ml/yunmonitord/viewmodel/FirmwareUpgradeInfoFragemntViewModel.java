/*
 * Runs firmware upgrades for a device and its child channels: checking and starting upgrades,
 * polling their progress, and reading disk info. Each request method hands a request code and this
 * object to DeviceListController, and CallBack receives the reply under that same code in
 * msg.what. Several requests also post a bus message with what 65592 and the request code in arg1
 * to "FirmwareUpgradeInfoFragment" as they go out, and several reply cases post 65593 with the
 * code before the result. Results travel to the fragment under their request code. The child
 * support check can re-issue itself from CallBack until the device reports a non-zero status.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.FirmwareChildProgressBean;
import com.ml.yunmonitord.model.FirmwareChildSupportBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FirmwareUpgradeInfoFragemntViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * The meaning of arg1 differs by case: 65635, 65636, 65637 and 20585 treat any value other
     * than 1 as success, while 20584, 20587 and 65685 treat only 0 as success.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what) {
            case 65635: {
                // The 65593 notice goes out before the result, whatever the outcome, and carries
                // the reply code in arg1. It matches the 65592 sent by
                // deviceFirmwareUpgradeRequest.
                LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65593, 65635, 0));
                if (msg.arg1 != 1) {//获取到了需要的数据
                    FirmwareUpgradeBean firmwareUpgradeBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 0, 0, firmwareUpgradeBean));
                } else {
                    // In this case the error is read as a String and passed on as the message
                    // object; the other cases read an AliyunIoTResponse parcel instead.
                    String error_msg = data.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 1, 0, error_msg));
                }
                break;
            }
            case 65636: {
                LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65593, 65636, 0));
                if (msg.arg1 != 1) {//获取到了需要的数据
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 0, 0, firmwareUpgradeCheckBean));
                } else {
                    // The localized error is toasted only when a parcel is present, but the
                    // fragment is told of the failure (arg1 1, no object) either way.
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                    if (error_msg != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error_msg.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 1, 0));
                }
                break;
            }
            case 65637: {
                //获取固件升级进度信息
                if (msg.arg1 != 1) {//获取到到固件升级信息
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 0, 0, firmwareUpgradeProgressBean));
                } else {//获取固件升级进度的时候，错误
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                    // A progress failure reaches the fragment with arg1 1 and a null object, and
                    // no toast is shown.
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 1, 0, null));
                }
                break;
            }
            case 20584: {
                // On failure the fragment receives only this 65593 notice; the error is shown as a
                // toast through showToastAliyunError.
                LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {//获取到子设备固件升级信息
                    FirmwareChildProgressBean firmwareChildProgressBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, msg.arg1, 0, firmwareChildProgressBean));
                } else {//获取子设备固件升级进度的时候，错误
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                    if (error_msg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), error_msg);
                    }
                }
                break;
            }
            case 20587: {
                if (msg.arg1 == 0) {//获取到到子设备固件升级信息

                    FirmwareChildSupportBean firmwareChildSupportBean = data.getParcelable("success_msg");
                    // Each reply with status 0 issues another 20587 request for the iotId stored
                    // in the reply bundle, and nothing is posted to the fragment. The bean is
                    // forwarded only once a non-zero status arrives. This class keeps no retry
                    // count, and a failed reply (arg1 not 0) posts nothing.
                    if (firmwareChildSupportBean.getCheckStatus() == 0) {
                        //状态为0时再次查询
                        getFirmwareChildInfo2(data.getString("iotId"));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 20587, msg.arg1, 0, firmwareChildSupportBean));
                    }
                }
                break;
            }
            //子设备升级进度
            case 20585: {
                if (msg.arg1 != 1) {//获取到到子设备固件升级进度信息
                    FirmwareChildProgressBean firmwareChildProgressBean = data.getParcelable("success_msg");
                    // Progress success is forwarded with arg1 0 even when the incoming arg1 was
                    // some value other than 0 or 1.
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 0, 0, firmwareChildProgressBean));
                } else {//获取子设备固件升级进度的时候，错误
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                    if (error_msg != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error_msg.getLocalizedMsg());
                    }
                    // Unlike the 20584 failure path, this one toasts with getLocalizedMsg and also
                    // tells the fragment of the failure with a null object.
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, msg.what, 1, 0, null));
                }
                break;
            }
            //获取硬盘
            case 65685: {
                LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The success parcel is forwarded without a cast, so the fragment receives
                    // whatever type the reply bundle holds.
                    LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65685, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse error_msg = data.getParcelable("error_msg");
                    if (error_msg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), error_msg);
                    }
                }
                break;
            }

        }
    }

    //固件升级请求
    public void deviceFirmwareUpgradeRequest(String iotId, String url, String version, String versionCode, String otherInfo) {
        // The controller builds this request itself. The start notice names 65635, the code whose
        // CallBack case posts the matching 65593.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(iotId, url, version, versionCode, otherInfo, FirmwareUpgradeInfoFragemntViewModel.this);
        LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65592, 65635, 0));
    }

    //设备固件升级请求
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String releaseDate, int size, String md5, String fireWareUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Version, build date, size in bytes as an int, MD5 and download URL form the
            // UpgradeFirmware body; all values come from the caller unchanged.
            jsonObject.put("Version", version);
            jsonObject.put("BuildDate", releaseDate);
            jsonObject.put("FileSize", size);
            jsonObject.put("Md5", md5);
            jsonObject.put("FirmwareUrl", fireWareUrl);
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", jsonObject, this);
            // The start notice is posted only if aliyunService returns without throwing. Any
            // exception, including one from put, skips both the request and the notice.
            LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取固件升级进度
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // The request body is null, and no 65592 notice is posted, so repeated progress polls
            // do not signal a new request to the fragment.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询子设备是否需要升级
    public void getFirmwareChildInfo(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            // ChanIsUpgrade with Method 2 is sent under 20583, and the start notice names 20583.
            DeviceListController.getInstance().aliyunService(20583, iotId, "ChanIsUpgrade", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65592, 20583, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询子设备是否需要升级(第二次）
    public void getFirmwareChildInfo2(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            // Same request as getFirmwareChildInfo but under 20587 and with no start notice. Its
            // reply goes to the 20587 case, which calls this method again while the status is 0.
            DeviceListController.getInstance().aliyunService(20587, iotId, "ChanIsUpgrade", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //子设备升级请求
    public void firmwareUpgradeStart(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            // ChanStartUpgrade with Method 2 starts the child upgrade. Its reply case 20584 posts
            // the matching 65593.
            DeviceListController.getInstance().aliyunService(20584, iotId, "ChanStartUpgrade", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65592, 20584, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取子设备升级进度
    public void deviceFirmwareChildUpgradeProgress(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The same ChanStartUpgrade service with Method 1 asks for progress instead of
            // starting an upgrade. The reply arrives under 20585 and no start notice is posted.
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20585, iotId, "ChanStartUpgrade", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取硬盘的信息
    public void getDiskInfoForUpdata(String iotId, String transUrl, String diskInfoUrl, int payLoadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same fixed pass-through body as the disk view model (TransType 1, Opt 1, PayloadType
            // 0), sent under 65685. CallBack answers it with a 65593 notice and then the disk
            // info.
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payLoadLen);
            jsonObject.put("Payload", diskInfoUrl);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("FirmwareUpgradeInfoFragment", Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No fields are held here, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

/*
 * Sends device-management commands to a device through DeviceListController and relays each reply
 * to the "AdvancedConfigurationFragment" channel of LiveDataBusController. The commands cover
 * restoring defaults, rebooting, the capability query, the property fetch, firmware and channel
 * upgrades, and pass-through transfers, and this view model registers itself as the
 * HttpResultCallBack for each one. Every request is tagged with an integer code, and the same code
 * comes back as msg.what in CallBack, which picks the handling branch. Most request methods post a
 * 65592 message with the code in arg1 when the request goes out, and the matching CallBack branch
 * posts a 65593 message with the same code, so listeners can pair the two. The only shared state
 * is mFlagValue: the restore methods write it and the 65599 reply branch reads it, so a restore
 * reply is judged by the flag of the latest restore call.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.FirmwareChildProgressBean;
import com.ml.yunmonitord.model.FirmwareChildSupportBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedConfigurationFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Holds the flag from the latest restoreDefault, restoreDefaultFull or restoreDefaultSimple
     * call. CallBack reads it only for code 65599, where any value other than 0 suppresses the
     * success toast, the error toast and the forwarded result.
     */
    private int mFlagValue;

    /**
     * Sends "RestoreDefault" under code 65599 with per-section flags chosen by flagValue: 0 sets
     * Network, Alarm, Account and OtherCfg to 1, and 1 sets them to 0. Both values set IoTReboot
     * to 1, and any other flagValue sends an empty params object. With flagValue 1 the reply
     * yields only the 65593 message, because the 65599 branch acts only when mFlagValue is 0.
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flagValue) {
        mFlagValue = flagValue;
        JSONObject params = new JSONObject();
        try {
            if (flagValue == 0) {
                params.put("Network", 1);
                params.put("Alarm", 1);
                params.put("Account", 1);
                params.put("OtherCfg", 1);
                params.put("IoTReboot", 1);
            } else if (flagValue == 1) {
                params.put("Network", 0);
                params.put("Alarm", 0);
                params.put("Account", 0);
                params.put("OtherCfg", 0);
                params.put("IoTReboot", 1);
            }

        } catch (JSONException e) {
            // The exception is only printed, and the request below is still sent with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        // The 65592 message is posted only when aliyunService returns true; otherwise listeners
        // hear nothing until a reply arrives.
        if (DeviceListController.getInstance().aliyunService(
                65599, deviceInfoBean.getDeviceId(), "RestoreDefault", params, this)) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592,
                    65599, 0));
        }
    }

    /**
     * Asks for the restore with RestoreType 1 as its only param, under code 20609. mFlagValue is
     * set here, but the 20609 reply branch never reads it.
     */
    public void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int flagValue) {
        mFlagValue = flagValue;
        JSONObject params = new JSONObject();
        try {
            params.put("RestoreType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(
                20609, deviceInfoBean.getDeviceId(), "RestoreDefault", params, this)) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592,
                    20609, 0));
        }
    }

    /**
     * Uses the same service and code 65599 as restoreDefault with flagValue 0, plus RestoreType 0.
     * Its reply therefore takes the same 65599 branch and is reported only when this call's
     * flagValue is 0.
     */
    public void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int flagValue) {
        mFlagValue = flagValue;
        JSONObject params = new JSONObject();
        try {
            params.put("Network", 1);
            params.put("Alarm", 1);
            params.put("Account", 1);
            params.put("OtherCfg", 1);
            params.put("IoTReboot", 1);
            params.put("RestoreType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(
                65599, deviceInfoBean.getDeviceId(), "RestoreDefault", params, this)) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592,
                    65599, 0));
        }
    }

    /**
     * Delegates to resetDevice(String) with the bean's device id.
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * Sends "Reboot" under code 65598 with DelayTime 8. The service call sits inside the try, so a
     * JSONException from put skips both the request and the 65592 message.
     */
    public void resetDevice(String deviceId) {
        JSONObject params = new JSONObject();
        try {
            params.put("DelayTime", 8);
            if (DeviceListController.getInstance().aliyunService(
                    65598, deviceId, "Reboot",
                    params, this)) {
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment",
                        Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //能力集
    public void getDiveceAbility(String deviceId) {
        // Called with null params, and no 65592 message is posted for it, yet the 65582 reply
        // branch still posts 65593.
        DeviceListController.getInstance().aliyunService(
                65582, deviceId, "DevConfigAbility", null, this);
    }


    /**
     * Dispatches each reply by msg.what, the code the request was sent with. msg.obj is cast to
     * ParcelablePoolObject, and its Bundle holds the payload under "success_msg" or "error_msg",
     * read as a parcelable everywhere except 65635, where the error is a String. Most branches
     * treat arg1 == 0 as success, but 65635, 65636, 65637 and 20585 test arg1 == 1 for failure, so
     * any other arg1 counts as success there. Codes not listed fall through with nothing done.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 6205:
                // The offline reply shows the device_offline toast and forwards a bare 6205, with
                // no 65593 message.
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 6205));
                break;
            case 65582:
                // The 65593 message goes out before the outcome is checked, so it is posted on
                // both success and failure.
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65582, 0));
                if (msg.arg1 == 0) {
                    // Success forwards the DeviceAbilityBean as obj with arg1 0; failure only
                    // shows a toast and forwards nothing.
                    DeviceAbilityBean deviceAbilityBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65582, 0, 0, deviceAbilityBean));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                    }
                }
                break;

            case 65598:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65598, 0));
                if (msg.arg1 == 0) {
                    // Success shows a toast and forwards 65598 with the reply's arg1 and arg2.
                    // Failure passes the whole AliyunIoTResponse to showToastAliyunError rather
                    // than only its localized message, and forwards nothing.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65598,
                            msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65599, 0));

                // Only restore calls made with flagValue 0 get past this check. For example,
                // restoreDefault(device, 1) followed by a 65599 reply posts 65593 and stops here.
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65599,
                                msg.arg1, msg.arg2));
                    } else {
                        AliyunIoTResponse response = bundle.getParcelable("error_msg");
                        if (response != null) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                        }
                    }
                }

                break;
            case 20609:
                // Unlike most branches, success forwards a bare 20609 without posting 65593. The
                // 65593 for 20609 is posted only on failure, before the error toast.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 20609));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                            20609, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                    }
                }
                break;
            case 65568:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65568, 0));
                if (msg.arg1 == 0) {
                    // On success, the raw JSON in response.getData() is parsed with Gson into
                    // AliyunDevicePropertyBean and then converted to DevicePropertyBean.
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String responseMsg = response.getData();
                    if (!TextUtils.isEmpty(responseMsg)) {
                        Gson gson = new Gson();
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = gson.fromJson(responseMsg, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);

                        // The device id is read back from the "iotId" param of the original
                        // AliyunIoTRequest kept in the bundle. The converted properties are then
                        // stored through updataDeviceProperty before being forwarded with arg1 0.
                        AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                        String deviceId = (String) request.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, deviceId);
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                                65568, 0, 0, devicePropertyBean));
                    } else {
                        // An empty data string is reported the same way as a failed request: 65568
                        // with arg1 1 and no obj.
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                                65568, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65568, 1, 0));
                }
                break;
            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65635, 0));

                // The error payload here is a String and is forwarded as obj with arg1 1, without
                // a toast; otherwise the FirmwareUpgradeBean is forwarded with arg1 0.
                if (msg.arg1 == 1) {
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65635, 1, 0, errorMsg));
                } else {
                    FirmwareUpgradeBean firmwareUpgradeBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65635, 0, 0, firmwareUpgradeBean));
                }

                break;
            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65636, 0));

                // Failure both shows the localized message as a toast and forwards 65636 with arg1
                // 1, so listeners learn of it as well.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65636, 0, 0, firmwareUpgradeCheckBean));
                }
                break;
            case 65637:
                // No 65593 is posted here, matching deviceFirmwareUpgradeProgress, which posts no
                // 65592. Failure shows a toast and forwards 65637 with arg1 1 and null obj;
                // success forwards the FirmwareUpgradeProgressBean.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65637, 0, 0, firmwareUpgradeProgressBean));

                }


                break;
            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        65685, 0));
                // The success payload is forwarded as read, without being cast to a named type;
                // failure only shows a toast.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65685,
                            0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            case 20582:
                // This is the first step of the channel upgrade check. With support == 1 the flow
                // continues with getFirmwareChildInfo on the bundle's iotId, which posts its own
                // 65592 for 20583, and no 65593 for 20582 is posted on that branch. Support other
                // than 1, a null bean or a failed request each end the flow with 65593 for 20582
                // and a toast.
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean childSupportBean = bundle.getParcelable("success_msg");
                    if (childSupportBean != null) {
                        if (childSupportBean.getSupport() == 1) {
                            getFirmwareChildInfo(bundle.getString("iotId"));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                                    20582, 0));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_channel_not_support_upgrade));
                        }
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                                20582, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                            20582, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            case 20586:
                // This is the quiet form of 20582: with support == 1 it moves on to
                // getFirmwareChildInfo2. Every other outcome, including failure, ends here without
                // any message or toast.
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean childSupportBean = bundle.getParcelable("success_msg");
                    if (childSupportBean != null) {
                        if (childSupportBean.getSupport() == 1) {
                            getFirmwareChildInfo2(bundle.getString("iotId"));
                        }
                    }
                }
                break;
            case 20587:
                // A checkStatus of 0 sends the same query again through getFirmwareChildInfo2, so
                // the request repeats on each reply until checkStatus is nonzero. The bean is then
                // forwarded as 20587 with arg1 0. A failed request stops the repetition without
                // any message.
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean childSupportBean = bundle.getParcelable("success_msg");
                    if (childSupportBean.getCheckStatus() == 0) {
                        getFirmwareChildInfo2(bundle.getString("iotId"));
                    }else{
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                                20587, msg.arg1, 0, childSupportBean));
                    }
                }
                break;
            case 20583:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean childSupportBean = bundle.getParcelable("success_msg");
                    // 65593 is posted only when checkStatus is nonzero, but the bean is forwarded
                    // on every success. A listener that receives checkStatus 0 has therefore seen
                    // 65592 for 20583 without a 65593.
                    if (childSupportBean.getCheckStatus() != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                                65593, msg.what, 0));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            msg.what, msg.arg1, 0, childSupportBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            65593, msg.what, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            case 20584:

                // 65593 is posted on both branches before the result. Success forwards the
                // FirmwareChildProgressBean with arg1 0, and failure only shows a toast.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                            20584, 0));
                    FirmwareChildProgressBean childProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            msg.what, msg.arg1, 0, childProgressBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                            20584, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
            case 20585:
                // Works like 65637 but for the channel upgrade: no 65593 is posted. Failure shows
                // a toast and forwards arg1 1 with null obj; success forwards the
                // FirmwareChildProgressBean.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), response.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            20585, 1, 0, null));
                } else {
                    FirmwareChildProgressBean childProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            20585, 0, 0, childProgressBean));
                }
                break;
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593,
                        msg.what, 0));
                // Unlike 65685, which is answered by the same kind of request, failure here is
                // forwarded as 66304 with arg1 1 as well as shown as an error toast.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null,
                            msg.what, 1, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                    }
                }
                break;
        }
    }

    /**
     * Nothing is released here: the only field, mFlagValue, is left as is and is overwritten by
     * the next restore call.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getDeviceProperty(String deviceId) {
        // The request goes through DeviceListController.getDeviceProperty rather than
        // aliyunService. 65592 is posted with 65568, the code CallBack handles as the property
        // reply, and it is posted unconditionally because no result is checked.
        DeviceListController.getInstance().getDeviceProperty(deviceId, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592,
                65568, 0));

    }

    //固件升级
    public void deviceFirmwareUpgradeRequest(String deviceName, String type, String secret, String version, String url) {
        // The arguments are handed to DeviceListController unchanged, and the 65592 message for
        // 65635 follows without checking any result.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(deviceName, type, secret, version, url, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592,
                65635, 0));
    }

    /**
     * Asks the device to run "UpgradeFirmware" under code 65636 with the image's Version,
     * BuildDate, FileSize, Md5 and FirmwareUrl. The return value of aliyunService is ignored, so
     * 65592 is posted whenever nothing throws first, and any Exception is only printed.
     */
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {

        JSONObject params = new JSONObject();
        try {
            params.put("Version", version);
            params.put("BuildDate", buildDate);
            params.put("FileSize", fileSize);
            params.put("Md5", md5);
            params.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", params, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592,
                    65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries progress under code 65637 with null params and no 65592 message. CallBack never
     * issues this query again, so each progress update needs a new call.
     */
    public void deviceFirmwareUpgradeProgress(String deviceId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, deviceId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pass-through "TransControlv2" request under code 65685: val becomes TransUrl and
     * AndroidMessage becomes the Payload. PayloadLen is length exactly as passed and is not
     * derived from AndroidMessage.
     */
    public void getDiskInfoForUpdata(String deviceId, String val, String AndroidMessage, int length) {
        JSONObject params = new JSONObject();
        try {
            params.put("TransType", 1);
            params.put("Opt", 1);
            params.put("TransUrl", val);
            params.put("PayloadType", 0);
            params.put("PayloadLen", length);
            params.put("Payload", AndroidMessage);
            DeviceListController.getInstance().aliyunService(65685, deviceId, "TransControlv2", params, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment",
                    Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the channel upgrade check as "ChanIsUpgrade" with Method 1 under code 20582, posting
     * 65592. A 20582 reply with support 1 leads on to getFirmwareChildInfo under code 20583.
     */
    public void checkIsSupportUpdata(String iotId) {

        try {
            JSONObject params = new JSONObject();
            params.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20582, iotId, "ChanIsUpgrade", params, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592, 20582, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the same Method 1 query under code 20586 without a 65592 message. Its reply leads to
     * getFirmwareChildInfo2 only when support is 1.
     */
    public void checkIsSupportUpdata2(String iotId) {
        try {
            JSONObject params = new JSONObject();
            params.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20586, iotId, "ChanIsUpgrade", params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends "ChanIsUpgrade" with Method 2 under code 20583, posting 65592. The 20582 branch also
     * calls this with the iotId read from the reply bundle.
     */
    public void getFirmwareChildInfo(String iotId) {
        try {
            JSONObject params = new JSONObject();
            params.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20583, iotId, "ChanIsUpgrade", params, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592, 20583, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the Method 2 query under code 20587 with no 65592 message. The 20587 branch calls this
     * again for as long as checkStatus is 0.
     */
    public void getFirmwareChildInfo2(String iotId) {
        try {
            JSONObject params = new JSONObject();
            params.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20587, iotId, "ChanIsUpgrade", params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the channel upgrade by sending "ChanStartUpgrade" with Method 2 under code 20584. It
     * is paired by the 65592 posted here and the 65593 posted in CallBack.
     */
    public void firmwareUpgradeStart(String iotId) {
        try {
            JSONObject params = new JSONObject();
            params.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20584, iotId, "ChanStartUpgrade", params, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592, 20584, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "ChanStartUpgrade" service with Method 1 under code 20585, which CallBack
     * handles as channel upgrade progress. No 65592 is posted, matching the 20585 branch, which
     * posts no 65593.
     */
    public void deviceFirmwareChildUpgradeProgress(String iotId) {
        try {
            JSONObject params = new JSONObject();
            params.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20585, iotId, "ChanStartUpgrade", params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same params and service as getDiskInfoForUpdata, but under code 66304. Its reply
     * therefore takes the 66304 branch, which also forwards failures with arg1 1.
     */
    public void getDiskInfo(String deviceId, String val, String AndroidMessage, int length) {
        JSONObject params = new JSONObject();
        try {
            params.put("TransType", 1);
            params.put("Opt", 1);
            params.put("TransUrl", val);
            params.put("PayloadType", 0);
            params.put("PayloadLen", length);
            params.put("Payload", AndroidMessage);
            DeviceListController.getInstance().aliyunService(66304, deviceId, "TransControlv2", params, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment",
                    Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Sends Aliyun IoT service calls for one device through the DeviceListController singleton and
 * relays each result to the fragment over LiveDataBusController. Each request carries an integer
 * request code. CallBack receives the result as message.what, with the outcome in arg1, and posts
 * a follow-up on the "AdvancedConfigFragment" bus key, or on "DeviceSettingFragment" for the 65685
 * disk query. Most request methods post 65592 with their code in arg1, and the matching branch
 * posts 65593. Some results start the next request themselves: 20582 leads to 20583, and 20586
 * leads to 20587, which can repeat itself. mFlagValue is written by the restore methods and read
 * later when the 65599 result arrives, so a restore call must come before its result.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.FirmwareChildProgressBean;
import com.galrafen.yun.bean.FirmwareChildSupportBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.FirmwareUpgradeCheckBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：AdvancedConfigFragment的ViewModel</p>
 * 描述：AdvancedConfigFragment的ViewModel
 */
public class AdvancedConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Written by restoreDefault, restoreDefaultSimple and restoreDefaultFull, and read only in the
     * 65599 branch of CallBack; it keeps its default 0 until one of those runs.
     */
    private int mFlagValue;//1简单  0完全

    // 65592 / 65593: show / hide the progress indicator for the request code in arg1
    @Override
    public void CallBack(Message message) {
        // The message object is cast to ParcelablePoolObject for every message, so any message
        // routed here must carry one. The bundle keys used below are "success_msg", "error_msg",
        // "iotId" and "AliyunIoTRequest".
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        // message.what is the request code that was passed to aliyunService or the controller.
        // Most branches treat arg1 == 0 as success, but 20585, 65635, 65636 and 65637 test arg1 ==
        // 1 as failure instead.
        switch (message.what) {
            // The offline case shows a toast and forwards a bare 6205; it posts no 65593 for any
            // pending request.
            case 6205:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 6205));
                break;
            case 20582:
                if (message.arg1 == 0) {
                    FirmwareChildSupportBean supportBean = bundle.getParcelable("success_msg");
                    if (supportBean != null) {
                        // When support is 1, the next step is started at once with the iotId
                        // echoed in the bundle. The 20582 indicator is not hidden on this path,
                        // while getFirmwareChildInfo posts its own 65592 for 20583.
                        if (supportBean.getSupport() == 1) {
                            getFirmwareChildInfo(bundle.getString("iotId"));
                        } else {
                            // Support other than 1 ends the chain here, so the 20582 indicator is
                            // hidden before the toast.
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_channel_not_support_upgrade));
                        }
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    // On failure the indicator is hidden first. The Aliyun error toast is shown
                    // only when an error response is present.
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                    AliyunIoTResponse response = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            case 20583:
                if (message.arg1 == 0) {
                    FirmwareChildSupportBean supportBean = bundle.getParcelable("success_msg");
                    // A nonzero checkStatus hides the 20583 indicator and a zero one leaves it
                    // shown. The bean is forwarded with arg1 in both cases.
                    if (supportBean.getCheckStatus() != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, message.what, message.arg1, 0, supportBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                    AliyunIoTResponse response = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            case 20584:
                // The 20584 indicator is hidden before branching, so both success and failure
                // clear it.
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    FirmwareChildProgressBean childProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, message.what, message.arg1, 0, childProgressBean));
                } else {
                    AliyunIoTResponse response = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            case 20585:
                // Here only arg1 == 1 counts as failure, and any other value takes the success
                // path. deviceFirmwareChildUpgradeProgress posts no 65592, and no 65593 is sent
                // here either.
                if (message.arg1 == 1) {
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                    // A null payload with arg1 1 is forwarded even when no error response came, so
                    // the fragment always learns of the failure.
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20585, 1, 0, null));
                } else {
                    FirmwareChildProgressBean upgradeBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20585, 0, 0, upgradeBean));
                }
                break;
            case 20586:
                // The 20586 step tells the fragment nothing. Only a success with support 1 moves
                // on to 20587, and every other result is dropped here.
                if (message.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = bundle.getParcelable("success_msg");
                    if (firmwareChildSupportBean != null && firmwareChildSupportBean.getSupport() == 1) {
                        getFirmwareChildInfo2(bundle.getString("iotId"));
                    }
                }
                break;
            case 20587:
                if (message.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = bundle.getParcelable("success_msg");
                    // A checkStatus of 0 sends the same 20587 query again through
                    // getFirmwareChildInfo2. The loop repeats once per response until a nonzero
                    // checkStatus is forwarded, and a failed response ends it without a message.
                    if (firmwareChildSupportBean.getCheckStatus() == 0) {
                        getFirmwareChildInfo2(bundle.getString("iotId"));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20587, message.arg1, 0, firmwareChildSupportBean));
                    }
                }
                break;
            // Success forwards a bare 20609 without a 65593, while failure hides the 20609
            // indicator and shows the localized error.
            case 20609:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20609));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 20609, 0));
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                }
                break;
            // The property-fetch indicator is hidden first. On success the response data string is
            // parsed with Gson and converted to a DevicePropertyBean, the cached device is
            // updated, and the bean is forwarded with arg1 0.
            case 65568:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    String data = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(data)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        // The device id comes from the original request echoed back in the bundle,
                        // not from the response body. The bundle must therefore carry the
                        // AliyunIoTRequest with an "iotId" param.
                        String deviceId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, deviceId);
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment",
                                Message.obtain(null, 65568, 0, 0, devicePropertyBean));
                    } else {
                        // Empty data and request failure both reach the fragment as 65568 with
                        // arg1 1 and no payload.
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment",
                                Message.obtain(null, 65568, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment",
                            Message.obtain(null, 65568, 1, 0));
                }
                break;
            // 65593 is posted for 65582 even though getDiveceAbility posts no matching 65592. Only
            // success forwards the ability bean.
            case 65582:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    DeviceAbilityBean deviceAbilityBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65582, 0, 0, deviceAbilityBean));
                } else {
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                }
                break;
            // A successful reboot shows a toast and forwards both arg1 and arg2 unchanged; a
            // failure only shows the Aliyun error toast.
            case 65598:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 65598, 0));
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65598, message.arg1, message.arg2));
                } else {
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
                break;
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 65599, 0));
                // The result is acted on only when the last restore call stored flag 0. For
                // example, restoreDefault(bean, 1) gets its indicator hidden, but no toast appears
                // and nothing is forwarded.
                if (mFlagValue == 0) {
                    if (message.arg1 == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65599, message.arg1, message.arg2));
                    } else {
                        AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");

                        if (errorMsg != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                        }
                    }
                }

                break;
            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 1) {
                    // Unlike the other branches, the error here is read as a String and forwarded
                    // as the message object with arg1 1.
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65635, 1, 0, errorMsg));
                } else {
                    FirmwareUpgradeBean upgradeBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65635, 0, 0, upgradeBean));
                }

                break;
            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                // A failure forwards 65636 with arg1 1 after the toast; a success forwards the
                // FirmwareUpgradeCheckBean with arg1 0.
                if (message.arg1 == 1) {
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean upgradeCheckBean = bundle.getParcelable("success_msg");

                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65636, 0, 0, upgradeCheckBean));
                }

                break;
            case 65637:
                // 65637 sends no 65593, which matches deviceFirmwareUpgradeProgress posting no
                // 65592. The result is forwarded as the progress bean or as null with arg1 1.
                if (message.arg1 == 1) {
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65637, 1, 0, null));

                } else {
                    FirmwareUpgradeProgressBean upgradeProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65637, 0, 0, upgradeProgressBean));
                }

                break;
            case 65685:
                // This disk query goes to the "DeviceSettingFragment" key, the same key
                // getDiskInfoForUpdata used for its 65592. The success payload is forwarded
                // without a cast.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65685, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
                break;
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment",
                            Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // On failure the fragment gets 66304 with arg1 1 before the optional Aliyun
                    // error toast.
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment",
                            Message.obtain(null, message.what, 1, 0));
                    AliyunIoTResponse errorMsg = bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is released when the view is destroyed, so mFlagValue keeps its last value.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }

    /**<p>描述：设备升级检测</p>
     * 描述：设备升级检测
     * @param iotId
     */
    public void checkIsSupportUpdata(String iotId) {
        // Sends ChanIsUpgrade with Method 1 under code 20582. The result starts the 20582 to 20583
        // chain in CallBack, and the indicator is posted only if the call returns without
        // throwing.
        try {
            JSONObject inputParamObject = new JSONObject();
            inputParamObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20582, iotId, "ChanIsUpgrade", inputParamObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20582, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**<p>描述：设备升级检测</p>
     * 描述：设备升级检测
     * @param iotId
     */
    public void checkIsSupportUpdata2(String iotId) {
        // Sends the same query as checkIsSupportUpdata under code 20586 with no indicator. Its
        // result feeds the 20586 to 20587 chain, which stays quiet until the final status.
        try {
            JSONObject inputParamObject = new JSONObject();
            inputParamObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20586, iotId, "ChanIsUpgrade", inputParamObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**<p>描述：开始单片升级</p>
     * 描述：发送命令固件升级
     * ChanStartUpgrade
     * @param iotId
     */
    public void deviceFirmwareChildUpgradeProgress(String iotId) {
        // Sends ChanStartUpgrade with Method 1 under code 20585; firmwareUpgradeStart sends the
        // same service with Method 2 under 20584.
        try {
            JSONObject inputParamObject = new JSONObject();
            inputParamObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20585, iotId, "ChanStartUpgrade", inputParamObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**<p>描述：子设备升级进度确认</p>
     * 描述：子设备升级进度确认
     * @param iotId
     */
    public void getFirmwareChildInfo(String iotId) {
        // Sends ChanIsUpgrade with Method 2 under code 20583. CallBack calls this after a 20582
        // success with support 1, and this method posts a new 65592 for 20583.
        try {
            JSONObject inputParamObject = new JSONObject();
            inputParamObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20583, iotId, "ChanIsUpgrade", inputParamObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20583, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**<p>描述：子设备升级进度确认</p>
     * 描述：子设备升级进度确认
     * @param iotId
     */
    public void getFirmwareChildInfo2(String iotId) {
        // Sends the Method 2 query under code 20587 with no indicator. It is called from the 20586
        // branch and again from the 20587 branch while checkStatus stays 0.
        try {
            JSONObject inputParamObject = new JSONObject();
            inputParamObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20587, iotId, "ChanIsUpgrade", inputParamObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**<p>描述：確認是否進行升級</p>
     * 描述：確認是否進行升級
     * @param iotId
     */
    public void deviceFirmwareUpgradeCheck(String iotId, String Version, String BuildDate,
                                           int FileSize, String Md5, String FirmwareUrl) {
        // The five firmware fields are sent as given under UpgradeFirmware with code 65636. If a
        // put or the call throws, the exception is printed and no indicator is posted.
        JSONObject inputParamObject = new JSONObject();
        try {
            inputParamObject.put("Version", Version);
            inputParamObject.put("BuildDate", BuildDate);
            inputParamObject.put("FileSize", FileSize);
            inputParamObject.put("Md5", Md5);
            inputParamObject.put("FirmwareUrl", FirmwareUrl);

            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", inputParamObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests GetUpgradeProgress with no params under code 65637. It posts no indicator, and the
     * 65637 branch hides none.
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用阿里云升级接口
     * @param iotId
     * @param targetVersion
     * @param url
     * @param md5
     * @param flag
     */
    public void deviceFirmwareUpgradeRequest(String iotId, String targetVersion, String url, String md5, String flag) {
        // Delegates to the controller's own upgrade request, and the result returns to CallBack as
        // 65635. The indicator is posted right after, with no try block or return-value check.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(iotId, targetVersion, url, md5, flag, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65635, 0));

    }

    /**
     * Sends ChanStartUpgrade with Method 2 under code 20584, and the 20584 branch hides this
     * indicator for both outcomes.
     */
    public void firmwareUpgradeStart(String iotId) {
        try {
            JSONObject inputParamObject = new JSONObject();
            inputParamObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20584, iotId, "ChanStartUpgrade", inputParamObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20584, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests the ability config with no params under code 65582, without posting an indicator.
     */
    public void getDiveceAbility(String iotId) {
        DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
    }

    /**<p>描述：重启设备</p>
     * 描述：重启设备
     * @param deviceId
     */
    public void resetDevice(String deviceId) {
        JSONObject inputParamObject = new JSONObject();
        try {
            // The controller's boolean result gates the 65592 post, so the indicator appears only
            // when aliyunService returns true.
            inputParamObject.put("DelayTime", 8);
            boolean isLoading = DeviceListController.getInstance()
                    .aliyunService(65598, deviceId, "Reboot",
                            inputParamObject, this);
            if (isLoading) {
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65598, 0));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**<p>描述：重启设备</p>
     * 描述：重启设备
     * @param bean
     */
    public void resetDevice(final DeviceInfoBean bean) {
        // Uses only the bean's device id, so the bean must be non-null.
        resetDevice(bean.getDeviceId());
    }

    /**<p>描述：恢复出厂设置</p>
     * 描述：恢复出厂设置
     * flagValue 1简单 0完全
     * @param deviceInfoBean
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flagValue) {
        JSONObject inputParamObject = new JSONObject();
        // The flag is stored before the request is sent so the 65599 branch sees it. Flag 0 sets
        // all five keys to 1, flag 1 sets only IoTReboot to 1, and any other value sends an empty
        // object whose result is then not relayed.
        this.mFlagValue = flagValue;
        try {
            if (flagValue == 0) {
                inputParamObject.put("Network", 1);
                inputParamObject.put("Alarm", 1);
                inputParamObject.put("Account", 1);
                inputParamObject.put("OtherCfg", 1);
                inputParamObject.put("IoTReboot", 1);
            } else if (flagValue == 1) {
                inputParamObject.put("Network", 0);
                inputParamObject.put("Alarm", 0);
                inputParamObject.put("Account", 0);
                inputParamObject.put("OtherCfg", 0);
                inputParamObject.put("IoTReboot", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent even if a put threw, carrying whichever keys were added before the
        // exception.
        boolean isLoading = DeviceListController.getInstance()
                .aliyunService(65599,
                        deviceInfoBean.getDeviceId(),
                        "RestoreDefault",
                        inputParamObject, this);
        if (isLoading) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65599, 0));

        }
    }

    /**<p>描述：简单恢复出厂设置</p>
     * 描述：恢复出厂设置
     * @param deviceInfoBean
     */
    public void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int flagValue) {
        JSONObject inputParamObject = new JSONObject();
        // flagValue is only stored and does not change the payload, which always has all five keys
        // at 1 plus RestoreType 0. The result arrives as 65599 and is relayed only when flagValue
        // was 0.
        this.mFlagValue = flagValue;
        try {
            inputParamObject.put("Network", 1);
            inputParamObject.put("Alarm", 1);
            inputParamObject.put("Account", 1);
            inputParamObject.put("OtherCfg", 1);
            inputParamObject.put("IoTReboot", 1);
            inputParamObject.put("RestoreType", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean isLoading = DeviceListController.getInstance()
                .aliyunService(65599,
                        deviceInfoBean.getDeviceId(),
                        "RestoreDefault",
                        inputParamObject, this);
        if (isLoading) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65599, 0));

        }
    }

    /**
     * 完全恢复出厂设置
     * @param deviceInfoBean
     * @param flagValue
     */
    public void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int flagValue) {
        JSONObject inputParamObject = new JSONObject();
        // The flag is stored, but this request uses code 20609 and that branch never reads
        // mFlagValue.
        this.mFlagValue = flagValue;

        try {
            // Only RestoreType 1 is sent, and no category keys.
            inputParamObject.put("RestoreType", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean isLoading = DeviceListController.getInstance()
                .aliyunService(20609, deviceInfoBean.getDeviceId(), "RestoreDefault", inputParamObject, this);
        if (isLoading) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20609, 0));
        }
    }

    /**
     * 获取磁盘信息---新方式
     */
    public void getDiskInfoForUpdata(String deviceId, String regexp, String payload, int payloadLen){
        // Sends TransControlv2 with the given TransUrl, payload and caller-supplied length under
        // code 65685. The indicator goes to the "DeviceSettingFragment" key so that CallBack hides
        // it on the same key.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("TransType", 1);
            jsObj.put("Opt", 1);
            jsObj.put("TransUrl", regexp);
            jsObj.put("PayloadType", 0);
            jsObj.put("PayloadLen", payloadLen);
            jsObj.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685,deviceId, "TransControlv2",
                    jsObj,this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65685, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取磁盘信息
     */
    public void  getDiskInfo(String iotId, String regexp, String payload, int payloadLen){
        // Builds the same TransControlv2 payload as getDiskInfoForUpdata but under code 66304,
        // with the indicator and result on the "AdvancedConfigFragment" key.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("TransType", 1);
            jsObj.put("Opt", 1);
            jsObj.put("TransUrl", regexp);
            jsObj.put("PayloadType", 0);
            jsObj.put("PayloadLen", payloadLen);
            jsObj.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66304,iotId, "TransControlv2",
                    jsObj,this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 66304, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /** <p>描述：获取设备属性</p>
     * 描述：获取设备属性
     * @param iotId
     */
    public void getDeviceProperty(String iotId){
        // Fetches properties through the controller's dedicated method, and the result is handled
        // by the 65568 branch. That branch reads the device id from the echoed AliyunIoTRequest.
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65568, 0));
    }
}

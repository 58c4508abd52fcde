/*
 * Issues device requests through the DeviceListController singleton and relays their results over
 * LiveDataBusController channels. The requests cover property reads, reboots, restore-default
 * variants, firmware and sub-channel upgrade steps, TransControlv2 disk queries, and RTMP and
 * GB28181 configuration reads, and each one passes this object as its callback. Every request
 * carries an integer code, and most request methods post a 65592 bus message with that code as
 * arg1 when the request goes out. The controller returns results into CallBack, which switches on
 * the same code. There it shows toasts, usually posts a 65593 message with the code, and forwards
 * the parsed bean or status to the named channel. mFlagValue is set by the restore methods and
 * read later by CallBack to decide whether some restore results are announced.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.FirmwareChildProgressBean;
import com.ixvanor.seeeasyf.bean.FirmwareChildSupportBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeCheckBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.bean.GB28181ConfigBean;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.HttpErrorCodeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state besides mFlagValue, so two restore calls in flight share one flag,
 * and the later call's flagValue decides how both results are handled.
 */
public class AdvancedConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Last flagValue given to a restore method, 0 until one sets it. CallBack's 65599, 20772 and
     * 20771 cases announce a result only while it is 0, and restoreDefault also uses it to choose
     * its payload.
     */
    private int mFlagValue;


    /**
     * Receives every result the controller returns for a request made with this object. msg.what
     * is the request code, and the Bundle holds success_msg or error_msg. arg1 0 means success in
     * most cases, but the 65635, 65636, 65637 and 20585 cases test arg1 == 1 for failure, so any
     * other value counts as success there. Codes with no case are ignored.
     */
    @Override
    public void CallBack(Message msg) {
        // The cast runs before the switch, so msg.obj must be a ParcelablePoolObject for every
        // code, including 6205 and codes with no case.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what){
            // Property read from getDeviceProperty. On success with non-empty data, the JSON is
            // parsed with Gson, converted to a DevicePropertyBean, stored in the device list and
            // forwarded with arg1 0. The return then skips the failure post below.
            case 65568:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(aliyunIoTResponse.getData())){
                        AliyunDevicePropertyBean value = new Gson().fromJson(aliyunIoTResponse.getData(), AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(value);
                        AliyunIoTRequest iotRequest = data.getParcelable("AliyunIoTRequest");
                        // The iotId comes from the request echoed back under AliyunIoTRequest, not
                        // from the response, so the cached property is stored for the device that
                        // was asked.
                        String iotId = (String) iotRequest.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean,iotId);
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65568, 0, 0,devicePropertyBean));
                        return;
                    }
                }
                // Reached on any failure and also on success with empty data; both are reported as
                // 65568 with arg1 1 and no payload.
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65568, 1, 0));
                break;
            // Reboot result from resetDevice. Success toasts and forwards arg1 and arg2. Failure
            // toasts the Aliyun error only when one was supplied and forwards nothing.
            case 65598:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 65598, 0));
                if (msg.arg1 == 0){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65598, msg.arg1, msg.arg2));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            // Result of restoreDefault or restoreDefaultSimple. The 65593 post is always sent, but
            // the toast and forward run only while mFlagValue is 0. For example, after
            // restoreDefault(bean, 1) a successful result produces just the 65593 message.
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 65599, 0));
                if (mFlagValue == 0){
                    if (msg.arg1 == 0){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65599, msg.arg1, msg.arg2));
                    }else {
                        AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                        if (aliyunIoTResponse != null)
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunIoTResponse.getLocalizedMsg());
                    }
                }
                break;
            // Posts 6205 without the 65593 message that most other cases send, and this case reads
            // nothing from the bundle.
            case 6205:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 6205));
                break;
            // Result of restoreDefaultFull. Success posts a bare 20609 with no 65593 message, and
            // only failure posts 65593 before the toast. mFlagValue is not consulted here,
            // although restoreDefaultFull sets it.
            case 20609:
                if (msg.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20609));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 20609, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunIoTResponse.getLocalizedMsg());
                }
                break;
            // Result of resetChannel. Success shows a toast and forwards the args; failure shows a
            // fixed failure string rather than the device's own error.
            case 20773:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 20773, 0));
                if (msg.arg1 == 0){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_success));
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20773, msg.arg1, msg.arg2));
                }else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_failed));
                }
                break;
            // Upgrade lookup from deviceFirmwareUpgradeRequest. Here error_msg is read as a String
            // and forwarded as the message object with arg1 1; otherwise the FirmwareUpgradeBean
            // is forwarded with arg1 0.
            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1){
                    String aliyunIoTResponse = data.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65635, 1, 0,aliyunIoTResponse));
                }else {
                    FirmwareUpgradeBean firmwareUpgradeBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65635, 0, 0,firmwareUpgradeBean));
                }
                break;
            // Result of deviceFirmwareUpgradeCheck. Both branches forward 65636: arg1 1 with no
            // object on failure, or arg1 0 with the FirmwareUpgradeCheckBean on success.
            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1){
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunIoTResponse.getLocalizedMsg());
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65636, 1, 0));
                }else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65636, 0, 0,firmwareUpgradeCheckBean));
                }
                break;
            // Progress result from deviceFirmwareUpgradeProgress. No 65593 is posted, matching
            // that method posting no 65592. Failure forwards arg1 1 with a null object.
            case 65637:
                if (msg.arg1 == 1){
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunIoTResponse.getLocalizedMsg());
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65637, 1, 0,null));
                }else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65637, 0, 0,firmwareUpgradeProgressBean));
                }
                break;
            // Shared by restoreFull and restoreFullByGunBall, which both use code 20772. The
            // mFlagValue gate works as in 65599, and success forwards the bundle's iotId string as
            // the message object.
            case 20772:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (mFlagValue == 0){
                    if (msg.arg1 == 0){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2,data.getString("iotId")));
                    }else{
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed));
                    }
                }
                break;
            // Shared by restoreSimple and restoreSimpleByGunBall under code 20771, with the same
            // mFlagValue gate and iotId forwarding as 20772.
            case 20771:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (mFlagValue == 0){
                    if (msg.arg1 == 0){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2,data.getString("iotId")));
                    }else{
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed));
                    }
                }
                break;
            // Result of getDiskInfo. Success forwards success_msg as it arrives; failure forwards
            // 66304 with arg1 1 before the error toast.
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, 0, 0,data.getParcelable("success_msg")));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            // Result of getDiskInfoForUpdata. Both messages go to the DeviceSettingFragment
            // channel, where that method posted its 65592, not to AdvancedConfigFragment.
            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65685, 0, 0,data.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            // Result of getDeviceConfigAbility. The 65593 goes to MainAcitivty, the channel that
            // method posted 65592 to, while the ConfigAbilityBean goes to AdvancedConfigFragment.
            case 20873:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    ConfigAbilityBean configAbilityBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20873, 0, 0,configAbilityBean));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunIoTResponse.getLocalizedMsg());
                }
                break;
            // Second step of the checkIsSupportUpdata chain, issued by getFirmwareChildInfo. On
            // success, 65593 is posted only when checkStatus is non-zero, but the bean is
            // forwarded either way. Failure posts 65593 and toasts.
            case 20583:
                if (msg.arg1 == 0){
                    FirmwareChildSupportBean firmwareChildSupportBean = data.getParcelable("success_msg");
                    if (firmwareChildSupportBean.getCheckStatus() != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0, firmwareChildSupportBean));
                }else{
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            // Result of firmwareUpgradeStart. Success forwards the FirmwareChildProgressBean with
            // arg1 0; failure only toasts and forwards nothing.
            case 20584://视频固件开始升级
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    FirmwareChildProgressBean firmwareChildProgressBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0,firmwareChildProgressBean));
                }else{
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            // Progress result from deviceFirmwareChildUpgradeProgress, handled like 65637: no
            // 65593 is posted, and arg1 1 forwards a null object.
            case 20585:
                if (msg.arg1 == 1){
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunIoTResponse.getLocalizedMsg());
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20585, 1, 0,null));
                }else {
                    FirmwareChildProgressBean firmwareChildProgressBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20585, 0, 0,firmwareChildProgressBean));
                }
                break;
            // First step from checkIsSupportUpdata. If support is 1, the chain continues with
            // getFirmwareChildInfo, which posts its own 65592 for 20583, so no 65593 for 20582 is
            // sent on that path. Every other outcome posts 65593 and shows a toast: not supported,
            // a data error for a null bean, or the Aliyun error.
            case 20582:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = data.getParcelable("success_msg");
                    if (firmwareChildSupportBean != null){
                        if (firmwareChildSupportBean.getSupport() == 1){
                            getFirmwareChildInfo(data.getString("iotId"));
                        }else {
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.current_channel_not_support_upgrade));
                        }
                    }else {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                }else{
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            // First step of the chain from checkIsSupportUpdata2, which posts no bus messages.
            // With support 1 it calls getFirmwareChildInfo2; any other outcome, failure included,
            // is dropped.
            case 20586:
                if (msg.arg1 == 0){
                    FirmwareChildSupportBean firmwareChildSupportBeanNew = data.getParcelable("success_msg");
                    if (firmwareChildSupportBeanNew != null && firmwareChildSupportBeanNew.getSupport() == 1){
                        getFirmwareChildInfo2(data.getString("iotId"));
                    }
                }
                break;
            // Result of getFirmwareChildInfo2. checkStatus 0 sends the same query again, so the
            // request repeats for as long as the device keeps answering 0. Status 1 forwards the
            // bean, and any other status or a failure is dropped.
            case 20587:
                if (msg.arg1 == 0){
                    FirmwareChildSupportBean firmwareChildSupportBean1 = data.getParcelable("success_msg");
                    if (firmwareChildSupportBean1.getCheckStatus() == 0){
                        getFirmwareChildInfo2(data.getString("iotId"));
                    }else if (firmwareChildSupportBean1.getCheckStatus() == 1) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20587, msg.arg1, 0,firmwareChildSupportBean1));
                    }
                }
                break;
            // RTMP config result from getRtmpData, with its 65593 posted on MainAcitivty. A bean
            // is forwarded only when its resultCode is 0. A non-zero code is turned into text by
            // HttpErrorCodeUtils for the toast, and a null bean shows a parse error.
            case 20829:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    RtmpConfigBean rtmpConfigBean = data.getParcelable("success_msg");
                    if (rtmpConfigBean != null){
                        if (rtmpConfigBean.getResultCode() == 0){
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0,rtmpConfigBean));
                        }else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(rtmpConfigBean.getResultCode()));
                        }
                    }else{
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_error));
                    }
                }else{
                    // error_msg may hold either a plain String or an AliyunIoTResponse for this
                    // code, so its runtime type picks which toast is used.
                    if (data.get("error_msg") instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) data.get("error_msg"));
                    }else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) data.get("error_msg"));
                    }
                }
                break;
            // GB28181 config result from getGB28181Data, handled the same way as 20829 but with a
            // GB28181ConfigBean.
            case 20839:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0){
                    GB28181ConfigBean gb28181ConfigBean = data.getParcelable("success_msg");
                    if (gb28181ConfigBean != null){
                        if (gb28181ConfigBean.getResultCode() == 0){
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0,gb28181ConfigBean));
                        }else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(gb28181ConfigBean.getResultCode()));
                        }
                    }else{
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_error));
                    }
                }else{
                    if (data.get("error_msg") instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) data.get("error_msg"));
                    }else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) data.get("error_msg"));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
    }


    /**
     * 设备固件升级 1 查询升级状态
     */
    public void deviceFirmwareUpgradeProgress(String iotId){
        try {
            // Sends GetUpgradeProgress with no payload under code 65637 and posts no 65592. Any
            // exception from the controller is printed and swallowed.
            DeviceListController.getInstance().aliyunService(65637,iotId, "GetUpgradeProgress",null, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the controller's dedicated upgrade request instead of aliyunService. The 65592 for
     * 65635 is posted once the call returns, and the result arrives in case 65635.
     */
    public void deviceFirmwareUpgradeRequest(String vendor,String serialNo,String version,String buildDate,String language) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(vendor,serialNo,version,buildDate,language,this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * Full restore with the string RestoreType "All", routed to the IPC or NVR controller method
     * by father id. The NVR call also passes the channel number. 65592 is posted only when the
     * controller returns true, so a call it rejects posts nothing.
     */
    public void restoreFull(DeviceInfoBean deviceInfoBean,int flagValue){
        // Stored before the request so that CallBack's 20772 case sees this value when the result
        // arrives.
        mFlagValue = flagValue;
        JsonObject payLoadParams = new JsonObject();
        payLoadParams.addProperty("RestoreType","All");
        // TextUtils.isEmpty treats null as empty, so a device with no father id at all also takes
        // the IPC path.
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            if (DeviceListController.getInstance().setFullRecoveryIpc(deviceInfoBean.getDeviceId(),payLoadParams,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20772, 0));
        }else{
            if (DeviceListController.getInstance().setFullRecoveryNvr(deviceInfoBean.getDeviceId(),deviceInfoBean.getChannelNo(),payLoadParams,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20772, 0));
        }
    }

    /**
     * Sends RestoreDefault with integer RestoreType 1 through aliyunService. It reuses code 20772,
     * so the result lands in the same case as restoreFull. No father-id check is made here.
     */
    public void restoreFullByGunBall(DeviceInfoBean deviceInfoBean,int flagValue){
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RestoreType",1);
            if (DeviceListController.getInstance().aliyunService(20772,deviceInfoBean.deviceId,"RestoreDefault",jsonObject,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20772, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same IPC or NVR routing as restoreFull, with RestoreType "Simple" and code 20771.
     */
    public void restoreSimple(DeviceInfoBean deviceInfoBean,int flagValue){
        mFlagValue = flagValue;
        JsonObject payLoadParams = new JsonObject();
        payLoadParams.addProperty("RestoreType","Simple");
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            if (DeviceListController.getInstance().setSimpleRecoveryIpc(deviceInfoBean.getDeviceId(),payLoadParams,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20771, 0));
        }else{
            if (DeviceListController.getInstance().setSimpleRecoveryNvr(deviceInfoBean.getDeviceId(),deviceInfoBean.getChannelNo(),payLoadParams,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20771, 0));
        }
    }

    /**
     * Counterpart of restoreFullByGunBall, with integer RestoreType 0 and code 20771.
     */
    public void restoreSimpleByGunBall(DeviceInfoBean deviceInfoBean,int flagValue){
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RestoreType",0);
            if (DeviceListController.getInstance().aliyunService(20771,deviceInfoBean.deviceId,"RestoreDefault",jsonObject,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20771, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // 获取网络摄像机(枪机/球机)支持的配置信息
    public void getDeviceConfigAbility(DeviceInfoBean deviceInfoBean,int configType){
        // Ch is fixed at 0 and only ConfigType varies. The controller's return value is ignored,
        // so 65592 is posted to MainAcitivty whenever the payload was built.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ch",0);
            jsonObject.put("ConfigType",configType);
            DeviceListController.getInstance().aliyunService(20873,deviceInfoBean.getDeviceId(),"DeviceConfigAbility",jsonObject,this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20873, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备属性
    public void getDeviceProperty(String iotId) {
        // The result is handled by case 65568, which needs the request echoed back under
        // AliyunIoTRequest to recover the iotId.
        DeviceListController.getInstance().getDeviceProperty(iotId,this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * 设备重启
     */
    public void resetDevice(String iotId){
        JSONObject jsonObject = new JSONObject();
        try {
            // DelayTime is sent as 8, and 65592 follows only when aliyunService returns true.
            jsonObject.put("DelayTime",8);
            if (DeviceListController.getInstance().aliyunService(65598,iotId,"Reboot",jsonObject,this))
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65598, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reboots the whole device by id under code 65598, with no channel number, unlike
     * resetChannel.
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean){
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * 子设备重启
     */
    public void resetChannel(DeviceInfoBean deviceInfoBean){
        // Calls setResetChannel with the device id, the channel number and no payload. 65592 for
        // 20773 is posted only if the controller returns true.
        if (DeviceListController.getInstance().setResetChannel(deviceInfoBean.getDeviceId(),deviceInfoBean.getChannelNo(),null,this))
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20773, 0));
    }


    // 获取GB28181配置
    public void getGB28181Data(DeviceInfoBean deviceInfoBean){
        // Sends GB28181ManagerHostsCfg with Method, Enable and ProtocolType all 1 under code
        // 20839. The controller's return value is ignored, and 65592 goes to MainAcitivty, where
        // case 20839 posts its 65593.
        try{
            JSONObject payLoadParams = new JSONObject();
            payLoadParams.put("Method",1);
            payLoadParams.put("Enable",1);
            payLoadParams.put("ProtocolType",1);
            DeviceListController.getInstance().aliyunService(20839,deviceInfoBean.deviceId, "GB28181ManagerHostsCfg",payLoadParams, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20839, 0));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    // 获取RTMP推流配置
    public void getRtmpData(DeviceInfoBean deviceInfoBean){
        // Follows the same pattern as getGB28181Data, using RtmpPushConfig with Method, Enable and
        // RTMPPort set to 1 and an empty PushCfg array.
        JSONObject payLoadParams = new JSONObject();
        try{
            payLoadParams.put("Method",1);
            payLoadParams.put("Enable",1);
            payLoadParams.put("RTMPPort",1);
            payLoadParams.put("PushCfg",new JSONArray());
            DeviceListController.getInstance().aliyunService(20829,deviceInfoBean.deviceId, "RtmpPushConfig",payLoadParams, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20829, 0));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * 查询子通道固件升级确认信息
     */
    public void getFirmwareChildInfo(String iotId){
        // Sends ChanIsUpgrade with Method 2 under code 20583. checkIsSupportUpdata calls the same
        // service with Method 1, so the Method value separates the two queries. CallBack's 20582
        // case calls this method once support is 1.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method",2);
            DeviceListController.getInstance().aliyunService(20583,iotId, "ChanIsUpgrade",jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20583, 0));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查询子通道固件升级确认信息
     */
    public void getFirmwareChildInfo2(String iotId){
        // Sends the same payload as getFirmwareChildInfo, but under code 20587 and with no 65592
        // post. CallBack's 20587 case calls it again while checkStatus is 0.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method",2);
            DeviceListController.getInstance().aliyunService(20587,iotId, "ChanIsUpgrade",jsonObject, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 设备固件升级 1 升级状态信息检查
     */
    public void deviceFirmwareUpgradeCheck(String deviceId,String version,String buildDate,int fileSize,String md5,String firmwareUrl){
        // Sends UpgradeFirmware with the version, build date, file size, MD5 and URL as given,
        // under code 65636. If the controller throws, the exception is printed and no 65592 is
        // posted.
        JSONObject payloadJsonObject = new JSONObject();
        try {
            payloadJsonObject.put("Version", version);
            payloadJsonObject.put("BuildDate", buildDate);
            payloadJsonObject.put("FileSize", fileSize);
            payloadJsonObject.put("Md5", md5);
            payloadJsonObject.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636,deviceId, "UpgradeFirmware",payloadJsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65636, 0));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取磁盘信息
     */
    public void getDiskInfo(String iotId, String opt, String base64Payload, int payloadLen){
        // Wraps a caller-built payload in TransControlv2. The opt argument is sent as TransUrl,
        // Opt is always 1, and payloadLen is sent as given rather than computed from
        // base64Payload. The result is handled by case 66304.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType",1);
            jsonObject.put("Opt",1);
            jsonObject.put("TransUrl",opt);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",payloadLen);
            jsonObject.put("Payload",base64Payload);
            DeviceListController.getInstance().aliyunService(66304,iotId, "TransControlv2",jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 66304, 0));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 获取磁盘信息 用于升级
     */
    public void getDiskInfoForUpdata(String iotId, String opt, String base64Payload, int payloadLen){
        // Sends the same request as getDiskInfo under code 65685, with the 65592 posted to
        // DeviceSettingFragment so that channel gets both the 65592 and the 65593 notices.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType",1);
            jsonObject.put("Opt",1);
            jsonObject.put("TransUrl",opt);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",payloadLen);
            jsonObject.put("Payload",base64Payload);
            DeviceListController.getInstance().aliyunService(65685,iotId, "TransControlv2",jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65685, 0));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 视频固件开始升级
     */
    public void firmwareUpgradeStart(String iotId){
        // Sends ChanStartUpgrade with Method 2 under code 20584.
        // deviceFirmwareChildUpgradeProgress calls the same service with Method 1 and code 20585.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method",2);
            DeviceListController.getInstance().aliyunService(20584,iotId, "ChanStartUpgrade",jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20584, 0));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查询子通道固件升级进度
     */
    public void deviceFirmwareChildUpgradeProgress(String iotId){
        // Posts no 65592, and CallBack's 20585 case posts no 65593, so these progress queries post
        // neither message of the pair.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method",1);
            DeviceListController.getInstance().aliyunService(20585,iotId, "ChanStartUpgrade",jsonObject, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //设置网络摄像机恢复默认
    public void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int flagValue){
        // Sends RestoreType 1 under code 20609, and 65592 is posted only when aliyunService
        // returns true.
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RestoreType",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(20609,deviceInfoBean.getDeviceId(),"RestoreDefault",jsonObject,this))
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20609, 0));
    }


    //设置网络摄像机恢复部分默认
    public void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int flagValue){
        // Sets every sub-restore flag and IoTReboot to 1 with RestoreType 0, under code 65599, the
        // same code restoreDefault uses.
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Network",1);      				//1  单独恢复网络参数
            jsonObject.put("Alarm",1);       				        //1  单独恢复报警参数
            jsonObject.put("Account",1);         		        //1  单独恢复账号参数
            jsonObject.put("OtherCfg",1);  				        //1  单独恢复其它参数
            jsonObject.put("IoTReboot",1);				            //1  是否重启 平台控制方式
            jsonObject.put("RestoreType",0);//恢复默认类型   0  部分恢复   1  完全恢复
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(65599,deviceInfoBean.getDeviceId(),"RestoreDefault",jsonObject,this))
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65599, 0));
    }


    //设置网络摄像机恢复默认
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flagValue){
        // The payload depends on flagValue. A flagValue of 0 sets Network, Alarm, Account and
        // OtherCfg to 1, and 1 sets them to 0; both set IoTReboot to 1. Any other flagValue sends
        // an empty object. No RestoreType is included in either case.
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            if (mFlagValue == 0) {
                jsonObject.put("Network", 1);      //1  单独恢复网络参数
                jsonObject.put("Alarm", 1);                     //1  单独恢复报警参数
                jsonObject.put("Account", 1);                //1  单独恢复账号参数
                jsonObject.put("OtherCfg", 1);            //1  单独恢复其它参数
                jsonObject.put("IoTReboot", 1);            //1  是否重启 平台控制方式
            }else if (mFlagValue == 1){
                jsonObject.put("Network", 0);      //1  单独恢复网络参数
                jsonObject.put("Alarm", 0);                     //1  单独恢复报警参数
                jsonObject.put("Account", 0);                //1  单独恢复账号参数
                jsonObject.put("OtherCfg", 0);            //1  单独恢复其它参数
                jsonObject.put("IoTReboot", 1);            //1  是否重启 平台控制方式
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With flagValue 1, case 65599 later skips the toast and forward, so only the 65593
        // message marks the result.
        if (DeviceListController.getInstance().aliyunService(65599,deviceInfoBean.getDeviceId(),"RestoreDefault",jsonObject,this))
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65599, 0));
    }


    /**
     * 子通道固件升级确认信息
     */
    public void checkIsSupportUpdata(String iotId){
        // Starts the chain that posts bus messages: ChanIsUpgrade with Method 1 under code 20582,
        // plus a 65592. Case 20582 then calls getFirmwareChildInfo when support is 1.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method",1);
            DeviceListController.getInstance().aliyunService(20582,iotId, "ChanIsUpgrade",jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 20582, 0));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查询子通道固件升级确认信息
     */
    public void checkIsSupportUpdata2(String iotId){
        // Sends the same query as checkIsSupportUpdata, but under code 20586 with no bus message.
        // Its chain runs through getFirmwareChildInfo2 and may repeat until checkStatus leaves 0.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method",1);
            DeviceListController.getInstance().aliyunService(20586,iotId, "ChanIsUpgrade",jsonObject, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}

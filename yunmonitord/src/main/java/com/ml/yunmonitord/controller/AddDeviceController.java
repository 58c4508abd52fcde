/*
 * Drives adding a device to the user's cloud account from a scanned QR code, a shared-device key
 * or Wi-Fi provisioning in access-point mode, and reports progress to the UI. A single shared
 * instance sends each request through Model or DeviceListController with itself as
 * HttpResultCallBack, so replies come back to CallBack. CallBack switches on the message code,
 * chains the next request, and on failure posts a delayed message to the main-thread handler,
 * which reissues the call with a higher fail count. QR text enters at parseNewQR, which picks a
 * path by QR type: a four-element lookup, an activation query then a bind, a serial batch refresh,
 * or joining a share. Progress goes to HomeAcitivty over LiveDataBusController and results go to
 * the newest registered view through dispenseMessage, while cancleAddDeviceForToken and mNowStatus
 * hold state shared by the provisioning callbacks and the retries.
 */
package com.ml.yunmonitord.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.add.RegionInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.FourElementInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also answers the confirm dialog through selectResult. The fields below belong to the one shared
 * controller, so a cancel flag set by the UI or a poll queued on the handler affects every later
 * flow until it is changed or removed.
 */
public class AddDeviceController extends BaseController implements HttpResultCallBack, SureCancleDialogHasInterfaceFragment.SelectResult {
    private static final String TAG = "AddDeviceController";
    private static AddDeviceController mAddDeviceController;
    /**
     * It is read only by the retry branches of the 65672 and 65704 cases and nothing here resets
     * it. Once it is true, each later token flow stops at its first failure until
     * setCancleAddDeviceForToken(false) is called.
     */
    private boolean cancleAddDeviceForToken = false; // 是否取消token添加
    /**
     * Set to DISTRIBUTION_NETWORK when addLocalDevice starts, and back to NO_START by
     * stopAddDevice and by each onProvisionedResult callback.
     */
    private AddDeviceStatus mNowStatus = AddDeviceStatus.NO_START;

    @Override
    public void selectResult(boolean flag, int type) {
        // Only dialog type 1 with a confirming flag does anything. When the refresh request is
        // queued, HomeAcitivty gets 65592 with arg1 65634, and the 65634 case of CallBack later
        // sends the matching 65593.
        if (type == 1) {
            if (flag) {
                if (refreshDeviceBatch()) {
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 65634, 0));
                }
            }
        }
    }

    /**
     * Phase of the local provisioning flow, readable from outside through getNowStatus.
     */
    enum AddDeviceStatus {
        NO_START,
        FIND_DEVICE,
        DISTRIBUTION_NETWORK
    }

    public AddDeviceStatus getNowStatus() {
        return this.mNowStatus;
    }

    private void setNowStatus(AddDeviceStatus status) {
        this.mNowStatus = status;
    }

    /**
     * Lazily creates the one instance on first call. The second null check inside the class lock
     * stops two threads that both saw null from building two controllers.
     */
    public static AddDeviceController getInstance() {
        if (mAddDeviceController == null) {
            synchronized (AddDeviceController.class) {
                if (mAddDeviceController == null) {
                    mAddDeviceController = new AddDeviceController();
                }
            }
        }
        return mAddDeviceController;
    }

    /**
     * 扫描二维码添加设备
     *
     * @param resultCode
     * @param data
     */
    public void addDeviceForQr(int resultCode, Intent data) {
        // Only result code 11002 carries a scan, and any other code or a null intent is ignored.
        // The scanned text is read from the extra QRScanResult and handed to parseNewQR.
        if (resultCode == 11002) { //二维码扫描
            if (null != data) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("QRScanResult");
                parseNewQR(result);
            }
        }
    }

    /**
     * 判断token是否合法
     *
     * @param qrContent
     */
    public void getPKDNtoTaken(String qrContent) {
        // Starts a token check as the first attempt, with fail count 0.
        getPKDNtoTaken(qrContent, 0);
    }

    /**
     * 判断token是否合法
     *
     * @param qrContent
     * @param failCount
     */
    public void getPKDNtoTaken(String qrContent, int failCount) {
        // Builds the token check call: path /awss/token/check, API version 1.0.9, HTTPS with
        // iotAuth, and the token under AILYUN_REQUEST_TOKEN. The request object is kept so that
        // the reply and every retry can reuse it unchanged.
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/awss/token/check");
        request.setAPIVersion("1.0.9");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_TOKEN, qrContent);
        getPKDNtoTaken(request, failCount);
    }

    /**
     * 判断token是否合法
     *
     * @param request
     * @param failCount
     */
    public void getPKDNtoTaken(AliyunIoTRequest request, int failCount) {
        // Shared sender for the first attempt and every retry of the token check. The fail count
        // and request ride in a pooled bundle under ailyun_request_failcount and AliyunIoTRequest,
        // which the 65704 case of CallBack reads back to decide whether to poll again.
        ParcelablePoolObject po = Model.peekInstance().getPoolObject();
        Bundle bundle = po.getData();
        bundle.putInt("ailyun_request_failcount", failCount);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65704, 1, 0, po);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * 扫描二维码后处理的事件
     *
     * @param initStr
     */
    public void parseNewQR(String initStr) {
        // The text is classified first. Each case below parses the fields its type carries and
        // either starts a request chain or shows a toast.
        DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(initStr);
        switch (qrType) {
            case DEVICE_ACTIVATED_QR:
                /**
                 * 二维码信息可能包含序列号，产品类别，设备名称
                 */
                Map<String, String> activatedQrContent = DeviceQrUtil2.parseQRContent(initStr, qrType);
                // An active flag of "0" stops here with a not-authenticated toast, while a missing
                // flag lets the scan go on.
                if ("0".equals(activatedQrContent.get("active"))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                } else {
                    // Order of checks: a serial number that checkIsSerialNo rejects triggers a
                    // batch refresh carrying the raw QR text. Otherwise a product key and device
                    // name pair goes straight to the activation query, skipping the four-element
                    // lookup. With neither, the QR is reported as unreadable.
                    if (!TextUtils.isEmpty(activatedQrContent.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(activatedQrContent.get("serialNo"))) {
                        refreshDeviceBatch(initStr, activatedQrContent.get("serialNo"));
                    } else if (!TextUtils.isEmpty(activatedQrContent.get("deviceName")) && !TextUtils.isEmpty(activatedQrContent.get("productKey"))) {
                        // Only pk and dn are set. queryDeviceInfo hands the bean on so that the
                        // activation reply can bind it.
                        AliyunDeviceBean deviceBean = new AliyunDeviceBean();
                        deviceBean.pk = activatedQrContent.get("productKey");
                        deviceBean.dn = activatedQrContent.get("deviceName");
                        queryDeviceInfo(deviceBean);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            case SHARE_QR:
                /**
                 * 分享二维码
                 */
                Map<String, String> shareQrContent = DeviceQrUtil2.parseQRContent(initStr, qrType);
                // A share code from a different app vendor is refused before its key is used. A
                // code with no vendor field is accepted.
                if (!TextUtils.isEmpty(shareQrContent.get("app-vendor"))) {
                    if (!shareQrContent.get("app-vendor").equals(MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.equipment_manufacturer_consistent));
                        return;
                    }
                }
                // The qrKey is the only value the share bind request needs; without it nothing is
                // sent.
                if (!TextUtils.isEmpty(shareQrContent.get("qrKey"))) {
                    addDeviceForQRShare(shareQrContent.get("qrKey"));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            case QUERY_DEVICE_PASSWORD:
                // Password-query and user QR codes are recognised only to tell the user that they
                // are not device codes.
                ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;
            case USER_INFO_QR:
                ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;

            case DEVICE_ACTIVATED_QR_IOT:
                /**
                 * 二维码信息可能包含序列号，产品类别，设备名称
                 */
                Map<String, String> iotActivatedQrContent = DeviceQrUtil2.parseQRContent(initStr, qrType);
                // The ioT flag is checked before the active flag, so a device still initialising
                // gets its own toast and never reaches the bind path.
                if ("0".equals(iotActivatedQrContent.get("ioT"))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.device_initializing));
                    return;
                }
                if ("0".equals(iotActivatedQrContent.get("active"))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                } else {
                    if (!TextUtils.isEmpty(iotActivatedQrContent.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(iotActivatedQrContent.get("serialNo"))) {
                        refreshDeviceBatch(initStr, iotActivatedQrContent.get("serialNo"));
                    } else if (!TextUtils.isEmpty(iotActivatedQrContent.get("deviceName")) && !TextUtils.isEmpty(iotActivatedQrContent.get("productKey"))) {
                        AliyunDeviceBean deviceBean = new AliyunDeviceBean();
                        deviceBean.pk = iotActivatedQrContent.get("productKey");
                        deviceBean.dn = iotActivatedQrContent.get("deviceName");
                        queryDeviceInfo(deviceBean);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            case DEVICE_NO_ACTIVATED_QR:
                /**
                 * 二维码信息可能包含序列号，产品类别，设备名称
                 */
                Map<String, String> notActivatedQrContent = DeviceQrUtil2.parseQRContent(initStr, qrType);
                // Both the serial number and the active flag must be present here, unlike the
                // activated cases, where a missing active flag is allowed.
                if (!TextUtils.isEmpty(notActivatedQrContent.get("serialNo")) && !TextUtils.isEmpty(notActivatedQrContent.get("active"))) {
                    if ("0".equals(notActivatedQrContent.get("active"))) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    } else {
                        // A serial number that passes checkIsSerialNo is looked up in the
                        // four-element service. One that fails is treated as an unknown batch and
                        // refreshed.
                        if (!DeviceQrUtil2.checkIsSerialNo(notActivatedQrContent.get("serialNo"))) {
                            refreshDeviceBatch(initStr, notActivatedQrContent.get("serialNo"));
                        } else {
                            query4ElementInfo(notActivatedQrContent.get("serialNo"));
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            case SERIAL_NUMBER_HAS_PK_DN:
                /**
                 * 二维码信息可能包含序列号，产品类别，设备名称
                 */
                Map<String, String> pkDnQrContent = DeviceQrUtil2.parseQRContent(initStr, qrType);
                // Same choice as the activated cases, but without any active or ioT flag check.
                if (!TextUtils.isEmpty(pkDnQrContent.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(pkDnQrContent.get("serialNo"))) {
                    refreshDeviceBatch(initStr, pkDnQrContent.get("serialNo"));
                } else if (!TextUtils.isEmpty(pkDnQrContent.get("deviceName")) && !TextUtils.isEmpty(pkDnQrContent.get("productKey"))) {
                    AliyunDeviceBean deviceBean = new AliyunDeviceBean();
                    deviceBean.pk = pkDnQrContent.get("productKey");
                    deviceBean.dn = pkDnQrContent.get("deviceName");
                    queryDeviceInfo(deviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            case DEVICE_SERIAL_NUMBER_QR:
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                /**
                 * 二维码有序列号，品类标签，无设备名
                 */
                Map<String, String> serialQrContent = DeviceQrUtil2.parseQRContent(initStr, qrType);
                // These codes carry no device name, so the only route is the four-element lookup
                // by serial number. The serial must be plain letters and digits: for example,
                // "AB12CD34" passes, while "AB-12" gets the format error toast.
                if (TextUtils.isEmpty(serialQrContent.get("serialNo"))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                } else {
                    if (isLetterDigit(serialQrContent.get("serialNo"))) {
                        query4ElementInfo(serialQrContent.get("serialNo"));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.qr_code_format_error));
                    }
                }
                break;
            case DO_NOT_KNOW_QR:
                ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            case SERIAL_NUMBER_ERROR:
                // The position of the template's first "%s" is where the serial prefix goes and
                // where the red span starts.
                String error = MyApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                int firstCr = error.indexOf("%s");
                // The text needs at least four characters, because the prefix is its first four. A
                // shorter or empty text gets the qr_error2 toast instead of the dialog.
                if (!TextUtils.isEmpty(initStr) && initStr.length() > 3) {
                    String serialPrefix = initStr.substring(0, 4);
                    // The prefix is sent through CrashReportBuglyUtil as
                    // serial_number_error=<prefix> before the dialog is built.
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + serialPrefix);
                    // String.replace swaps every "%s", and firstCr was taken from the template, so
                    // the red span starts where the first "%s" stood. For example, with template
                    // "No %s. Refresh?" and serialPrefix "AB12", the span covers indices 3 to 7.
                    String dialogStr = error.replace("%s", serialPrefix);
                    // Everything after the last "?" of the filled text is restyled smaller and
                    // red. If there is no "?", lastIndexOf gives -1, so the restyled range starts
                    // at 0 and covers the whole text.
                    int lastCr = dialogStr.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(dialogStr, firstCr, firstCr + serialPrefix.length(), R.color.red);
                    // Spans are layered: the whole text gets size 14 first, then the tail after
                    // the last "?" is overridden with size 12 and red. HomeAcitivty receives the
                    // styled text as obj of code 20615.
                    SpanUtil.getSpannableStringSize(spannableString, 0, dialogStr.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, lastCr + 1, dialogStr.length(), R.dimen.font_size_12, R.color.red);
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                }
                break;
            case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                String error2 = MyApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                // The QR is re-parsed with the DEVICE_ACTIVATED_QR layout to get its serial field.
                // Unlike the plain serial error case, the prefix comes from that field, not from
                // the start of the raw text.
                Map<String, String> activatedLayoutQrContent = DeviceQrUtil2.parseQRContent(initStr, DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
                if (TextUtils.isEmpty(activatedLayoutQrContent.get("serialNo"))) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                } else {
                    String serialNo = activatedLayoutQrContent.get("serialNo");
                    int firstCr2 = error2.indexOf("%s");
                    if (!TextUtils.isEmpty(serialNo) && serialNo.length() > 3) {
                        String serialPrefix = serialNo.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialPrefix);
                        // A serial field beginning with "http" gets the connection toast instead
                        // of the refresh dialog.
                        if ("http".equals(serialPrefix)) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            // Builds the same styled dialog text as the SERIAL_NUMBER_ERROR case,
                            // with firstCr2 taken from the unfilled template.
                            String dialogStr2 = error2.replace("%s", serialPrefix);
                            int lastCr2 = dialogStr2.lastIndexOf("?");
                            SpannableString spannableString3 = SpanUtil.getSpannableStringColor(dialogStr2, firstCr2, firstCr2 + serialPrefix.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString3, 0, dialogStr2.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString3, lastCr2 + 1, dialogStr2.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 20615, 1, 0, spannableString3));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                    }
                }
                break;
        }
    }

    // 判断字符串是否只由字母和数字组成
    public static boolean isLetterDigit(String str) {
        // Requires one or more ASCII letters or digits across the whole string, so an empty string
        // fails. A null argument makes Pattern.matcher throw NullPointerException, which is why
        // the caller in parseNewQR tests for emptiness first. The pattern is compiled again on
        // every call.
        String regex = "^[a-zA-Z0-9]+$";
        boolean isMatch = Pattern.compile(regex).matcher(str).matches();
        if (!isMatch) {
            return false;
        }
        return true;
    }

    /**
     * 查询设备详细信息（获取名称，icon）
     *
     * @param iotId
     */
    private void queryDeviceInfoForIotid(String iotId) {
        // Called from the 65557 case once a shared device is joined, so that the new device's
        // details can be fetched.
        DeviceListController.getInstance().queryDeviceInfoForIotid(iotId, this);
    }

    /**
     * 删除已添加设备
     *
     * @param iotId
     */
    public void deletDevice(String iotId) {
        // Used by the 65557 case to undo a share join that failed. The 65546 case of CallBack
        // removes a device from DeviceListController's list by the iotId in its request.
        DeviceListController.getInstance().deletDevice(iotId, this);
    }

    /**
     * 添加共享设备
     *
     * @param qrKey
     * @param iotId
     */
    private void addUserJoinShare(String qrKey, String iotId) {
        // Joins the shared device for the signed-in user, using the user id, token and identity
        // from UserInfoController. The 65592 message with arg1 65557 sent here is matched by the
        // 65593 message with the same arg1 in the 65557 case of CallBack.
        DeviceListController.getInstance().addUserJoinShare(UserInfoController.getInstance().
                getUserInfoBean().getUserId(), UserInfoController.getInstance().
                getUserInfoBean().getToken(), UserInfoController.getInstance().getUserInfoBean().getIdentity(), iotId, qrKey, this);
        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 65557, 0));
    }

    /**
     * 绑定设备
     *
     * @param aliyunDeviceBean
     * @param failCount
     */
    private void bindDevice(AliyunDeviceBean aliyunDeviceBean, int failCount) {
        // A device already in the local list, matched by dn and pk, is not bound again.
        // HomeAcitivty gets 65593 with arg1 -1, the user gets a device-exists toast, and the chain
        // ends here.
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn, aliyunDeviceBean.pk)) {
            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, -1, 0));
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        } else {
            // Starts binding with the given fail count. The handler's 65544 retry makes the same
            // call, and the 65544 case of CallBack decides whether to retry or check the account
            // list.
            DeviceListController.getInstance().bindDevice(aliyunDeviceBean, failCount, this);
        }
    }

    /**
     * 查询四元组信息
     *
     * @param uid 设备核心标识
     */
    public void query4ElementInfo(String uid) {
        // DeviceListController returns whether the lookup was sent, and only then is the
        // 65592/65627 progress message posted. The handler calls this method for each delayed
        // retry, so every retry posts it again.
        if (DeviceListController.getInstance().query4ElementInfo(uid, this)) {
            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 65627, 0));
        }
    }

    /**
     * 查询设备是否激活
     *
     * @param aliyunDeviceBean
     */
    private void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean) {
        // Always starts at fail count 0. The 65543 case binds on success or retries until the
        // count reaches 8.
        DeviceListController.getInstance().queryDeviceInfo(aliyunDeviceBean, 0, this);
        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 65543, 0));
    }

    /**
     * 查询设备所有者信息 2064
     *
     * @param aliyunDevice_iotResponseBean
     */
    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean) {
        // Reached when a bind or token add finally fails with code 2064. The owner details come
        // back in the 1048658 case, which attaches them to the same AliyunDevice_IoTResponseBean
        // before passing it to the view.
        DeviceListController.getInstance().getDeviceBindUserInfo(aliyunDevice_iotResponseBean, this);
        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 1048658, 0));
    }

    /**
     * 扫描二维码添加共享设备
     *
     * @param qrKey
     */
    public void addDeviceForQRShare(String qrKey) {
        // The 65555 case handles the reply: it retries on an empty iotIdList or a failure, and
        // otherwise joins the first listed device.
        DeviceListController.getInstance().bindDeviceForQR(qrKey, this);
        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 65555, 0));
    }

    /**
     * 配网成功添加token设备
     *
     * @param deviceName
     * @param productKey
     * @param token
     */
    private void addDeviceForToken(String deviceName, String productKey, String token) {
        // Used both after a successful token check and after Wi-Fi provisioning; the 65672 case
        // handles the reply. The progress text sent as obj is the add_device string.
        DeviceListController.getInstance().addDeviceForToken(deviceName, productKey, token, this);
        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 65672, 0, MyApplication.getResourcesContext().getResources().getString(R.string.add_device)));
    }

    /**
     * 用户取消后，token 轮询在下一次失败时结束
     */
    public void setCancleAddDeviceForToken(boolean cancle) {
        cancleAddDeviceForToken = cancle;
    }

    /**
     * 去掉还没处理的延时消息（如 token 轮询 65704）
     */
    public void cleanMessage(int what) {
        // Only messages queued on this class's handler with the given what are dropped. For
        // example, cleanMessage(65704) removes a queued token poll, but a check already sent still
        // reaches CallBack and may schedule another unless the cancel flag is set.
        handler.removeMessages(what);
    }

    /**
     * 取消添加设备
     */
    public void stopAddDevice() {
        // Stops SDK provisioning and resets mNowStatus. Queued handler retries and the cancel flag
        // are left as they are.
        AddDeviceBiz.getInstance().stopAddDevice();
        setNowStatus(AddDeviceStatus.NO_START);
    }

    /**
     * 二维码添加设备 刷新默认序列号批次
     *
     * @param initStr
     * @param deviceSn
     * @return
     */
    public boolean refreshDeviceBatch(String initStr, String deviceSn) {
        // Sends a batch refresh tied to a scan: the body names the app vendor, and the raw QR text
        // and batch are stored under QRScanResult and device_batch for the 65634 reply. arg2 is 0
        // for this variant. Returns true once the request is handed to Model, and false only when
        // building the JSON body throws.
        try {
            ParcelablePoolObject ppo = Model.peekInstance().getPoolObject();
            Bundle param = ppo.getData();
            JSONObject object = new JSONObject();
            object.put("name", StringConstantResource.APP_VENDOR);
            param.putString("httpRequest", object.toString());
            param.putString("QRScanResult", initStr);
            param.putString("device_batch", deviceSn);
            Message msg = Message.obtain(null, 65634, 1, 0, ppo);
            Model.peekInstance().request(msg, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 点击刷新按钮 弹框是否刷新默认序列号批次
     *
     * @return
     */
    public boolean refreshDeviceBatch() {
        // Variant for the refresh dialog: no QR text or batch is stored and arg2 is 1, the value
        // the 65634 case tests to just close the progress and show a success toast instead of
        // re-handling a scan.
        try {
            ParcelablePoolObject ppo = Model.peekInstance().getPoolObject();
            Bundle param = ppo.getData();
            JSONObject object = new JSONObject();
            object.put("name", StringConstantResource.APP_VENDOR);
            param.putString("httpRequest", object.toString());
            Message msg = Message.obtain(null, 65634, 1, 1, ppo);
            Model.peekInstance().request(msg, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 拿列表与新绑定设备中 判别该激活设备是否绑定成功
     *
     * @param aliyunDeviceBean 4个元素信息
     * @param failCount
     */
    private void queryDeviceList(AliyunDeviceBean aliyunDeviceBean, int failCount) {
        // Asks for the account's non-sub-device bindings, page 1 only with up to 128 entries, so a
        // device beyond the first 128 is not seen. The bean and fail count travel in the bundle to
        // the 65542 case, which compares device names.
        ParcelablePoolObject ppo = Model.peekInstance().getPoolObject();
        Bundle param = ppo.getData();

        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/listBindingByAccount");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("isSubDevice", false);
        request.getParams().put("pageNo", 1);
        request.getParams().put("pageSize", 128);
        param.putParcelable("AliyunIoTRequest", request);
        param.putInt("ailyun_request_failcount", failCount);
        param.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        Message msg = Message.obtain(null, 65542, 1, 0, ppo);
        Model.peekInstance().requestAliyun(msg, this);
    }

    @Override
    public void CallBack(Message data) {
        // Each reply carries its pooled bundle in obj, and what selects the request. Where tested,
        // arg1 0 means success. Keys read: success_msg for the response, error_msg for a String or
        // AliyunIoTResponse, ailyun_request_failcount for the retry count, plus the request or
        // bean stored when it was sent.
        ParcelablePoolObject ppo = (ParcelablePoolObject) data.obj;
        Bundle param = ppo.getData();
        switch (data.what) {
            case 65543://查询设备是否激活
                if (data.arg1 == 0) {
                    // The activation reply's netType is copied onto the bean stored with the
                    // request, and binding then starts at fail count 0. A JSON parse error ends
                    // the chain with only a stack trace; the view gets nothing.
                    AliyunIoTResponse response = param.getParcelable("success_msg");
                    AliyunDeviceBean aliyunDeviceBean = null;
                    try {
                        JSONObject object = new JSONObject(response.getData());
                        String mNetType = object.optString("netType");
                        aliyunDeviceBean = param.getParcelable("AliyunDeviceBean");
                        aliyunDeviceBean.netType = mNetType;
                        if (data.what == 65543) {
                            bindDevice(aliyunDeviceBean, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Retries every 5000 ms: counts 0 to 7 each schedule the next attempt, so the
                    // failure carrying count 8, the ninth attempt, gives up. It closes the 65543
                    // progress with 65593 and shows the error.
                    int failCount = param.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = param.getParcelable("AliyunIoTRequest");
                    if (failCount < 8) {
                        failCount++;
                        // The stored request is reused as obj, and the handler's 65543 case
                        // resends it with arg2 as the new count.
                        Message m = Message.obtain(null, 65543, 0, failCount, request);
                        handler.sendMessageDelayed(m, 5000L);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65543, 0));
                        // error_msg may hold a plain String or an AliyunIoTResponse. Any other
                        // type shows no toast, but the view still gets the failure.
                        Object object = param.get("error_msg");
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                        } else if (object instanceof AliyunIoTResponse) {
                            AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                        }
                        MessageToView(Message.obtain(null, data.what, data.arg1, 0));
                    }
                }
                break;
            case 65544://绑定设备
                // Bind success closes the progress opened under 65543 and passes the bean to the
                // view with arg2 10006. The 65542 list check sends the same shape when it finds
                // the device.
                if (data.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65543, 0));
                    AliyunDeviceBean aliyunDeviceBean = param.getParcelable("AliyunDeviceBean");
                    MessageToView(Message.obtain(null, data.what, data.arg1, 10006, aliyunDeviceBean));
                } else {
                    int failCount = param.getInt("ailyun_request_failcount");
                    AliyunDeviceBean aliyunDeviceBean = param.getParcelable("AliyunDeviceBean");
                    // Up to three retries, with failCount incremented before either path, so a
                    // chain started at 0 ends when a failure arrives carrying 3. Error codes
                    // 20056, 6221 and 9201 lead to an account list check (65542) instead of
                    // another bind.
                    if (failCount < 3) {
                        failCount++;
                        Object object = param.get("error_msg");
                        // Because && binds tighter than ||, this reads as three pairs of an
                        // instanceof test and a code test, so a String error never matches.
                        if (object instanceof AliyunIoTResponse && ((AliyunIoTResponse) object).getCode() == 20056 || object instanceof AliyunIoTResponse && ((AliyunIoTResponse) object).getCode() == 6221 || object instanceof AliyunIoTResponse && ((AliyunIoTResponse) object).getCode() == 9201) {
                            queryDeviceList(aliyunDeviceBean, failCount);
                        } else {
                            // Other errors rebind after 3000 ms, with the bean as obj for the
                            // handler's 65544 case.
                            Message m = Message.obtain(null, 65544, 0, failCount, aliyunDeviceBean);
                            handler.sendMessageDelayed(m, 3000L);
                        }
                    } else {
                        // Out of retries: code 2064 triggers the owner lookup through
                        // getDeviceBindUserInfo, and other codes pass the combined bean and
                        // response to the view. Any exception in this block sends the failure
                        // without a payload.
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65543, 0));
                        try {
                            Object object = param.get("error_msg");
                            if (object instanceof String) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                            } else if (object instanceof AliyunIoTResponse) {
                                AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                                AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean = new AliyunDevice_IoTResponseBean();
                                aliyunDevice_iotResponseBean.setAliyunDeviceBean(aliyunDeviceBean);
                                aliyunDevice_iotResponseBean.setAliyunIoTResponse(aliyunIoTResponse);
                                if (aliyunIoTResponse.getCode() == 2064) {
                                    getDeviceBindUserInfo(aliyunDevice_iotResponseBean);
                                } else {
                                    MessageToView(Message.obtain(null, data.what, data.arg1, data.arg2, aliyunDevice_iotResponseBean));
                                }
                            }
                        } catch (Exception e) {
                            MessageToView(Message.obtain(null, data.what, data.arg1, data.arg2));
                        }
                    }
                }
                break;
            case 65542://再次查找一下设备是否绑定。绑定过的设备需要再次查询设备列表
                if (data.arg1 == 0) {
                    // The bean and count stored by queryDeviceList come back here. The count is
                    // the one already incremented by the 65544 case.
                    AliyunDeviceBean aliyunDeviceBean = param.getParcelable("AliyunDeviceBean");
                    int failCount = param.getInt("ailyun_request_failcount");
                    AliyunIoTResponse response = param.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    if (deviceInfoHasPageResultBean != null && aliyunDeviceBean != null) {
                        if (deviceInfoHasPageResultBean.data != null) {
                            boolean findBind = false;
                            // The match is by device name only. The first match closes both
                            // progress messages (65544 and 65639), reports success to the view
                            // exactly as a bind success would, and stops the scan.
                            for (DeviceInfoBean deviceInfoBean : deviceInfoHasPageResultBean.data) {
                                if (deviceInfoBean.getDeviceName().equals(aliyunDeviceBean.dn)) {
                                    findBind = true;
                                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65544, 0));
                                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65639, 0));
                                    MessageToView(Message.obtain(null, 65544, data.arg1, 10006, aliyunDeviceBean));
                                    break;
                                }
                            }
                            // No match, a null data list, a null page or bean, or a failed list
                            // call all fall back to another bind after 3000 ms with the same
                            // count, so the 65544 limit still bounds the loop. Example: a bind
                            // fails with 6221 at count 2, which becomes 3; the list has no match;
                            // the bind is resent with 3; if that bind fails, the 65544 case gives
                            // up.
                            if (!findBind) {
                                Message m = Message.obtain(null, 65544, 0, failCount, aliyunDeviceBean);
                                handler.sendMessageDelayed(m, 3000L);
                            }
                        } else {
                            Message m = Message.obtain(null, 65544, 0, failCount, aliyunDeviceBean);
                            handler.sendMessageDelayed(m, 3000L);
                        }
                    } else {
                        Message m = Message.obtain(null, 65544, 0, failCount, aliyunDeviceBean);
                        handler.sendMessageDelayed(m, 3000L);
                    }
                } else {

                    int failCount = param.getInt("ailyun_request_failcount");
                    AliyunDeviceBean aliyunDeviceBean = param.getParcelable("AliyunDeviceBean");
                    Message m = Message.obtain(null, 65544, 0, failCount, aliyunDeviceBean);
                    handler.sendMessageDelayed(m, 3000L);
                }
                break;
            case 65546://删除已添加设备
                if (data.arg1 == 0) {
                    // The iotId is read back from the request params rather than the response. An
                    // empty id skips the local removal, but DeviceListFragment is still told of
                    // success.
                    AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    String iotId = (String) iotRequest.getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotId)) {
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListFragment", Message.obtain(null, data.what, data.arg1, 0));
                } else {
                    // A failure shows the error and forwards the original reply message to the
                    // view unchanged.
                    Object object = param.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    MessageToView(data);
                }
                break;
            case 65555://二维码添加设备
                if (data.arg1 == 0) {
                    // The qrKey that was sent is kept for the join step, and the reply's iotIdList
                    // names the devices behind it.
                    AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    String key = (String) iotRequest.getParams().get("qrKey");
                    AliyunIoTResponse response = param.getParcelable("success_msg");
                    try {
                        JSONArray jsonArray = new JSONObject(response.getData()).getJSONArray("iotIdList");
                        // An empty list with type 20553 and a count below 3 retries. After 5000 ms
                        // DeviceListNewFragment gets 65707, and after 10000 ms the bind is resent
                        // with count + 1 and type 20553. These no-argument Handlers bind to the
                        // looper of the thread running CallBack, so that thread needs a Looper.
                        if (jsonArray.length() == 0) {
                            int failCount = param.getInt("ailyun_request_failcount");
                            int type = param.getInt("type");
                            if (type == 20553 && failCount < 3) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                                    }
                                }, 5000);
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        int failCount2 = failCount + 1;
                                        DeviceListController.getInstance().bindDeviceForQR(iotRequest, failCount2, 20553, AddDeviceController.this);
                                    }
                                }, 10000);
                            } else {
                                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, data.what, 0));
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                            }
                            // This break leaves the switch, so both empty-list branches skip the
                            // 65593/-1 message and MessageToView at the end of the case.
                            break;
                        } else {
                            // Only the first iotId is joined, even when the list holds more.
                            addUserJoinShare(key, (String) jsonArray.get(0));
                            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, data.what, 0));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object object = param.get("error_msg");
                    final AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    final int failCount = param.getInt("ailyun_request_failcount");
                    // On failure the same two delayed posts run while the count is below 3, and
                    // the retry sets type 20553, so a later empty list is retried too. The break
                    // below again skips the closing messages. At count 3, 65707 is sent at once
                    // with the error toast.
                    if (failCount < 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            }
                        }, 5000);
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                int failCount2 = failCount + 1;
                                DeviceListController.getInstance().bindDeviceForQR(iotRequest, failCount2, 20553, AddDeviceController.this);
                            }
                        }, 10000);
                        break;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                        } else if (object instanceof AliyunIoTResponse) {
                            AliyunIoTResponse response = (AliyunIoTResponse) object;
                            ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), response);
                        }
                    }
                }
                // Reached after the join starts, after a JSON error, or after a final failure. It
                // closes the progress with arg1 -1 and forwards the raw reply to the view.
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, -1, 0));
                MessageToView(data);
                break;
            case 1048658://查询设备所有者
                // The progress from getDeviceBindUserInfo is closed before the outcome is checked,
                // so success and failure both end it.
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 1048658, 0));
                if (data.arg1 == 0) {
                    DeviceBindedUserInfoBean mDeviceBindedUserInfoBean = param.getParcelable("success_msg");
                    AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean = param.getParcelable("AliyunDevice_IoTResponseBean");
                    if (aliyunDevice_iotResponseBean != null) {
                        aliyunDevice_iotResponseBean.setmDeviceBindedUserInfoBean(mDeviceBindedUserInfoBean);
                    }
                    // Sends arg1 0 with the bean now holding the owner info. The failure branch
                    // below sends arg1 1 with the bean as it was.
                    MessageToView(Message.obtain(null, data.what, 0, 0, aliyunDevice_iotResponseBean));
                } else {
                    int errocode = param.getInt("error_code");
                    AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean = param.getParcelable("AliyunDevice_IoTResponseBean");
                    if (errocode != 1023) {
                        param.getString("error_msg");
                    }
                    MessageToView(Message.obtain(null, data.what, 1, 0, aliyunDevice_iotResponseBean));
                }
                break;
            case 65556:
                // The device's details are parsed and added to DeviceListController's list before
                // the view is told. A failure only shows a toast, and the view gets nothing.
                if (data.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = param.getParcelable("success_msg");
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoBean.class);
                    DeviceListController.getInstance().addDeviceInfoBean(deviceInfoBean);
                    MessageToView(data);
                    Log.e("wy", "GET_ACCOUNT_DEV====" + param);
                } else {
                    Object object = param.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
                break;
            case 65557:
                // The join progress is closed first. The iotId comes from the bundle key iotId on
                // both branches.
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65557, 0));
                String iotId = param.getString("iotId");
                if (data.arg1 == 0) {
                    // On success the device details are fetched, and the share rule is requested
                    // with a JSON array of one object, e.g. [{"mainId":"<iotId>"}]. A
                    // JSONException while building the array is ignored.
                    queryDeviceInfoForIotid(iotId);
                    try {
                        JSONArray ja = new JSONArray();
                        JSONObject jo = new JSONObject();
                        jo.put("mainId", iotId);
                        ja.put(jo);
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), ja);
                    } catch (JSONException e) {
                    }
                } else {
                    // On failure the device is deleted first, then the error toast is shown. The
                    // toast falls back to add_share_device_fail when error_msg is neither a String
                    // nor an AliyunIoTResponse.
                    deletDevice(iotId);
                    Object object = param.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.add_share_device_fail));
                    }
                }
                break;
            case 65634:
                // arg2 1 marks the dialog refresh: close its progress, with a toast on success
                // only. Otherwise it is a scan refresh: SystemController handles the reply, and
                // the view receives 20580 with the QR text and batch joined by "@_@", e.g.
                // "QRDATA@_@AB12".
                if (data.arg2 == 1) {
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, data.what, 0));
                    if (data.arg1 == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getResourcesContext(), MyApplication.getResourcesContext().getResources().getString(R.string.batch_refresh_success));
                    }
                } else {
                    SystemController.getInstance().CallBack(data);
                    MessageToView(Message.obtain(null, 20580, param.getString("QRScanResult") + "@_@" + param.getString("device_batch")));
                }
                break;

            case 65627:
                if (data.arg1 == 0) {
                    // The four-element reply must hold licenseInfo.mainInfo. Its product key and
                    // device name feed the activation query, and the serial number stored under
                    // uid is written back into mainInfo.
                    FourElementInfo fourElementInfo = param.getParcelable("success_msg");
                    if (fourElementInfo.getLicenseInfo() != null && fourElementInfo.getLicenseInfo().getMainInfo() != null) {
                        FourElementInfo.LicenseInfoBean.MainInfoBean mainInfoBean = fourElementInfo.getLicenseInfo().getMainInfo();
                        mainInfoBean.setSn(param.getString("uid"));
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mainInfoBean.getProductKey();
                        aliyunDeviceBean.dn = mainInfoBean.getDeviceName();
                        queryDeviceInfo(aliyunDeviceBean);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, data.what, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                    }
                } else {
                    int tempCount = param.getInt("ailyun_request_failcount");
                    Object object = param.get("error_msg");
                    // Retries after 3000 ms when error_code is 10002 or arg2 is 2, while the count
                    // read back is below 3. The retry resends only the uid, through the handler's
                    // 65627 case and query4ElementInfo.
                    if ((param.getInt("error_code") == 10002 || data.arg2 == 2) && tempCount < 3) {
                        String uId = param.getString("uid");
                        Message m = Message.obtain(null, 65627, uId);
                        handler.sendMessageDelayed(m, 3000L);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, data.what, 0));
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                        } else if (object instanceof AliyunIoTResponse) {
                            AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                        }
                        MessageToView(data);
                    }
                }
                break;
            case 65672:
                if (data.arg1 == 0) {
                    // On token add success, iotId comes from the response, while pk, dn and token
                    // are taken from the request params, so the bean matches what was sent.
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65672, 0));
                    AliyunIoTResponse response = param.getParcelable("success_msg");
                    AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    try {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        JSONObject jsonObject = new JSONObject(response.getData());
                        aliyunDeviceBean.iotId = jsonObject.optString("iotId");
                        aliyunDeviceBean.pk = (String) iotRequest.getParams().get("productKey");
                        aliyunDeviceBean.dn = (String) iotRequest.getParams().get("deviceName");
                        aliyunDeviceBean.token = (String) iotRequest.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                        MessageToView(Message.obtain(null, 65672, 0, 0, aliyunDeviceBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    int tempCount = param.getInt("ailyun_request_failcount");
                    AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    // Retries every 5000 ms while the count is below 8 and the user has not
                    // cancelled. Counts 0 to 7 schedule a retry, so there are at most nine
                    // attempts, and setting the cancel flag ends the chain at the next failure.
                    if (tempCount < 8 && !cancleAddDeviceForToken) {
                        Message m = Message.obtain(null, 65672, 0, tempCount + 1, iotRequest);
                        handler.sendMessageDelayed(m, 5000L);
                    } else {
                        // Final failure: closes the progress, then either toasts a String error or
                        // wraps the AliyunIoTResponse with the bean stored under AliyunDeviceBean.
                        // Code 2064 starts an owner lookup and other codes go to the view;
                        // HomeAcitivty receives the wrapped bean and then a last 65672 message
                        // with arg2 0.
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65672, 0));
                        Object object = param.get("error_msg");
                        AliyunDeviceBean aliyunDeviceBean = param.getParcelable("AliyunDeviceBean");
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                        } else if (object instanceof AliyunIoTResponse) {
                            AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                            AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean = new AliyunDevice_IoTResponseBean();
                            aliyunDevice_iotResponseBean.setAliyunDeviceBean(aliyunDeviceBean);
                            aliyunDevice_iotResponseBean.setAliyunIoTResponse(aliyunIoTResponse);
                            if (aliyunIoTResponse.getCode() == 2064) {
                                getDeviceBindUserInfo(aliyunDevice_iotResponseBean);
                            } else {
                                MessageToView(Message.obtain(null, data.what, data.arg1, data.arg2, aliyunDevice_iotResponseBean));
                            }
                            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, data.what, data.arg1, data.arg2, aliyunDevice_iotResponseBean));
                        }
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, data.what, data.arg1, 0));
                    }
                }
                break;
            case 65704:
                if (data.arg1 == 0) {
                    AliyunIoTResponse response = param.getParcelable("success_msg");
                    AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        // The value is discarded, but getString throws when iotId is absent. Such
                        // a response ends the check as a failure, sending 65593 and 65704 to the view.
                        jsonObject.getString("iotId");
                        // productKey and deviceName from the check reply feed addDeviceForToken
                        // together with the original token. A parse error sends the failure, with
                        // arg1 1, to the view.
                        String productKey = jsonObject.getString("productKey");
                        String deviceName = jsonObject.getString("deviceName");
                        String token = (String) iotRequest.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                        addDeviceForToken(deviceName, productKey, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65704, 0));
                        MessageToView(Message.obtain(null, data.what, 1, 0));
                    }
                } else {
                    int tempCount = param.getInt("ailyun_request_failcount");
                    AliyunIoTRequest iotRequest = param.getParcelable("AliyunIoTRequest");
                    // Polls every 5000 ms while the count is below 12 and the flow is not
                    // cancelled. Counts 0 to 11 each schedule the next poll, so there are up to 13
                    // checks. removeMessages first leaves at most one queued poll, even if an
                    // earlier one is still pending.
                    if (tempCount < 12 && !cancleAddDeviceForToken) {
                        handler.removeMessages(65704);
                        Message m = Message.obtain(null, 65704, 0, tempCount + 1, iotRequest);
                        handler.sendMessageDelayed(m, 5000L);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 65704, 0));
                        MessageToView(Message.obtain(null, data.what, data.arg1, 0));
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main looper and turns delayed retry messages back into requests. arg2 carries
     * the next fail count, and obj carries the request, bean or uid that the call needs; each case
     * matches a code that CallBack schedules.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65704:
                    // Token check retry, through the same sender as the first call.
                    getPKDNtoTaken((AliyunIoTRequest) msg.obj, msg.arg2);
                    break;
                case 65543:
                    // Activation query retry, which reuses the stored request.
                    DeviceListController.getInstance().queryDeviceInfo((AliyunIoTRequest) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 65544:
                    // Bind retry, with the bean as obj.
                    DeviceListController.getInstance().bindDevice((AliyunDeviceBean) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 65627:
                    // Four-element retry, which passes only the uid.
                    query4ElementInfo((String) msg.obj);
                    break;
                case 65672:
                    // Token add retry, which reuses the stored request and count.
                    DeviceListController.getInstance().addDeviceForToken((AliyunIoTRequest) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
            }
        }
    };

    private void MessageToView(Message msg) {
        // Alias used for every view message in this class.
        dispenseMessage(msg);
    }

    /**
     * 指定页面的handle处理消息
     *
     * @param msg 消息
     */
    @Override
    public void dispenseMessage(final Message msg) {
        // Delivers only to the last entry of acceptFromList, on the main thread. From another
        // thread it posts to mainHandle and checks the list when the post runs. With no entries
        // the message is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (acceptFromList.size() > 0) {
                acceptFromList.get(acceptFromList.size() - 1).handleMessage(msg);
            }
        } else {
            mainHandle.post(new Runnable() {
                @Override
                public void run() {
                    if (acceptFromList.size() > 0) {
                        acceptFromList.get(acceptFromList.size() - 1).handleMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * 调整添加设备配置
     *
     * @return
     */
    public DeviceInfo adjustmentDeviceInfo() {
        // Provisioning settings: no product key, protocol 2.0, SoftAP forced, and an AP prefix
        // list holding just "IPCAM_", with ignoreSoftAPRecoverWiFi set. The provision config is
        // applied to ProvisionConfigCenter as a side effect of building the DeviceInfo.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = null;
        deviceInfo.protocolVersion = "2.0"; // 使用2.0版本
        deviceInfo.linkType = "ForceAliLinkTypeSoftAP"; // 直接使用AP配网方式
        ProvisionConfigParams provisionConfigParams = new ProvisionConfigParams();
        provisionConfigParams.deviceApPrefixList = new ArrayList<>();
        provisionConfigParams.deviceApPrefixList.add("IPCAM_");
        provisionConfigParams.ignoreSoftAPRecoverWiFi = true;
        ProvisionConfigCenter.getInstance().setProvisionConfiguration(provisionConfigParams);
        RegionInfo regionInfo = new RegionInfo();
        // The stored short region id must be a decimal integer, or parseInt throws
        // NumberFormatException.
        regionInfo.shortRegionId = Integer.parseInt(RegionManager.getStoredShortRegionId());
        deviceInfo.regionInfo = regionInfo;
        return deviceInfo;
    }

    /**
     * 设置添加设备wifi信息
     *
     * @param wifiName
     * @param wifiPassword
     */
    private void setAddDeviceWifiInfo(String wifiName, String wifiPassword) {
        // Both the name and the password must be non-empty. Otherwise the view gets 69647 and
        // provisioning is not toggled.
        if (TextUtils.isEmpty(wifiName) || TextUtils.isEmpty(wifiPassword)) {
            MessageToView(Message.obtain(null, 69647));
        } else {
            AddDeviceBiz.getInstance().toggleProvision(wifiName, wifiPassword, 60);
        }
    }

    /**
     * 添加本地热点新设备到云端
     *
     * @param wifiName
     * @param wifiPassword
     */
    public void addLocalDevice(String wifiName, String wifiPassword) {
        // Opens progress with arg1 69649 and arg2 100. The failure paths below close it with
        // 65593/69649, and so does the prompt to join the device hotspot.
        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65592, 69649, 100));
        setNowStatus(AddDeviceStatus.DISTRIBUTION_NETWORK);
        DeviceInfo deviceInfo = adjustmentDeviceInfo();
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(MyApplication.getInstance(), new IAddDeviceListener() {

            @Override
            public void onPreCheck(boolean isSuccess, DCErrorCode dcErrorCode) {
                Log.e(TAG, "onPreCheck  " + isSuccess);
                // A failed pre-check sends the error code to the view as 69646 and stops
                // provisioning.
                if (!isSuccess) {
                    MessageToView(Message.obtain(null, 69646, dcErrorCode));
                    stopAddDevice();
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 69649, 0));
                }
            }

            @Override
            public void onProvisionPrepare(int type) {
                Log.e(TAG, "onProvisionPrepare");
                // Only type 1 supplies the Wi-Fi credentials given to addLocalDevice.
                if (type == 1) {
                    setAddDeviceWifiInfo(wifiName, wifiPassword);
                }
            }

            @Override
            public void onProvisioning() {
                Log.e(TAG, "onProvisioning");
            }

            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                Log.e(TAG, "onProvisionStatus=" + provisionStatus);
                // When the user must switch to the device hotspot, the progress is closed and the
                // view gets 69648.
                if (provisionStatus == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {//引导用户切换WIFI到设备热点
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 69649, 0));
                    MessageToView(Message.obtain(null, 69648));
                }
            }

            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode dcErrorCode) {
                Log.e(TAG, "onProvisionedResult");
                // Status returns to NO_START before the outcome is examined, whatever the outcome
                // is.
                setNowStatus(AddDeviceStatus.NO_START);
                // A non-zero error code fails the flow with 69653, and parseInt throws if the code
                // text is not numeric. A null code or code 0 counts as success.
                if (dcErrorCode != null && Integer.parseInt(dcErrorCode.code) != 0) {
                    Log.e(TAG, "onProvisionedResult  Integer.parseInt(dcErrorCode.code) =" + Integer.parseInt(dcErrorCode.code));
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 69649, -99));
                    MessageToView(Message.obtain(null, 69653, dcErrorCode));
                    stopAddDevice();
                } else {
                    // A token from provisioning goes straight to addDeviceForToken. Without one,
                    // it is requested from LocalDeviceMgr with the device's product key and name.
                    if (deviceInfo.token != null) {
                        Log.e(TAG, "onProvisionedResult  addDeviceForToken");
                        addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, deviceInfo.token);
                    } else {
                        // 拿token
                        LocalDeviceMgr.getInstance().getDeviceToken(MyApplication.getInstance(), deviceInfo.productKey, deviceInfo.deviceName, 60 * 1000, 5000, new IOnDeviceTokenGetListener() {
                            @Override
                            public void onSuccess(String token) {
                                Log.e(TAG, "onProvisionedResult  onSuccess=" + token);
                                addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, token);
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                Log.e(TAG, "onProvisionedResult  onFail=" + errorMsg);
                                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 65593, 69649, -99));
                                // A failed token fetch reports 69650 with the provisioning
                                // dcErrorCode, which may be null on this path, and stops
                                // provisioning.
                                MessageToView(Message.obtain(null, 69650, dcErrorCode));
                                stopAddDevice();
                            }
                        });
                    }
                }
            }
        });
    }
}

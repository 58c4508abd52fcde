/*
 * Adds devices to the signed-in account from scanned QR codes, provisioning tokens, share keys and
 * local soft-AP Wi-Fi provisioning. Each request goes out through Model (request or requestAliyun)
 * with its state packed into a pooled Bundle, and the result returns to CallBack, which switches
 * on msg.what. Failed calls are retried by posting delayed messages to messageHandler, which
 * reissues the same request with a fail count carried in arg2. Bus messages 65592 and 65593 go out
 * as a request starts and when it ends, and final outcomes reach the newest registered view
 * through dispenseMessage. The singleton also shares the provisioning status and a flag that stops
 * the token retries.
 */
package com.ixvanor.seeeasyf.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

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
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.AliyunDevice_IoTResponseBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceBindedUserInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoHasPageResultBean;
import com.ixvanor.seeeasyf.bean.FourElementInfo;
import com.ixvanor.seeeasyf.bean.ParameterVerifyBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.util.CrashReportBuglyUtil;
import com.ixvanor.seeeasyf.util.DeviceQrUtil2;
import com.ixvanor.seeeasyf.util.EncryptionUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing HttpResultCallBack makes this object the receiver Model hands results to, and
 * implementing SelectResult lets a confirmation dialog with id 1 start a batch refresh through
 * selectResult.
 */
public class AddDeviceController extends BaseController implements HttpResultCallBack, StandardInterfaceDialogFragment.SelectResult {

    public static final String TAG = "AddDeviceController";
    /**
     * Created on first use by getInstance; callers reach this controller only through that method.
     */
    private static AddDeviceController mAddDeviceController;



    /**
     * While true, failed token checks (65704) and failed token binds (65672) stop retrying and
     * report failure on their next failure instead of waiting another 5 s.
     */
    private boolean cancleAddDeviceForToken = false;


    /**
     * Phases of local provisioning, reported by getNowStatus; addLocalDevice and addLocalDeviceI8
     * move to DISTRIBUTION_NETWORK, and a provisioned result or stopAddDevice goes back to
     * NO_START.
     */
    enum AddDeviceStatus {
        NO_START,
        FIND_DEVICE,
        DISTRIBUTION_NETWORK,
    }

    private AddDeviceStatus mNowStatus = AddDeviceStatus.NO_START;


    /**
     * Runs retries on the main thread. CallBack posts a message here with the payload in obj and
     * the next fail count in arg2, and each case hands both straight back to the matching request.
     * For example, a failed bind at count 1 posts 65544 with arg2 2, and 3 s later the bind is
     * resent with count 2.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Goes to DeviceListController directly, so retries skip the checkDeviceIsExist
                // test that the private bindDevice runs before the first attempt.
                case 65544:
                    DeviceListController.getInstance().bindDevice((AliyunDeviceBean) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 65543:
                    // obj here is the AliyunIoTRequest that CallBack read back from the failed
                    // 65543 bundle, so the query is resent unchanged apart from its count.
                    DeviceListController.getInstance().queryDeviceInfo((AliyunIoTRequest) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 65627:
                    // This message carries only the serial number in obj, and arg2 is not read, so
                    // the four-element query starts again through the same entry point as a fresh
                    // scan.
                    query4ElementInfo((String) msg.obj);
                    break;
                case 65672:
                    // Resends the token bind with the request that CallBack recovered from the
                    // failed 65672 bundle.
                    DeviceListController.getInstance().addDeviceForToken((AliyunIoTRequest) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 65704:
                    // Resends the token check through the overload that packs the request and
                    // count into a new pooled bundle.
                    getPKDNtoTaken((AliyunIoTRequest) msg.obj, msg.arg2);
                    break;
            }
        }
    };


    /**
     * If the local device list already holds this dn and pk pair, the busy state ends (65593 with
     * arg1 -1) and a "device exists" toast shows instead of a request. Otherwise the bind result
     * returns to CallBack as 65544.
     */
    private void bindDevice(AliyunDeviceBean aliyunDeviceBean, int failcount) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn, aliyunDeviceBean.pk)) {

            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, -1, 0));
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        } else {
            DeviceListController.getInstance().bindDevice(aliyunDeviceBean, failcount, AddDeviceController.this);
        }

    }


    /**
     * Starts the device info query at fail count 0, then sends 65592 with 65543; the matching
     * 65593 with 65543 goes out when the query finally fails or the bind it leads to ends. A
     * successful result reaches CallBack as 65543, which starts the bind.
     */
    private void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean) {
        DeviceListController.getInstance().queryDeviceInfo(aliyunDeviceBean, 0, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65543, 0));
    }

    public void addDeviceForQr(int requestCode, Intent data) {
        // Only the scan activity's request code 11002 with a non-null intent is handled; the
        // scanned text is read from the "QRScanResult" extra.
        if (requestCode == 11002) {
            if (null != data) {
                String result = data.getExtras().getString("QRScanResult");
                parseNewQR(result);
            }
        }
    }


    /********************************************
     * 用扫码得到的token查询设备的PK和DN
     * @param content
     */
    public void getPKDNtoTaken(String content) {
        // A new token check always starts at fail count 0, which gives it the full retry budget in
        // CallBack case 65704.
        getPKDNtoTaken(content, 0);
    }


    /********************************************
     *
     * @param content
     * @param failCount
     */
    public void getPKDNtoTaken(String content, int failCount) {
        // Builds the token check call (/awss/token/check, API 1.0.9, HTTPS, iotAuth). The token is
        // stored under the AILYUN_REQUEST_TOKEN key so that CallBack can read it back from the
        // request on both success and failure.
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/awss/token/check");
        aliyunIoTRequest.setAPIVersion("1.0.9");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_TOKEN, content);
        getPKDNtoTaken(aliyunIoTRequest, failCount);
    }


    /********************************************
     * 发送查询请求，失败重试时也调用此方法
     * @param aliyunIoTRequest
     * @param failCount
     */
    public void getPKDNtoTaken(AliyunIoTRequest aliyunIoTRequest, int failCount) {
        // The keys "ailyun_request_failcount" and "AliyunIoTRequest" must match what CallBack case
        // 65704 reads. Both the first try and every retry from messageHandler pass through here.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        bundle.putInt("ailyun_request_failcount", failCount);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 65704, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AddDeviceController.this);
    }


    /********************************************
     *刷新设备批次
     * @return
     */
    public boolean refreshDeviceBatch() {
        // Asks for the vendor's batch list with arg2 1, which CallBack case 65634 uses to tell a
        // refresh started from the dialog from one started by a scan. Returns false only when
        // building the JSON body throws, and then no request is sent.
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = parcelablePoolObject.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", StringConstantResource.APP_VENDOR);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65634, 1, 1, parcelablePoolObject);
            Model.peekInstance().request(message, AddDeviceController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Works like the two-argument bindDevice but passes the scanned serial number along, so a
     * failed bind can read it back from the bundle's "serialNo" entry.
     */
    private void bindDevice(AliyunDeviceBean aliyunDeviceBean, String serialNo, int failcount) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn, aliyunDeviceBean.pk)) {

            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, -1, 0));
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        } else {
            DeviceListController.getInstance().bindDevice(aliyunDeviceBean, serialNo, failcount, AddDeviceController.this);
        }

    }


    /**
     * The serial number travels in the request bundle, and CallBack case 65543 hands it to
     * bindDevice so it survives to the bind step.
     */
    private void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean, String serialNo) {
        DeviceListController.getInstance().queryDeviceInfo(aliyunDeviceBean, serialNo, 0, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65543, 0));
    }


    /***
     * 解析扫码后返回的字符串
     * @param content
     */
    public void addDeviceForQr(String content) {
        // Empty or null scan text is ignored silently, with no toast.
        if (!TextUtils.isEmpty(content)) {
            parseNewQR(content);
        }

    }


    /********************************************
     * 扫码后带序列号刷新设备批次
     * @param content
     * @param serialNo
     * @return
     */
    public boolean refreshDeviceBatch(String content, String serialNo) {
        // Starts a batch refresh with arg2 0 and saves the scanned text and the rejected serial in
        // the bundle. CallBack case 65634 then re-parses the text with parseNewQR2 if the serial
        // passes, or shows a message naming it if it still fails.
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = parcelablePoolObject.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", StringConstantResource.APP_VENDOR);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("QRScanResult", content);
            bundle.putString("device_batch", serialNo);
            Message message = Message.obtain(null, 65634, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(message, AddDeviceController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {

            // Result of the account binding list query that case 65544 starts after certain bind
            // errors. If the device name is in the list, the earlier bind is treated as done and
            // the view gets a success message with arg2 10006. In every other case the bind is
            // retried after 3 s.
            case 65542: {
                AliyunDeviceBean mAliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                int mfailCount = bundle.getInt("ailyun_request_failcount");
                if (msg.arg1 == 0) {

                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoHasPageResultBean.class);

                    if (deviceInfoHasPageResultBean != null && mAliyunDeviceBean != null) {
                        ArrayList<DeviceInfoBean> list = deviceInfoHasPageResultBean.data;
                        if (list != null) {
                            boolean hasBind = false;
                            for (DeviceInfoBean deviceInfoBean : list) {
                                // Only device names are compared; the product key in the bean is
                                // not checked against the list.
                                if (deviceInfoBean.getDeviceName().equals(mAliyunDeviceBean.dn)) {
                                    hasBind = true;
                                    break;
                                }
                            }

                            if (hasBind) {
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65544, 0));
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65639, 0));
                                MessageToView(Message.obtain(null, 65544, msg.arg1, 10006, mAliyunDeviceBean));
                                break;
                            }
                        }
                    }
                }
                // The count is not raised here because the caller raised it before calling
                // queryDeviceList. Example: a bind fails at count 0 with 6221, the list is queried
                // at count 1, the device is missing, so the bind is retried at count 1.
                messageHandler.sendMessageDelayed(Message.obtain(null, 65544, 0, mfailCount, mAliyunDeviceBean), 3000);
                break;
            }


            case 65544: {
                // Success ends the busy state that queryDeviceInfo opened and copies iotId from
                // the response data into the bean when present. The view then gets the bean with
                // arg2 10006, the same marker case 65542 uses when a bind turns out to be done
                // already.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65543, 0));
                    AliyunDeviceBean aliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    if (aliyunIoTResponse != null && !TextUtils.isEmpty(aliyunIoTResponse.getData())) {
                        JsonObject jsonObject = new Gson().fromJson(aliyunIoTResponse.getData(), JsonObject.class);
                        if (jsonObject.has("iotId")) {
                            aliyunDeviceBean.iotId = jsonObject.get("iotId").getAsString();
                        }
                    }
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 10006, aliyunDeviceBean));
                } else {
                    int mfailCount = bundle.getInt("ailyun_request_failcount");
                    AliyunDeviceBean mAliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                    String serialNo = bundle.getString("serialNo");
                    // The serial number from the bundle is put on the bean before any retry or
                    // report, so later handlers and the view get it.
                    mAliyunDeviceBean.sn = serialNo;

                    // Counts 0, 1 and 2 retry and count 3 reports, so at most four bind requests
                    // go out. Errors 20056, 6221 and 9201 first check the account's bindings, and
                    // any other error rebinds after 3 s.
                    if (mfailCount < 3) {
                        Object resultMessage = bundle.get("error_msg");
                        if (resultMessage instanceof AliyunIoTResponse && (((AliyunIoTResponse) resultMessage).getCode() == 20056 || ((AliyunIoTResponse) resultMessage).getCode() == 6221 || ((AliyunIoTResponse) resultMessage).getCode() == 9201)) {
                            queryDeviceList(mAliyunDeviceBean, mfailCount + 1);
                        } else {
                            messageHandler.sendMessageDelayed(Message.obtain(null, 65544, 0, mfailCount + 1, mAliyunDeviceBean), 3000);
                        }
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65543, 0));

                        try {
                            Object resultMessage = bundle.get("error_msg");
                            if (resultMessage instanceof String) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                            } else if (resultMessage instanceof AliyunIoTResponse) {

                                AliyunIoTResponse aliyunIoTResponse2 = (AliyunIoTResponse) resultMessage;

                                AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = new AliyunDevice_IoTResponseBean();
                                aliyunDevice_ioTResponseBean.setAliyunDeviceBean(mAliyunDeviceBean);
                                aliyunDevice_ioTResponseBean.setAliyunIoTResponse(aliyunIoTResponse2);

                                // Codes 2064 and 28612 lead to a query for the user already bound
                                // to the device. Its result comes back as 1048658 and carries this
                                // wrapper through to the view.
                                if (aliyunIoTResponse2.getCode() == 2064 || aliyunIoTResponse2.getCode() == 28612) {
                                    getDeviceBindUserInfo(aliyunDevice_ioTResponseBean);
                                } else if ((aliyunIoTResponse2.getCode() == 6221 || aliyunIoTResponse2.getCode() == 9201) && aliyunDevice_ioTResponseBean.getAliyunDeviceBean() != null && "a1O9RaKCB4A".equals(aliyunDevice_ioTResponseBean.getAliyunDeviceBean().pk)) {
                                    if (!TextUtils.isEmpty(serialNo) && Utils.isBluetoothWifi(serialNo)) {
                                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20872));
                                    } else {
                                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20634));
                                    }
                                } else {
                                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_ioTResponseBean));
                                }
                            }
                        } catch (Exception e) {
                            // If anything in the report throws, the view still gets a failure
                            // message, this one without a payload.
                            MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                    }
                }
                break;
            }


            case 65543: {
                // Success copies netType from the response onto the bean and starts the bind at
                // count 0 with the serial from the bundle. If the response data is not valid JSON,
                // the error is only printed and no bind starts.
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");

                    try {
                        JSONObject drJsonObject = new JSONObject(aliyunIoTResponse.getData());
                        String netType = drJsonObject.optString("netType");
                        AliyunDeviceBean aliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                        String serialNo = bundle.getString("serialNo");
                        aliyunDeviceBean.netType = netType;
                        if (msg.what == 65543) {
                            bindDevice(aliyunDeviceBean, serialNo, 0);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }


                } else {
                    int mfailCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    long time = 5000;
                    // Retries every 5 s while the count is below 8, so counts 0 to 7 retry and up
                    // to nine requests go out over about 40 s of waiting. After that the busy
                    // state ends, a toast shows the error, and the view gets 65543 with arg2 0.
                    if (mfailCount < 8) {
                        messageHandler.sendMessageDelayed(Message.obtain(null, msg.what, 0, mfailCount + 1, aliyunIoTRequest), time);

                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65543, 0));

                        Object resultMessage = bundle.get("error_msg");
                        if (resultMessage instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                        } else if (resultMessage instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) resultMessage).getLocalizedMsg());
                        }
                        // Builds a new message without obj, because the pooled object in the
                        // received message belongs to the request layer.
                        msg = Message.obtain(null, msg.what, msg.arg1, 0);
                        MessageToView(msg);
                    }
                }

                break;
            }
            case 65627: {
                // Success needs licence main info. Its product key and device name feed
                // queryDeviceInfo, which continues with case 65543 and then bind, and the serial
                // from "uid" is stored in the info bean. Without main info the busy state ends
                // with an unknown-error toast.
                if (msg.arg1 == 0) {
                    FourElementInfo fourElementInfo = bundle.getParcelable("success_msg");
                    if (fourElementInfo.getLicenseInfo() != null && fourElementInfo.getLicenseInfo().getMainInfo() != null) {
                        FourElementInfo.LicenseInfoBean.MainInfoBean licenseInfo = fourElementInfo.getLicenseInfo().getMainInfo();
                        String sn = bundle.getString("uid");
                        licenseInfo.setSn(sn);
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = licenseInfo.getProductKey();
                        aliyunDeviceBean.dn = licenseInfo.getDeviceName();
                        queryDeviceInfo(aliyunDeviceBean);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                    }
                } else {
                    int mfailCount;
                    mfailCount = bundle.getInt("ailyun_request_failcount");
                    String sn = "";
                    Object resultMessage = bundle.get("error_msg");
                    int code = bundle.getInt("error_code");
                    long time = 3000;
                    // Retries after 3 s only for error code 10002 or arg2 2, and only while the
                    // count is below 3. The message holds just the serial from "uid" and goes
                    // through messageHandler case 65627 to query4ElementInfo.
                    if ((code == 10002 || msg.arg2 == 2) && mfailCount < 3) {
                        sn = bundle.getString("uid");
                        messageHandler.sendMessageDelayed(Message.obtain(null, 65627, sn), time);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                        if (resultMessage instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                        } else if (resultMessage instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) resultMessage).getLocalizedMsg());
                        } else {
                            // When error_msg is neither a String nor a response, no toast shows,
                            // but the view is still told of the failure.
                            MessageToView(msg);
                            return;
                        }
                        MessageToView(msg);
                    }
                }
                break;
            }

            // Token check result. Success needs "iotId", "productKey" and "deviceName" in the
            // data. getString throws when any of them is missing, and that ends the check as a
            // failure, sent to the bus (65593) and the view (65704). Failures retry every 5 s while the
            // count is below 24 and the flag is unset: up to 25 requests over about 120 s of
            // waiting.
            case 65704: {
                AliyunIoTRequest aliyunIoTRequest1 = bundle.getParcelable("AliyunIoTRequest");
                // The token is read from the request rather than the response, so it is available
                // on both outcomes and is what the view receives.
                String content = (String) aliyunIoTRequest1.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    try {
                        JSONObject drJsonObject = new JSONObject(aliyunIoTResponse.getData());
                        drJsonObject.getString("iotId");
                        String pk = drJsonObject.getString("productKey");
                        String dn = drJsonObject.getString("deviceName");
                        // Success hands off to addDeviceForToken; that bind's result arrives as
                        // case 65672 with its own retry rules.
                        addDeviceForToken(dn, pk, content);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65704, 0));
                        MessageToView(Message.obtain(null, msg.what, 1, 0, content));
                    }

                } else {
                    int mParmfailCount = bundle.getInt("ailyun_request_failcount");
                    if (mParmfailCount < 24 && !cancleAddDeviceForToken) {
                        // Removing any pending 65704 first keeps at most one scheduled retry, even
                        // if two failures arrive close together.
                        messageHandler.removeMessages(65704);
                        messageHandler.sendMessageDelayed(Message.obtain(null, 65704, 0, mParmfailCount + 1, aliyunIoTRequest1), 5000);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65704, 0));
                        msg = Message.obtain(null, msg.what, msg.arg1, 0, content);
                        MessageToView(msg);
                    }
                }

                break;
            }
            case 65555: {
                // Share-key bind result. The list of bound iotIds is read from the response; an
                // empty list is treated as not bound yet.
                if (msg.arg1 == 0) {
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String qrKey = (String) aliyunIoTRequest.getParams().get("qrKey");
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(aliyunIoTResponse.getData());
                        JSONArray jsonArray = jsonObject.getJSONArray("iotIdList");
                        if (jsonArray.length() == 0) {
                            int type = bundle.getInt("type");
                            int mParmfailCount = bundle.getInt("ailyun_request_failcount");
                            // Only requests of type 20553 retry on an empty list, while the count
                            // is below 3. After 5 s the device list fragment gets 65707, and after
                            // 10 s the bind is resent with count + 1. The return skips the
                            // busy-state end and the view message at the bottom of this case.
                            if (type == 20553 && mParmfailCount < 3) {
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));

                                    }
                                };
                                long time = 5000;
                                handler.postDelayed(runnable, time);
                                Handler handler1 = new Handler();
                                Runnable runnable1 = new Runnable() {
                                    @Override
                                    public void run() {
                                        DeviceListController.getInstance().bindDeviceForQR(aliyunIoTRequest, mParmfailCount + 1, 20553, AddDeviceController.this);
                                    }
                                };
                                time = 10000;
                                handler1.postDelayed(runnable1, time);
                                return;
                            } else {
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                                // This break leaves the switch, so on an exhausted empty-list
                                // result the final 65593 with -1 and the view dispatch below are
                                // skipped; only this busy-state end and the toast happen.
                                break;
                            }
                        }


                        // Only the first iotId in the list is used to join the share; the result
                        // arrives as 65557.
                        addUserJoinShare(qrKey, (String) jsonArray.get(0));
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    Object resultMessage = bundle.get("error_msg");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    int mParmfailCount = bundle.getInt("ailyun_request_failcount");
                    long time = 5000;
                    // Failures use the same schedule as an empty list (refresh after 5 s, rebind
                    // after 10 s) for counts 0 to 2, whatever the error.
                    if (mParmfailCount < 3) {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));

                            }
                        };
                        handler.postDelayed(runnable, time);
                        Handler handler1 = new Handler();
                        Runnable runnable1 = new Runnable() {
                            @Override
                            public void run() {
                                DeviceListController.getInstance().bindDeviceForQR(aliyunIoTRequest, mParmfailCount + 1, 20553, AddDeviceController.this);
                            }
                        };
                        time = 10000;
                        handler1.postDelayed(runnable1, time);
                        return;
                    } else {
                        // When retries run out, the device list fragment gets one more refresh,
                        // then the error shows; response errors go through showToastAliyunError
                        // rather than their localized message.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        if (resultMessage instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                        } else if (resultMessage instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) resultMessage);
                        }
                    }
                }
                // Reached after a successful join, after a JSON error, and after exhausted
                // failures. The busy state ends and the view gets the original message.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, -1, 0));
                MessageToView(msg);
                break;
            }


            case 65556: {
                // Device info fetched by iotId, which case 65557 requests after a successful join.
                // Success parses it and adds it to DeviceListController's list before telling the
                // view; failure only shows a toast, and the view is not told.
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoBean.class);
                    DeviceListController.getInstance().addDeviceInfoBean(deviceInfoBean);
                    MessageToView(msg);
                } else {
                    Object resultMessage = bundle.get("error_msg");
                    if (resultMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                    } else if (resultMessage instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) resultMessage).getLocalizedMsg());
                    }
                }
                break;
            }
            case 65672: {
                // Token bind result. Success ends the busy state and builds the bean from the
                // response's iotId plus the pk, dn and token held in the request params, since the
                // response holds only iotId.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65672, 0));
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(aliyunIoTResponse.getData());
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.iotId = jsonObject.optString("iotId");
                        aliyunDeviceBean.pk = (String) aliyunIoTRequest.getParams().get("productKey");
                        aliyunDeviceBean.dn = (String) aliyunIoTRequest.getParams().get("deviceName");
                        aliyunDeviceBean.token = (String) aliyunIoTRequest.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                        MessageToView(Message.obtain(null, 65672, 0, 0, aliyunDeviceBean));

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                } else {
                    int mfailCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    long time = 5000;
                    // Retries every 5 s while the count is below 8 and the cancel flag is clear,
                    // so counts 0 to 7 retry and up to nine binds go out.
                    if (mfailCount < 8 && !cancleAddDeviceForToken) {
                        messageHandler.sendMessageDelayed(Message.obtain(null, 65672, 0, mfailCount + 1, aliyunIoTRequest), time);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65672, 0));
                        Object resultMessage = bundle.get("error_msg");
                        AliyunDeviceBean aliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                        if (resultMessage instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                        } else if (resultMessage instanceof AliyunIoTResponse) {
                            AliyunIoTResponse aliyunIoTResponse2 = (AliyunIoTResponse) resultMessage;

                            AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = new AliyunDevice_IoTResponseBean();
                            aliyunDevice_ioTResponseBean.setAliyunDeviceBean(aliyunDeviceBean);
                            aliyunDevice_ioTResponseBean.setAliyunIoTResponse(aliyunIoTResponse2);

                            // Code 2064 queries the bound user, and its result reaches the view as
                            // 1048658. Other codes go to the view at once. Either way the wrapper
                            // is also sent to the "MainAcitivty" bus.
                            if (aliyunIoTResponse2.getCode() == 2064) {
                                getDeviceBindUserInfo(aliyunDevice_ioTResponseBean);
                            } else {
                                MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_ioTResponseBean));
                            }
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_ioTResponseBean));
                        }
                        // A plain 65672 with arg2 0 always follows on the bus once retries end,
                        // including after String errors, where no wrapper is built.
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, msg.what, msg.arg1, 0));
                    }
                }
                break;
            }


            case 65546: {
                // Delete result. Success removes the iotId from the local list before the device
                // list fragment is told, so a redraw sees the list without it. An empty iotId
                // skips the removal but still sends the notice.
                if (msg.arg1 == 0) {
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotiD = (String) aliyunIoTRequest.getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotiD)) {
                        DeviceListController.getInstance().removeDeviceInfoBean(iotiD);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                } else {
                    Object resultMessage = bundle.get("error_msg");
                    if (resultMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                    } else if (resultMessage instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) resultMessage).getLocalizedMsg());
                    } else {
                        MessageToView(msg);
                        return;
                    }
                    MessageToView(msg);
                }
                break;
            }
            case 65557: {
                // Share-join result. The busy state ends first. Success fetches the device's info
                // (case 65556) and asks for its share rule with the array [{"mainId": iotId}].
                // Failure deletes the half-joined device (case 65546) and toasts the error.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65557, 0));
                String iotId = bundle.getString("iotId");
                if (msg.arg1 == 0) {
                    queryDeviceInfoForIotid(iotId);
                    try {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mainId", iotId);
                        jsonArray.put(jsonObject);
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), jsonArray);
                    } catch (JSONException exception) {
                        // 查询分享规则失败时不做处理
                    }
                } else {
                    deletDevice(iotId);
                    Object resultMessage = bundle.get("error_msg");
                    if (resultMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) resultMessage);
                    } else if (resultMessage instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) resultMessage).getLocalizedMsg());
                    } else {
                        // When the error is of no known type, the toast falls back to the generic
                        // add-share failure text.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.add_share_device_fail));
                        return;
                    }
                }
                break;
            }

            case 65634: {
                if (msg.arg2 == 1) {//这是刷新二维码按钮发起
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                    // SystemController receives the batch result before this class acts on it, in
                    // both branches, so the serial recheck below runs only after it has seen the
                    // new batch data.
                    SystemController.getInstance().CallBack(msg);
                    if (msg.arg1 == 0) {

                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.batch_refresh_success));
                    }
                } else {//这是扫码发起
                    SystemController.getInstance().CallBack(msg);
                    try {
                        if (DeviceQrUtil2.checkIsSerialNo(bundle.getString("device_batch"))) {
                            // parseNewQR2 does not start another batch refresh for a serial that
                            // still fails, so a scan can go through the refresh at most once.
                            parseNewQR2(bundle.getString("QRScanResult"));
                        } else {
                            String baseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                            // The red range starts where "%s" sits in the template and spans the
                            // inserted serial. Example: with "%s" at index 10 and serial "AB12",
                            // characters 10 to 13 turn red. The whole text is set to size 14, and
                            // the part after the last "?" is set to size 12 and red.
                            int start = baseString.indexOf("%s");
                            String content = bundle.getString("device_batch");
                            int end = start + content.length();
                            String endString = baseString.replace("%s", content);
                            int index = endString.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(endString, start, end, R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, endString.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, index + 1, endString.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));

                        }
                    } catch (Exception exception) {
                        // 解析失败时不提示
                    }
                }

                break;
            }
            case 1048658: {
                // Bound-user lookup result. The busy state ends first. Success attaches the user
                // info to the wrapper from the bundle; failure sends the wrapper unchanged with
                // arg1 1, so the view always gets the device and its original error.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 1048658, 0));
                if (msg.arg1 == 0) {

                    DeviceBindedUserInfoBean deviceBindedUserInfoBean = bundle.getParcelable("success_msg");
                    AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = bundle.getParcelable("AliyunDevice_IoTResponseBean");
                    if (aliyunDevice_ioTResponseBean != null) {
                        aliyunDevice_ioTResponseBean.setmDeviceBindedUserInfoBean(deviceBindedUserInfoBean);
                    }
                    MessageToView(Message.obtain(null, msg.what, 0, 0, aliyunDevice_ioTResponseBean));

                } else {
                    int code = bundle.getInt("error_code");
                    AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = bundle.getParcelable("AliyunDevice_IoTResponseBean");
                    if (code != 1023) {
                        String errorMessage = bundle.getString("error_msg");
                    }
                    MessageToView(Message.obtain(null, msg.what, 1, 0, aliyunDevice_ioTResponseBean));
                }
                break;
            }
            case 20827: {
                // TV login result. The busy state for 20622 ends, not for 20827, and the toast
                // joins the "login" text with "failed" when arg1 is 1 and "success" otherwise.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20622, 0));
                String message = SeeApplication.getResourcesContext().getString(R.string.login);
                if (msg.arg1 == 1) {
                    message += SeeApplication.getResourcesContext().getString(R.string.failed);
                } else {
                    message += SeeApplication.getResourcesContext().getString(R.string.success);
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), message);
                break;
            }
        }
    }


    /**
     * Every result for the UI goes through this, so the thread rules in dispenseMessage apply to
     * all of them.
     */
    private void MessageToView(Message msg) {
        dispenseMessage(msg);

    }


    private void addUserJoinShare(String qrKey, String iotId) {
        // Joins a share with the current user's id, token and identity; the result comes back as
        // 65557. A null user from UserInfoController is not checked here.
        DeviceListController.getInstance().addUserJoinShare(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), UserInfoController.getInstance().getUserInfoBean().getIdentity(), iotId, qrKey, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65557, 0));
    }


    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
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


    public static boolean isLetterDigit(String str) {
        // True only for a non-empty run of ASCII letters and digits. Example: "AB12" matches,
        // while "AB-12", "" and non-Latin letters do not.
        String regex = "^[a-zA-Z0-9]+$";
        if (!Pattern.compile(regex).matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Second-pass parser used after a batch refresh. Unlike parseNewQR, a serial that fails
     * checkIsSerialNo shows a message naming it rather than refreshing again. The case labels are
     * enum ordinals, so reordering DeviceQrUtil2.QRType changes which branch each type takes.
     */
    private void parseNewQR2(String content) {
        DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(content);
        // 按二维码类型的序号分支
        switch (qrType.ordinal()) {
            case 2: {
                Map<String, String> map2 = DeviceQrUtil2.parseQRContent(content, qrType);
                // Both the serial and the active flag are needed. An active value of "0" shows the
                // not-authenticated toast, a valid serial starts the four-element query, and
                // anything else shows the batch message.
                if (!TextUtils.isEmpty(map2.get("serialNo")) && !TextUtils.isEmpty(map2.get("active"))) {

                    if ("0".equals(map2.get("active"))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    } else {
                        if (DeviceQrUtil2.checkIsSerialNo(map2.get("serialNo"))) {
                            String sn = map2.get("serialNo");
                            query4ElementInfo(sn);
                        } else {
                            String baseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                            int start = baseString.indexOf("%s");
                            // Shows the first four characters of the serial when it is longer than
                            // 3, or otherwise the whole scanned text. Example: serial "XYZ98765"
                            // shows "XYZ9".
                            String content2 = map2.get("serialNo").length() > 3 ? map2.get("serialNo").substring(0, 4) : content;
                            int end = start + content2.length();
                            String endString = baseString.replace("%s", content2);
                            int index = endString.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(endString, start, end, R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, endString.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, index + 1, endString.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));

                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            }
            case 1: {
                Map<String, String> map = DeviceQrUtil2.parseQRContent(content, qrType);

                // A code marked inactive stops here before any serial or key checks.
                if ("0".equals(map.get("active"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                String sn = map.get("serialNo");
                // Only a serial that is present and fails the batch check leads to a message; a
                // missing serial falls through to the product key and device name check below.
                if (!TextUtils.isEmpty(sn) && !DeviceQrUtil2.checkIsSerialNo(sn)) {
                    String baseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                    int start = baseString.indexOf("%s");
                    if (!TextUtils.isEmpty(sn) && sn.length() > 3) {
                        // The first four characters are sent to the crash report and shown. If
                        // they read "http", the scan was a web link, and a connection hint shows
                        // instead of the batch text.
                        String serialNo = sn.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNo);
                        if ("http".equals(serialNo)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            int end = start + serialNo.length();
                            String endString = baseString.replace("%s", serialNo);
                            int index = endString.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(endString, start, end, R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, endString.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, index + 1, endString.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                    }
                    return;
                }
                // Both device name and product key are needed to start the info query, which then
                // goes on to bind through case 65543.
                if (!TextUtils.isEmpty(map.get("deviceName")) && !TextUtils.isEmpty(map.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = map.get("productKey");
                    aliyunDeviceBean.dn = map.get("deviceName");
                    queryDeviceInfo(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            }

            case 9: {
                Map<String, String> iotmap = DeviceQrUtil2.parseQRContent(content, qrType);

                // An "ioT" value of "0" is checked before the active flag, so a device still
                // starting up shows that toast even if it is also inactive.
                if ("0".equals(iotmap.get("ioT"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_initializing));
                    return;
                }
                if ("0".equals(iotmap.get("active"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                String sn = iotmap.get("serialNo");
                if (!TextUtils.isEmpty(sn) && !DeviceQrUtil2.checkIsSerialNo(sn)) {
                    String baseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                    int start = baseString.indexOf("%s");
                    if (!TextUtils.isEmpty(sn) && sn.length() > 3) {
                        String serialNo = sn.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNo);
                        if ("http".equals(serialNo)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            int end = start + serialNo.length();
                            String endString = baseString.replace("%s", serialNo);
                            int index = endString.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(endString, start, end, R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, endString.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, index + 1, endString.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                    }
                    return;
                }
                if (!TextUtils.isEmpty(iotmap.get("deviceName")) && !TextUtils.isEmpty(iotmap.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = iotmap.get("productKey");
                    aliyunDeviceBean.dn = iotmap.get("deviceName");
                    queryDeviceInfo(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            }

            // This branch has no active-flag check; it goes straight to the serial and key checks.
            case 6: {
                Map<String, String> map = DeviceQrUtil2.parseQRContent(content, qrType);

                String sn = map.get("serialNo");
                if (!TextUtils.isEmpty(sn) && !DeviceQrUtil2.checkIsSerialNo(sn)) {
                    String baseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                    int start = baseString.indexOf("%s");
                    if (!TextUtils.isEmpty(sn) && sn.length() > 3) {
                        String serialNo = sn.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNo);
                        if ("http".equals(serialNo)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            int end = start + serialNo.length();
                            String endString = baseString.replace("%s", serialNo);
                            int index = endString.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(endString, start, end, R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, endString.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, index + 1, endString.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                    }
                    return;
                }
                if (!TextUtils.isEmpty(map.get("deviceName")) && !TextUtils.isEmpty(map.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = map.get("productKey");
                    aliyunDeviceBean.dn = map.get("deviceName");
                    queryDeviceInfo(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            }

            // This branch uses the raw scanned text, not a parsed serial, for the four characters
            // shown in the batch message.
            case 5: {
                String serialErrorBaseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                int serialErrorStart = serialErrorBaseString.indexOf("%s");

                if (!TextUtils.isEmpty(content) && content.length() > 3) {
                    String serialNo = content.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNo);
                    int seialErrorEnd = serialErrorStart + serialNo.length();
                    String serialErrorEndString = serialErrorBaseString.replace("%s", serialNo);
                    int serialErrorIndex = serialErrorEndString.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(serialErrorEndString, serialErrorStart, seialErrorEnd, R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, serialErrorEndString.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, serialErrorIndex + 1, serialErrorEndString.length(), R.dimen.font_size_12, R.color.red);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                }

                break;
            }
            default:
                break;

        }
    }


    private void queryDeviceInfoForIotid(String iotId) {
        // The result returns as case 65556, which adds the device to the local list.
        DeviceListController.getInstance().queryDeviceInfoForIotid(iotId, AddDeviceController.this);
    }


    /**
     * Checks whether a failed bind went through anyway. Only the first page of up to 128
     * non-sub-device bindings is asked for, and the bean and count ride along so case 65542 can
     * match and retry.
     */
    private void queryDeviceList(AliyunDeviceBean aliyunDeviceBean, int failcount) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/uc/listBindingByAccount");
        aliyunIoTRequest.setAPIVersion("1.0.8");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("isSubDevice", false);
        aliyunIoTRequest.getParams().put("pageNo", 1);
        aliyunIoTRequest.getParams().put("pageSize", 128);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        bundle.putInt("ailyun_request_failcount", failcount);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        Message message = Message.obtain(null, 65542, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AddDeviceController.this);
    }

    private void setAddDeviceWifiInfo(String ssid, String pass) {
        // Both SSID and password must be non-empty for provisioning to proceed with the limit 60;
        // otherwise the view gets 69647 and provisioning is not toggled, so an empty password also
        // stops here.
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(pass)) {
            AddDeviceBiz.getInstance().toggleProvision(ssid, pass, 60);
        } else {
            MessageToView(Message.obtain(null, 69647));
        }
    }

    private void setNowStatus(AddDeviceStatus status) {
        mNowStatus = status;
    }


    /**
     * Signs the user id, token and scanned code, in that order, with
     * EncryptionUtil.httParameterMd5 and sends them with the resulting "state" and "encode" values
     * as 20827. Returns false, with nothing sent, when no user is stored or the JSON cannot be
     * built.
     */
    private boolean toLoginTv(String content) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = parcelablePoolObject.getData();
            UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
            if (userInfoBean == null) {
                return false;
            }
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> paramList = new ArrayList<>();
            paramList.add(userInfoBean.getUserId());
            paramList.add(userInfoBean.getToken());
            paramList.add(content);
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(paramList);
            jsonObject.put("userId", userInfoBean.getUserId());
            jsonObject.put("token", userInfoBean.getToken());
            jsonObject.put("qrcode", content);
            jsonObject.put("state", parameterVerifyBean.randomIndexString);
            jsonObject.put("encode", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 20827, 1, 1, parcelablePoolObject);
            Model.peekInstance().request(message, AddDeviceController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 通过分享二维码的qrKey添加设备
     * @param result
     */

    public void addDeviceForQRShare(String result) {
        // The bind result returns as 65555, which retries on an empty list and then joins the
        // share.
        DeviceListController.getInstance().bindDeviceForQR(result, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65555, 0));
    }

    /**********************************************************************************************************************************************************
     * 通过token添加设备
     * @param deviceName  接口的 deviceName
     * @param productKey 接口的 productKey
     * @param token   接口的 token
     **********************************************************************************************************************************************************/
    public void addDeviceForToken(String deviceName, String productKey, String token) {
        // The result returns as case 65672. The progress message carries the localized "add
        // device" text in obj.
        DeviceListController.getInstance().addDeviceForToken(deviceName, productKey, token, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65672, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.add_device)));
    }


    /********************************************************************************************************************************************************
     *     添加本地设备上层接口
     * @param ssid
     * @param psk
     */

    public void addLocalDevice(String ssid, String psk) {

        // Starts soft-AP provisioning and reports progress to "MainAcitivty". A failed pre-check
        // sends 69646 and stops. Prepare type 1 passes the Wi-Fi credentials. When the user must
        // join the device's hotspot, the view gets 69648. A clean result goes on to the token
        // bind.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 69649, 120));
        setNowStatus(AddDeviceStatus.DISTRIBUTION_NETWORK);
        AddDeviceBiz.getInstance().setDevice(adjustmentDeviceInfo());
        AddDeviceBiz.getInstance().startAddDevice(AApplication.getInstance(), new IAddDeviceListener() {

            @Override
            public void onPreCheck(boolean result, DCErrorCode dcErrorCode) {
                if (!result) {
                    // stopAddDevice also resets the status, so a failed pre-check leaves the
                    // controller ready for a new attempt.
                    MessageToView(Message.obtain(null, 69646, dcErrorCode));
                    stopAddDevice();
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, 0));

                }
            }

            @Override
            public void onProvisionPrepare(int type) {
                if (type == 1) {
                    setAddDeviceWifiInfo(ssid, psk);

                }
            }

            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                if (provisionStatus == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, 0));
                    MessageToView(Message.obtain(null, 69648));
                }
            }


            @Override
            public void onProvisionedResult(boolean result, DeviceInfo deviceInfo, DCErrorCode dcErrorCode) {
                // The status returns to NO_START on every provisioned result, success or failure,
                // before the outcome is examined.
                setNowStatus(AddDeviceStatus.NO_START);
                // A null error code or a code that parses to 0 counts as success; any other value
                // ends with 69653 and stops provisioning.
                if (dcErrorCode != null && Integer.parseInt(dcErrorCode.code) != 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, -99));
                    MessageToView(Message.obtain(null, 69653, dcErrorCode));
                    stopAddDevice();
                } else {
                    // When provisioning returns no token, the SDK's local lookup is asked for one
                    // with the limits 60 * 1000 and 5 * 1000. Either way the bind goes through
                    // addDeviceForToken and case 65672.
                    if (deviceInfo.token != null) {
                        addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, deviceInfo.token);
                    } else {
                        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), deviceInfo.productKey, deviceInfo.deviceName, 60 * 1000, 5 * 1000, new IOnDeviceTokenGetListener() {

                            @Override
                            public void onSuccess(String token) {
                                addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, token);
                            }

                            @Override
                            public void onFail(String message) {
                                // If the token cannot be found, the busy state ends with arg2 -99,
                                // the view gets 69650 and provisioning stops.
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, -99));
                                MessageToView(Message.obtain(null, 69650, dcErrorCode));
                                stopAddDevice();
                            }
                        });
                    }
                }
            }

            @Override
            public void onProvisioning() {
            }
        });
    }


    /********************************************************************************************************************************************************
     *     添加本地设备上层接口添加I8
     * @param ssid
     * @param psk
     */

    public void addLocalDeviceI8(String ssid, String psk) {

        // Same provisioning set-up as addLocalDevice, but progress goes to "IpConnectionActivity".
        // Success sends 20891 to the view instead of binding by token, and the busy state ends on
        // every result.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 69649, 120));
        setNowStatus(AddDeviceStatus.DISTRIBUTION_NETWORK);
        AddDeviceBiz.getInstance().setDevice(adjustmentDeviceInfo());
        AddDeviceBiz.getInstance().startAddDevice(AApplication.getInstance(), new IAddDeviceListener() {

            @Override
            public void onPreCheck(boolean result, DCErrorCode dcErrorCode) {
                if (!result) {
                    MessageToView(Message.obtain(null, 69646, dcErrorCode));
                    stopAddDevice();
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 69649, -99));
                }
            }

            @Override
            public void onProvisionPrepare(int type) {
                if (type == 1) {
                    setAddDeviceWifiInfo(ssid, psk);
                }
            }

            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                if (provisionStatus == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 69649, -99));
                    MessageToView(Message.obtain(null, 69648));
                }
            }


            @Override
            public void onProvisionedResult(boolean result, DeviceInfo deviceInfo, DCErrorCode dcErrorCode) {
                setNowStatus(AddDeviceStatus.NO_START);
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 69649, 0));
                if (dcErrorCode != null && Integer.parseInt(dcErrorCode.code) != 0) {
                    MessageToView(Message.obtain(null, 69653, dcErrorCode));
                    stopAddDevice();

                } else {

                    MessageToView(Message.obtain(null, 20891, dcErrorCode));
                }
            }

            @Override
            public void onProvisioning() {
            }
        });
    }


    /**
     * Builds a soft-AP device description (protocol "2.0", forced soft-AP link, no product key).
     * It also sets the SDK-wide provision configuration as a side effect: the "IPCAM_" hotspot
     * prefix, with recovery of the phone's Wi-Fi skipped. The region id is the stored short region
     * id, or 0 when none is stored.
     */
    public DeviceInfo adjustmentDeviceInfo() {

        DeviceInfo mDeviceInfo = new DeviceInfo();

        mDeviceInfo.productKey = null;
        mDeviceInfo.protocolVersion = "2.0";
        mDeviceInfo.linkType = "ForceAliLinkTypeSoftAP";
        ProvisionConfigParams params = new ProvisionConfigParams();
        params.deviceApPrefixList = new ArrayList<>();
        params.deviceApPrefixList.add("IPCAM_");
        params.ignoreSoftAPRecoverWiFi = true;
        ProvisionConfigCenter.getInstance().setProvisionConfiguration(params);

        RegionInfo regionInfo = new RegionInfo();

        regionInfo.shortRegionId = TextUtils.isEmpty(RegionManager.getStoredShortRegionId()) ? 0 : Integer.parseInt(RegionManager.getStoredShortRegionId());
        mDeviceInfo.regionInfo = regionInfo;

        return mDeviceInfo;
    }

    public void deletDevice(String iotId) {
        // The delete result arrives as 65546; case 65557 also calls this to undo a failed share
        // join.
        DeviceListController.getInstance().deletDevice(iotId, AddDeviceController.this);
    }


    @Override
    public void dispenseMessage(Message message) {
        // Only the last entry of acceptFromList, the most recently added receiver, gets the
        // message. Calls from other threads are moved to the main thread through mainHandler, the
        // list is read again when the post runs, and an empty list drops the message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (acceptFromList.size() > 0) {
                acceptFromList.get(acceptFromList.size() - 1).handleMessage(message);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (acceptFromList.size() > 0) {
                        acceptFromList.get(acceptFromList.size() - 1).handleMessage(message);
                    }
                }
            });
        }
    }

    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean) {
        // The lookup result returns as 1048658 with this wrapper in its bundle.
        DeviceListController.getInstance().getDeviceBindUserInfo(aliyunDevice_ioTResponseBean, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 1048658, 0));
    }


    public AddDeviceStatus getNowStatus() {
        return mNowStatus;
    }


    /**
     * First-pass parser for scanned text. Activated and serial-with-key codes that carry a serial
     * failing checkIsSerialNo start a batch refresh, which re-enters through CallBack case 65634
     * and parseNewQR2. Valid codes lead to either the info query on pk and dn or the four-element
     * query on the serial.
     */
    public void parseNewQR(String content) {
        DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(content);

        Map<String, String> map = null;
        switch (qrType) {
            case DEVICE_ACTIVATED_QR:
                map = DeviceQrUtil2.parseQRContent(content, qrType);

                if ("0".equals(map.get("active"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                // A serial that fails the batch check is not rejected here; the refresh gets a
                // chance to make it valid first.
                if (!TextUtils.isEmpty(map.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(map.get("serialNo"))) {
                    refreshDeviceBatch(content, map.get("serialNo"));
                    return;
                }
                if (!TextUtils.isEmpty(map.get("deviceName")) && !TextUtils.isEmpty(map.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = map.get("productKey");
                    aliyunDeviceBean.dn = map.get("deviceName");
                    queryDeviceInfo(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            case DEVICE_ACTIVATED_QR_IOT:
                map = DeviceQrUtil2.parseQRContent(content, qrType);

                if ("0".equals(map.get("ioT"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_initializing));
                    return;
                }
                if ("0".equals(map.get("active"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                if (!TextUtils.isEmpty(map.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(map.get("serialNo"))) {
                    refreshDeviceBatch(content, map.get("serialNo"));
                    return;
                }
                if (!TextUtils.isEmpty(map.get("deviceName")) && !TextUtils.isEmpty(map.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = map.get("productKey");
                    aliyunDeviceBean.dn = map.get("deviceName");
                    queryDeviceInfo(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            case DEVICE_NO_ACTIVATED_QR:
                map = DeviceQrUtil2.parseQRContent(content, qrType);
                // Needs both serial and active flag; a valid serial goes to the four-element
                // query, which resolves pk and dn before the bind.
                if (!TextUtils.isEmpty(map.get("serialNo")) && !TextUtils.isEmpty(map.get("active"))) {

                    if ("0".equals(map.get("active"))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    } else {
                        if (DeviceQrUtil2.checkIsSerialNo(map.get("serialNo"))) {
                            String sn = map.get("serialNo");
                            query4ElementInfo(sn);
                        } else {
                            refreshDeviceBatch(content, map.get("serialNo"));
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
            case DEVICE_SERIAL_NUMBER_QR:
                map = DeviceQrUtil2.parseQRContent(content, qrType);
                if (!TextUtils.isEmpty(map.get("serialNo"))) {
                    // Serial-only codes are checked locally as ASCII letters and digits, with no
                    // batch refresh, before the four-element query.
                    if (!isLetterDigit(map.get("serialNo"))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_format_error));
                        return;
                    }
                    String sn = map.get("serialNo");
                    query4ElementInfo(sn);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }
                break;

            case SHARE_QR:
                map = DeviceQrUtil2.parseQRContent(content, qrType);
                // A present vendor that differs from this app's vendor string is rejected, while a
                // code with no vendor field is accepted and goes on to the qrKey check.
                if (!TextUtils.isEmpty(map.get("app-vendor")) && !map.get("app-vendor").equals(SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {

                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.equipment_manufacturer_consistent));
                } else if (!TextUtils.isEmpty(map.get("qrKey"))) {
                    addDeviceForQRShare(map.get("qrKey"));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }

                break;
            case SERIAL_NUMBER_HAS_PK_DN:
                map = DeviceQrUtil2.parseQRContent(content, qrType);

                if (!TextUtils.isEmpty(map.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(map.get("serialNo"))) {
                    refreshDeviceBatch(content, map.get("serialNo"));
                    return;
                }


                if (!TextUtils.isEmpty(map.get("deviceName")) && !TextUtils.isEmpty(map.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = map.get("productKey");
                    aliyunDeviceBean.dn = map.get("deviceName");
                    // This is the only branch whose bind keeps the serial, passed as "" when
                    // missing, so bind errors can later branch on it.
                    queryDeviceInfo(aliyunDeviceBean, TextUtils.isEmpty(map.get("serialNo")) ? "" : map.get("serialNo"));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                }

                break;
            case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                String serialErrorBaseString2 = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                // Parses the text with the DEVICE_ACTIVATED_QR rules only to pull out the serial
                // to show.
                Map<String, String> map2 = DeviceQrUtil2.parseQRContent(content, DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
                if (!TextUtils.isEmpty(map2.get("serialNo"))) {
                    String content2 = map2.get("serialNo");
                    int serialErrorStart2 = serialErrorBaseString2.indexOf("%s");
                    if (!TextUtils.isEmpty(content2) && content2.length() > 3) {
                        String serialNo = content2.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNo);
                        if ("http".equals(serialNo)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            int seialErrorEnd = serialErrorStart2 + serialNo.length();

                            String serialErrorEndString = serialErrorBaseString2.replace("%s", serialNo);
                            int serialErrorIndex = serialErrorEndString.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(serialErrorEndString, serialErrorStart2, seialErrorEnd, R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, serialErrorEndString.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, serialErrorIndex + 1, serialErrorEndString.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                }
                break;
            case SERIAL_NUMBER_ERROR:
                String serialErrorBaseString = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                int serialErrorStart = serialErrorBaseString.indexOf("%s");
                if (!TextUtils.isEmpty(content) && content.length() > 3) {
                    String serialNo = content.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNo);
                    int seialErrorEnd = serialErrorStart + serialNo.length();

                    String serialErrorEndString = serialErrorBaseString.replace("%s", serialNo);
                    int serialErrorIndex = serialErrorEndString.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(serialErrorEndString, serialErrorStart, seialErrorEnd, R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, serialErrorEndString.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, serialErrorIndex + 1, serialErrorEndString.length(), R.dimen.font_size_12, R.color.red);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1, 0, spannableString));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                }


                break;
            case USER_INFO_QR:
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;
            case QUERY_DEVICE_PASSWORD:
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;
            case DO_NOT_KNOW_QR:
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;

            case TV_LOGIN:
                // cheakTvLoginError returns either a String, shown as an error, or a Map whose
                // "token" entry is sent for the TV login; any other value is ignored.
                Object tvLoinObject = DeviceQrUtil2.cheakTvLoginError(content);
                if (tvLoinObject instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) tvLoinObject);
                } else if (tvLoinObject instanceof Map) {
                    Map<String, String> lotyMap = (Map<String, String>) tvLoinObject;
                    toLoginTv(lotyMap.get("token"));
                }
                break;
            default:
                break;
        }

    }

    //查询设备四要素信息
    public void query4ElementInfo(String sn) {
        // The busy message for 65627 goes out only when DeviceListController reports that the
        // request started; a false return sends nothing here.
        boolean connectSuccess = DeviceListController.getInstance().query4ElementInfo(sn, AddDeviceController.this);
        if (connectSuccess) {
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65627, 0));
        }

    }


    @Override
    public void selectResult(boolean result, int id) {
        // Only dialog id 1 with a confirmed choice starts the refresh, and the busy message goes
        // out only when the request was actually sent.
        if (id == 1) {
            if (result) {
                if (refreshDeviceBatch()) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65634, 0));
                }
            }
        }
    }

    public void stopAddDevice() {
        // Stops the SDK's provisioning and resets the status, so getNowStatus reports NO_START
        // after any stop.
        AddDeviceBiz.getInstance().stopAddDevice();
        setNowStatus(AddDeviceStatus.NO_START);
    }
}

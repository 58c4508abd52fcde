/*
 * Runs the add-device flows for one view: adding by product key and device name, license or
 * four-element lookup by uid, QR sharing, binding a searched device, and reading who a device is
 * bound to. Public methods start requests through DeviceListController or Model and pass this
 * presenter as the HttpResultCallBack, so each result comes back into CallBack and is switched on
 * msg.what. A typical chain is a lookup by uid, then a device-info query that fills netType, then
 * a bind; some bind errors trigger a check of the account's device list. Failed steps are retried
 * on messageHandler after 3 s or 5 s. All retry paths share the resetConnect counter, and the
 * delayed bind retry reads bindCallType.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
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
import com.ml.yunmonitord.model.SearchDnBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.stepprogress.bean.StepBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request this class starts, including its own retries, names this instance as the callback,
 * so retried steps come back through the same CallBack cases.
 */
public class AddDeviceFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    /**
     * One retry counter shared by every retry path, which a success on most paths resets to 0.
     * Because it is shared, failures on different steps spend the same budget. For example, two
     * failed info queries raise it to 2, but the success of the third sets it back to 0 before the
     * bind starts.
     */
    private int resetConnect = 0;
    private final int MAX_RESET_CONNECT = 3;
    /**
     * Set by onDestory. The 65542 case in CallBack is the only place that reads it.
     */
    private boolean destroyed = false;
    /**
     * The bind kind last started, 65544 for a plain bind and 65639 for an activation bind. The
     * delayed bind retry reads it to pick the same method again. It defaults to 65544, so a retry
     * before any bind uses the plain bind.
     */
    private int bindCallType = 65544;
    /**
     * Codes for messageHandler only. They go through that Handler and never reach CallBack, so
     * they don't clash with the result codes.
     */
    private final int RESET_HTTP_QUERY_4_ELEMENT_INFO = 1;
    private final int RESET_HTTP_QUERY_LICENSE_INFO = 2;
    private final int RESET_HTTP_ADD_DEVICE_ACTIVATE = 3;
    private final int RESET_HTTP_QUERY_PRODUCTINFO_PRODUCTKEY = 4;//重新获取网络类型
    @Override
    public void onCreat() {
        // Gives a reused presenter a full retry budget and lets the 65542 case run again.
        this.resetConnect = 0;
        this.destroyed = false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Filling the counter makes any result that still arrives take the give-up branch instead
        // of scheduling another retry.
        this.resetConnect = MAX_RESET_CONNECT;
        this.destroyed = true;
        // Drops pending delayed retries and the Runnables posted by the QR-share case, so none of
        // them start a request after destroy.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestory();
    }

    @Override
    public void CallBack(Message msg) {
        // Each result carries a pooled object whose bundle holds the request data and the outcome
        // under keys such as "success_msg", "error_msg", "error_code" and "AliyunDeviceBean". arg1
        // of 0 marks success in every case below.
        ParcelablePoolObject obj = (ParcelablePoolObject) msg.obj;
        Bundle bundle = obj.getData();
        AliyunIoTRequest req = null;
        AliyunIoTResponse rsp = null;
        AliyunDeviceBean deviceBean = null;
        String nickName = "";
        switch (msg.what) {
            case 65542://查询账号绑定的设备列表
                if (destroyed) {
                    break;
                }
                // queryDeviceList put the device bean in the bundle so this reply can be matched
                // against its dn.
                AliyunDeviceBean mAliyunDeviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                if (msg.arg1 == 0) {
                    rsp = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(rsp.getData(), DeviceInfoHasPageResultBean.class);
                    if (deviceInfoHasPageResultBean != null && mAliyunDeviceBean != null) {
                        if (deviceInfoHasPageResultBean.data != null) {
                            boolean isCerrent = false;
                            for (DeviceInfoBean deviceInfoBean : deviceInfoHasPageResultBean.data) {
                                // A device counts as bound when an entry's device name equals the
                                // bean's dn.
                                if (deviceInfoBean.getDeviceName().equals(mAliyunDeviceBean.dn)) {
                                    // A match is reported exactly like a successful bind: both
                                    // bind codes are sent with 65593, the counter is reset, and
                                    // 65544 goes out with arg2 10006, as in the bind success
                                    // branch.
                                    MessageToView(Message.obtain(null, 65593, 65544, 0));
                                    MessageToView(Message.obtain(null, 65593, 65639, 0));
                                    resetConnect = 0;
                                    MessageToView(Message.obtain(null, 65544, msg.arg1, 10006, mAliyunDeviceBean));
                                    isCerrent = true;
                                    break;
                                }
                            }
                            // Every way this query can fail or miss schedules another bind
                            // after 3 s. The count is raised by the next bind failure, not here.
                            if (!isCerrent) {
                                messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_ADD_DEVICE_ACTIVATE, mAliyunDeviceBean), 3000);
                            }
                        } else {
                            messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_ADD_DEVICE_ACTIVATE, mAliyunDeviceBean), 3000);
                        }
                    } else {
                        messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_ADD_DEVICE_ACTIVATE, mAliyunDeviceBean), 3000);
                    }
                } else {
                    messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_ADD_DEVICE_ACTIVATE, mAliyunDeviceBean), 3000);
                }
                break;
            case 65543:
            // Both codes come from a device-info query. 65543 continues with bindDevice and 65638
            // with bindDeviceActivate, and the code is carried into the retry so the same kind is
            // repeated.
            case 65638://查询设备信息（网络类型）
                // Failures retry every 5 s, up to MAX_RESET_CONNECT times. The retry repeats the
                // query of the same path, with dn as the nick name.
                if (msg.arg1 != 0) {
                    if (resetConnect < MAX_RESET_CONNECT) {
                        resetConnect++;
                        deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                        // msg.what rides in arg1, so the handler knows whether to redo the
                        // activation query or the plain one.
                        messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_QUERY_PRODUCTINFO_PRODUCTKEY, msg.what, 0, deviceBean), 5000);
                    } else {
                        // Out of retries: the view gets 65593 with -1, a toast shows the error
                        // text when there is one, and the original result message is passed on.
                        MessageToView(Message.obtain(null, 65593, -1, 0));
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else if (o instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                        MessageToView(msg);
                    }
                } else {
                    rsp = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    resetConnect = 0;
                    try {
                        // optString returns an empty string when netType is absent. Data that
                        // isn't valid JSON throws JSONException, which is only printed, so no bind
                        // starts and the view gets no message.
                        JSONObject json = new JSONObject(rsp.getData());
                        String netType = json.optString("netType");
                        deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                        nickName = bundle.getString("nickName");
                        // The bean passed on to the bind is the one carrying the netType just
                        // read.
                        deviceBean.netType = netType;
                        if (msg.what == 65543) {
                            bindDevice(deviceBean, nickName);
                        } else {
                            bindDeviceActivate(deviceBean, nickName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 65544:
            case 65639://绑定设备
                // Bind result for either bind kind. The retry goes through bindCallType, not
                // msg.what.
                if (msg.arg1 != 0) {
                    if (resetConnect < MAX_RESET_CONNECT) {
                        resetConnect++;
                        Object o = bundle.get("error_msg");
                        // For these three error codes the bind isn't repeated at once. The
                        // account's device list is queried instead, and the 65542 case either
                        // reports success on a match or schedules the bind again after 3 s.
                        if ((o instanceof AliyunIoTResponse && ((AliyunIoTResponse) o).getCode() == 20056)
                                || (o instanceof AliyunIoTResponse && ((AliyunIoTResponse) o).getCode() == 6221)
                                || (o instanceof AliyunIoTResponse && ((AliyunIoTResponse) o).getCode() == 9201)) {
                            deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                            queryDeviceList(deviceBean);//查询设备
                        } else {
                            deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                            messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_ADD_DEVICE_ACTIVATE, deviceBean), 3000);
                        }
                    } else {
                        // Giving up: both bind codes are sent with 65593 and the counter is reset
                        // for the next attempt.
                        MessageToView(Message.obtain(null, 65593, 65544, 0));
                        MessageToView(Message.obtain(null, 65593, 65639, 0));
                        resetConnect = 0;
                        try {
                            Object o = bundle.get("error_msg");
                            if (o instanceof String) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                            } else if (o instanceof AliyunIoTResponse) {
                                deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                                // The view gets the device bean and the error response together in
                                // one object, under the same what, arg1 and arg2.
                                AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = new AliyunDevice_IoTResponseBean();
                                aliyunDevice_ioTResponseBean.setAliyunDeviceBean(deviceBean);
                                aliyunDevice_ioTResponseBean.setAliyunIoTResponse((AliyunIoTResponse) o);
                                int code = aliyunDevice_ioTResponseBean.getAliyunIoTResponse().getCode();
                                MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_ioTResponseBean));
                            }
                        } catch (Exception e) {
                            MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                    }
                } else {
                    // Success: the local device list records the new iotId with the bean's dn, but
                    // only when the response data has a non-empty iotId. Any parse error is
                    // swallowed, and success is reported to the view anyway.
                    MessageToView(Message.obtain(null, 65593, 65544, 0));
                    MessageToView(Message.obtain(null, 65593, 65639, 0));
                    deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                    String iotId = null;
                    try {
                        rsp = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                        String jsonStr = rsp.getData();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.has("iotId")) {
                            iotId = jsonObject.getString("iotId");
                            if (!TextUtils.isEmpty(iotId) && deviceBean != null) {
                                DeviceListController.getInstance().addDevice(iotId, deviceBean.dn);
                            }
                        }
                    } catch (Exception e) {

                    }
                    resetConnect = 0;
                    // arg2 10006 matches the success sent from the 65542 case, so the view gets
                    // one shape for both ways a bind can succeed.
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 10006, deviceBean));
                }
                break;

            case 65545://修改设备名称
                // The new name is taken from the request's own params, not from the response. The
                // cached bean is looked up by iotId and left alone if it isn't cached. The view
                // gets the message either way.
                if (msg.arg1 == 0) {
                    req = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    String iotid = (String) req.getParams().get("iotId");
                    DeviceInfoBean mDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
                    if (mDeviceInfoBean != null) {
                        mDeviceInfoBean.setDeviceName((String) req.getParams().get("nickName"));
                    }
                    MessageToView(msg);
                } else {
                    MessageToView(msg);
                }
                break;

            case 65556:
                // The response data is parsed into a DeviceInfoBean and added to the controller's
                // list. A failure only shows a toast, and this view gets no message.
                if (msg.arg1 == 0) {
                    rsp = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(rsp.getData(), DeviceInfoBean.class);
                    DeviceListController.getInstance().addDeviceInfoBean(deviceInfoBean);
                    MessageToView(msg);
                    Log.e("wy", "GET_ACCOUNT_DEV====" + bundle);
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else if (o instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                }
                break;

            case 65546://删除设备
                // The iotId comes from the request params and is removed from the cache only when
                // non-empty. Success is sent to DeviceListFragment over the bus, while a failure
                // is toasted and forwarded to this view.
                if (msg.arg1 == 0) {
                    req = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) req.getParams().get("iotId");

                    if (!TextUtils.isEmpty(iotId)) {
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else if (o instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                    MessageToView(msg);
                }
                break;

            case 65555://扫码添加分享设备
                // On success the response lists the iotIds that the share added.
                if (msg.arg1 == 0) {
                    req = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    String qrKey = (String) req.getParams().get("qrKey");
                    rsp = bundle.getParcelable("success_msg");
                    String jsonStr = rsp.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        JSONArray jSONArray = jsonObject.getJSONArray("iotIdList");
                        // An empty list doesn't count as a failure at first. It is re-requested
                        // while the request was of type 20553 and its fail count is below 3.
                        if (jSONArray.length() == 0) {
                            //如果返回结果无数据则启动轮询获取设备列表
                            int ailyun_request_failcount = bundle.getInt("ailyun_request_failcount");
                            final int type = bundle.getInt("type");
                            // The fail count starts at whatever the bundle holds and each retry
                            // adds one. Counts 0, 1 and 2 retry, so there are at most three
                            // retries, and with count 3 the failure toast is shown.
                            if (type == 20553 && ailyun_request_failcount < 3) {//重新调用该接口
                                // Anonymous Runnables can only capture final or effectively final
                                // locals, so the count and request are held in final copies.
                                final int finalAiluyunRequestFailCount = ailyun_request_failcount;
                                // After 5 s DeviceListFragment is sent 65707, and after 10 s the
                                // QR bind is sent again with the count raised by one.
                                messageHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListFragment", Message.obtain(null, 65707));
                                    }
                                }, 5000);
                                final AliyunIoTRequest mAliyunIoTRequest = req;
                                messageHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        int failCount = finalAiluyunRequestFailCount;
                                        failCount++;
                                        DeviceListController.getInstance().bindDeviceForQR(mAliyunIoTRequest, failCount, type, AddDeviceFragmentPersenter.this);
                                    }
                                }, 10000);
                                // Returning here skips the 65593 message, so the view still sees
                                // the operation as under way while retries run.
                                return;
                            }
                            MessageToView(Message.obtain(null, 65593, msg.what, 0));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                        } else {
                            // Only the first iotId in the list is joined.
                            String mIotIdtXi = (String) jSONArray.get(0);
                            // The join result comes back as 65557.
                            addUserJoinShare(qrKey, mIotIdtXi);
                            MessageToView(Message.obtain(null, 65593, msg.what, 0));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        String network_connection_timeout = MyApplication.getResourcesContext().getResources().getString(R.string.network_connection_timeout);
                        String error_msg = (String) o;
                        // A timeout is found by comparing the error text with the localized
                        // timeout string, so only an exact text match takes the retry path.
                        if (network_connection_timeout.equals(error_msg)) {
                            final AliyunIoTRequest mAliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                            // Same retry as for an empty list: up to three retries at 5 s and 10
                            // s, with type fixed to 20553.
                            final int aiLyunFailCount = bundle.getInt("ailyun_request_failcount");
                            if (aiLyunFailCount < 3) {//重新调用该接口
                                messageHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListFragment", Message.obtain(null, 65707));
                                    }
                                }, 5000);

                                messageHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        int aiLyunFailCount1 = aiLyunFailCount;
                                        aiLyunFailCount1++;
                                        DeviceListController.getInstance().bindDeviceForQR(mAliyunIoTRequest, aiLyunFailCount1, 20553, AddDeviceFragmentPersenter.this);
                                    }
                                }, 10000);
                                return;
                            } else {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error_msg);
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error_msg);
                        }
                    } else if (o instanceof AliyunIoTResponse) {
                        // Aliyun error responses go through showToastAliyunError instead of the
                        // plain localized message.
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), ((AliyunIoTResponse) o));
                    }
                    MessageToView(Message.obtain(null, 65593, -1, 0));
                    MessageToView(msg);
                }
                break;
            case 65557://加入分享设备
                // 65593 goes to the view before the outcome is checked, so it is sent on success
                // and failure alike.
                MessageToView(Message.obtain(null, 65593, 65557, 0));
                String shareIotId = bundle.getString("iotId");
                if (msg.arg1 == 0) {
                    // On success the device's details are loaded by iotId, and the share rules are
                    // fetched for it with the current user's id and token. The rules request takes
                    // a one-element array, [{"mainId": iotId}].
                    queryDeviceInfoForIotid(shareIotId);
                    try {
                        JSONArray mainIdArray = new JSONArray();
                        JSONObject mainIdObject = new JSONObject();
                        mainIdObject.put("mainId", shareIotId);
                        mainIdArray.put(mainIdObject);
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), mainIdArray);
                    } catch (JSONException e) {
                    }
                } else {
                    // On failure the device is deleted by iotId. That result comes back as 65546.
                    deletDevice(shareIotId);
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else if (o instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    } else {
                        // A fallback text is shown when the bundle has no usable error.
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.add_share_device_fail));
                    }
                }
                break;
            case 65627://查询四元组信息
                // On success the license's main info supplies the product key and device name,
                // which start the plain chain through addDevice with an empty nick name.
                if (msg.arg1 == 0) {
                    FourElementInfo mFourElementInfo = (FourElementInfo) bundle.getParcelable("success_msg");
                    if (mFourElementInfo.getLicenseInfo() != null && mFourElementInfo.getLicenseInfo().getMainInfo() != null) {
                        FourElementInfo.LicenseInfoBean.MainInfoBean mainInfo = mFourElementInfo.getLicenseInfo().getMainInfo();
                        String productKey = mainInfo.getProductKey();
                        String deviceName = mainInfo.getDeviceName();
                        addDevice(productKey, deviceName, "");
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                    }
                } else {
                    Object o = bundle.get("error_msg");
                    int error_code = bundle.getInt("error_code");
                    // Only error_code 10002 or arg2 of 2 is retried, after 3 s and within the
                    // shared budget. Returning skips the view message while a retry is pending.
                    if (error_code == 10002 || msg.arg2 == 2) {
                        if (resetConnect < MAX_RESET_CONNECT) {
                            resetConnect++;
                            String uid = bundle.getString("uid");
                            messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_QUERY_4_ELEMENT_INFO, uid), 3000);
                            return;
                        }
                    }
                    // Giving up resets the counter, then the view gets 65593 with this code, a
                    // toast and the original message.
                    resetConnect = 0;
                    MessageToView(Message.obtain(null, 65593, msg.what, 0));
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else if (o instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                    MessageToView(msg);
                }
                break;
            case 65628://查询许可信息
                if (msg.arg1 == 0) {
                    // On success 65630 marks arg1 values 2 and 3 as completed, and the activation
                    // chain starts through addDeviceFromActivate.
                    FourElementInfo.LicenseInfoBean licenseInfoBean = (FourElementInfo.LicenseInfoBean) bundle.getParcelable("success_msg");
                    resetConnect = 0;
                    if (licenseInfoBean != null && licenseInfoBean.getMainInfo() != null) {
                        FourElementInfo.LicenseInfoBean.MainInfoBean mainInfo = licenseInfoBean.getMainInfo();
                        MessageToView(Message.obtain(null, 65630, 2, 0, StepBean.StepEnum.STEP_COMPLETED));
                        MessageToView(Message.obtain(null, 65630, 3, 0, StepBean.StepEnum.STEP_COMPLETED));
                        String productKey = mainInfo.getProductKey();
                        String deviceName = mainInfo.getDeviceName();
                        addDeviceFromActivate(productKey, deviceName, "");
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                        // Missing license data sends 65630 with arg1 4 and no state object.
                        MessageToView(Message.obtain(null, 65630, 4, 0));
                    }
                } else {
                    Object o = bundle.get("error_msg");
                    int error_code = bundle.getInt("error_code");
                    // Same retry rule as the four-element query, but with a 5 s delay. It also
                    // sends 65630 marking arg1 1 completed and arg1 2 current.
                    if (error_code == 10002 || msg.arg2 == 2) {
                        if (resetConnect < MAX_RESET_CONNECT) {
                            resetConnect++;
                            String uid = bundle.getString("uid");
                            messageHandler.sendMessageDelayed(Message.obtain(null, RESET_HTTP_QUERY_LICENSE_INFO, uid), 5000);
                            MessageToView(Message.obtain(null, 65630, 1, 0, StepBean.StepEnum.STEP_COMPLETED));
                            MessageToView(Message.obtain(null, 65630, 2, 0, StepBean.StepEnum.STEP_CURRENT));
                            return;
                        }
                    }
                    resetConnect = 0;
                    MessageToView(Message.obtain(null, 65630, 4, 0));
                    // Giving up reports the error code through the crash reporter before the
                    // toast.
                    CrashReportBuglyUtil.crashReport("query_license_info_errorCode=" + error_code);
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.burn_fail) + (String) o);
                    } else if (o instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                }
                break;

            case 65856://搜索到的设备绑定
                // The bean is read before the branch because both outcomes report its dn back.
                deviceBean = (AliyunDeviceBean) bundle.getParcelable("AliyunDeviceBean");
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65593, 65856, 0));
                    SearchDnBean mSearchDnBean = new SearchDnBean();
                    mSearchDnBean.setDn(deviceBean.dn);
                    // The view always gets a SearchDnBean with the dn and a text, not the raw
                    // response.
                    mSearchDnBean.setMsg(MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string17));
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, mSearchDnBean));
                } else {
                    MessageToView(Message.obtain(null, 65593, 65856, 0));
                    try {
                        Object o = bundle.get("error_msg");
                        SearchDnBean mSearchDnBean = new SearchDnBean();
                        if (o instanceof String) {
                            mSearchDnBean.setDn(deviceBean.dn);
                            mSearchDnBean.setMsg(MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string18) + "(" + (String) o + ")");
                        } else if (o instanceof AliyunIoTResponse) {
                            int code = ((AliyunIoTResponse) o).getCode();
                            mSearchDnBean.setDn(deviceBean.dn);
                            // For an Aliyun error the text from AliyunErrorInfoUtils for that code
                            // is used, and when it is empty the response's localized message is
                            // used instead. Either way it goes in parentheses after a fixed
                            // prefix.
                            String ailyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(code);
                            if (TextUtils.isEmpty(ailyunErrorInfo)) {
                                mSearchDnBean.setMsg(MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string18) + "(" + ((AliyunIoTResponse) o).getLocalizedMsg() + ")");
                            } else {
                                mSearchDnBean.setMsg(MyApplication.getResourcesContext().getResources().getString(R.string.search_lan_string18) + "(" + ailyunErrorInfo + ")");
                            }
                        }
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, mSearchDnBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 1048658://获取设备绑定用户信息
                // 65593 is sent first, whatever the outcome.
                MessageToView(Message.obtain(null, 65593, 1048658, 0));
                if (msg.arg1 == 0) {
                    DeviceBindedUserInfoBean deviceBindedUserIsCurrentAccountBean = (DeviceBindedUserInfoBean) bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, msg.what, 0, 0, deviceBindedUserIsCurrentAccountBean));

                } else {
                    String error = "";
                    int code = bundle.getInt("error_code");
                    // For error code 1023 the view gets an empty error string. Other failures
                    // carry the bundle's "error_msg". Failures use arg1 1.
                    if (code != 1023) {
                        error = bundle.getString("error_msg");
                    }
                    MessageToView(Message.obtain(null, msg.what, 1, 0, error));
                }
                break;
        }
    }

    /**
     * Asks for the account's bound devices so the 65542 case can look for this device by dn. Only
     * page 1 of up to 128 non-sub devices is requested, so the match covers only those entries.
     */
    private void queryDeviceList(AliyunDeviceBean deviceBean) {
        ParcelablePoolObject ipcObject = Model.peekInstance().getPoolObject();
        Bundle bundle = ipcObject.getData();
        AliyunIoTRequest req = new AliyunIoTRequest();
        req.setPath("/uc/listBindingByAccount");
        req.setAPIVersion("1.0.8");
        req.setScheme(Scheme.HTTPS);
        req.setAuthType("iotAuth");
        req.getParams().put("isSubDevice", false);
        req.getParams().put("pageNo", 1);
        req.getParams().put("pageSize", 128);
        bundle.putParcelable("AliyunIoTRequest", req);
        // The bean travels in the bundle and is read back in the 65542 case.
        bundle.putParcelable("AliyunDeviceBean", deviceBean);
        Message msg = Message.obtain(null, 65542, 1, 0, ipcObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * Starts the activation chain and uses deviceName as the nick name for the info query. The
     * result comes back as 65638.
     */
    private void addDeviceFromActivate(String productKey, String deviceName, String nickName) {
        AliyunDeviceBean mAliyunDeviceBean = new AliyunDeviceBean();
        mAliyunDeviceBean.pk = productKey;
        mAliyunDeviceBean.dn = deviceName;
        queryDeviceInfoActivate(mAliyunDeviceBean, deviceName);
        MessageToView(Message.obtain(null, 65592, 65638, 0));
    }

    /**
     * Used by the retry handler to redo the plain info query, with dn as the nick name.
     */
    private void addDevice(AliyunDeviceBean deviceBeSn) {
        queryDeviceInfo(deviceBeSn, deviceBeSn.dn);
        MessageToView(Message.obtain(null, 65592, 65638, 0));
    }

    private void queryDeviceInfoActivate(AliyunDeviceBean deviceBean, String nickName) {
        DeviceListController.getInstance().queryDeviceInfoActivate(deviceBean, nickName, this);
    }

    private void queryDeviceInfo(AliyunDeviceBean deviceBean) {
        DeviceListController.getInstance().queryDeviceInfo(deviceBean, this);
    }

    private void queryDeviceInfoForIotid(String iotid) {
        DeviceListController.getInstance().queryDeviceInfoForIotid(iotid, this);
    }

    /**
     * Public so the view can delete a device. The 65557 failure path also uses it to delete the
     * device by iotId.
     */
    public void deletDevice(String iotid) {
        DeviceListController.getInstance().deletDevice(iotid, this);
    }

    /**
     * The join takes the current user's id, token and identity along with the QR key and iotId.
     * Its result is handled in the 65557 case.
     */
    private void addUserJoinShare(String qrKey, String iotId) {
        DeviceListController.getInstance().addUserJoinShare(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken()
                , UserInfoController.getInstance().getUserInfoBean().getIdentity(), iotId, qrKey, this);
        MessageToView(Message.obtain(null, 65592, 65557, 0));
    }

    /**
     * A device that is already in the local list, matched by dn and pk, isn't bound again. The
     * view gets 65593 with -1 and a toast instead.
     */
    private void bindDevice(AliyunDeviceBean deviceBean, String nickName) {
        if (DeviceListController.getInstance().checkDeviceIsExist(deviceBean.dn, deviceBean.pk)) {
            MessageToView(Message.obtain(null, 65593, -1, 0));
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        } else {
            // bindCallType is set before the request so a failed bind is retried with the same
            // kind.
            bindCallType = 65544;
            DeviceListController.getInstance().bindDevice(deviceBean, nickName, this);
            MessageToView(Message.obtain(null, 65592, 65544, 0));
        }
    }

    /**
     * Same as bindDevice but for the activation chain, which sets bindCallType to 65639.
     */
    private void bindDeviceActivate(AliyunDeviceBean deviceBean, String nickName) {
        if (DeviceListController.getInstance().checkDeviceIsExist(deviceBean.dn, deviceBean.pk)) {
            MessageToView(Message.obtain(null, 65593, -1, 0));
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        } else {
            bindCallType = 65639;
            DeviceListController.getInstance().bindDeviceActivate(deviceBean, nickName, this);
            MessageToView(Message.obtain(null, 65592, 65639, 0));
        }
    }

    /**
     * Entry point of the plain chain: build a bean from key and name, query its info, and let the
     * 65543 result start bindDevice.
     */
    public void addDevice(String productKey, String deviceName, String nickName) {
        AliyunDeviceBean mAliyunDeviceBean = new AliyunDeviceBean();
        mAliyunDeviceBean.pk = productKey;
        mAliyunDeviceBean.dn = deviceName;
        queryDeviceInfo(mAliyunDeviceBean, nickName);
        MessageToView(Message.obtain(null, 65592, 65543, 0));
    }

    private void queryDeviceInfo(AliyunDeviceBean deviceBean, String nickName) {
        DeviceListController.getInstance().queryDeviceInfo(deviceBean, nickName, this);
    }

    /**
     * A null bean is ignored. Unlike addDevice, no 65592 is sent to the view here.
     */
    public void parseQRAddDevice(AliyunDeviceBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        queryDeviceInfo(deviceBean, "");
    }

    /**
     * Starts the QR-share chain handled in the 65555 case.
     */
    public void addDeviceForQRShare(String qrKey) {
        DeviceListController.getInstance().bindDeviceForQR(qrKey, this);
        MessageToView(Message.obtain(null, 65592, 65555, 0));
    }

    /**
     * 65592 is sent only when the controller returns true. The retry handler calls this too.
     */
    public void query4ElementInfo(String uid) {
        if (DeviceListController.getInstance().query4ElementInfo(uid, this)) {
            MessageToView(Message.obtain(null, 65592, 65627, 0));
        }
    }

    /**
     * Returns the controller's answer and sends nothing to the view. The retry handler ignores the
     * return value.
     */
    public boolean queryLicenseInfo(String uid) {
        return DeviceListController.getInstance().queryLicenseInfo(uid, this);
    }

    public void getDeviceBindUserInfo(AliyunDeviceBean aliyunDeviceBean) {
        DeviceListController.getInstance().getDeviceBindUserInfo(aliyunDeviceBean, this);
        MessageToView(Message.obtain(null, 65592, 1048658, 0));
    }

    /**
     * The same existence check as bindDevice. The given callType is sent to the view with 65592
     * and passed on to the controller.
     */
    public void bindDevice4Search(AliyunDeviceBean mAliyunDeviceBean, String nickName, int callType) {
        if (DeviceListController.getInstance().checkDeviceIsExist(mAliyunDeviceBean.dn, mAliyunDeviceBean.pk)) {
            MessageToView(Message.obtain(null, 65593, -1, 0));
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        } else {
            MessageToView(Message.obtain(null, 65592, callType, 0));
            DeviceListController.getInstance().bindDevice4Search(mAliyunDeviceBean, nickName, callType, this);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that builds the presenter, and every delayed retry runs there.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Re-runs the last bind kind (plain or activation) with an empty nick name. It
                // repeats the local existence check before binding again.
                case RESET_HTTP_ADD_DEVICE_ACTIVATE:
                    AliyunDeviceBean deviceBean = (AliyunDeviceBean) msg.obj;
                    if (bindCallType == 65639) {
                        bindDeviceActivate(deviceBean, "");
                    } else {
                        bindDevice(deviceBean, "");
                    }
                    break;
                // Redoes the license query with the uid saved at scheduling time.
                case RESET_HTTP_QUERY_LICENSE_INFO:
                    String uid = (String) msg.obj;
                    queryLicenseInfo(uid);
                    break;
                // Redoes the four-element query, which sends 65592 again when the controller
                // accepts it.
                case RESET_HTTP_QUERY_4_ELEMENT_INFO:
                    uid = (String) msg.obj;
                    query4ElementInfo(uid);
                    break;
                case RESET_HTTP_QUERY_PRODUCTINFO_PRODUCTKEY:
                    deviceBean = (AliyunDeviceBean) msg.obj;
                    // arg1 holds the info-query code saved at scheduling, so 65638 repeats the
                    // activation query and anything else repeats the plain one.
                    if (msg.arg1 == 65638) {
                        queryDeviceInfoActivate(deviceBean, deviceBean.dn);
                        MessageToView(Message.obtain(null, 65592, 65638, 0));
                    } else {
                        addDevice(deviceBean);
                    }
                    break;
            }
        }
    };

}

/*
 * A view model that sends device-settings requests through the DeviceListController and
 * UserInfoController singletons, always passing itself as the HttpResultCallBack. The requests
 * cover ability queries, renaming, NVR channel names, reboot, factory reset, unbinding and
 * deletion, firmware upgrade, pass-through reads, device properties and password recovery. Many
 * request methods also post a 65592 message on the LiveDataBus carrying their request code, and
 * many CallBack cases post a 65593 with the same code before handling the reply. CallBack switches
 * on msg.what, unpacks the Bundle from the ParcelablePoolObject in msg.obj, updates controller
 * caches, shows toasts and forwards results to fragments by bus tag. Two fields carry state from a
 * request to its reply: mFlagValue steers how a factory-reset reply continues, and resetConnect
 * counts delayed retries of the unbind and server-removal steps.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ChannelNvrName;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.FindDevPswResultBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every controller call below passes this as the listener, so replies, including those to retries
 * that CallBack starts itself, all arrive back in CallBack.
 */
public class DeviceSetNewFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Retry counter shared by the 65546 and 65597 failure paths. Each path resets it to 0 on
     * success or on its final failure, and since there is one field, retries in either path count
     * toward the same cap of 3.
     */
    private int resetConnect;
    /**
     * Stays -1 until restoreDefault stores the caller's flag. The 65599 reply reads it later, so
     * with -1, or any value other than 0, 1 or 2, that reply only posts its 65593 message. A
     * second restoreDefault before the first reply arrives overwrites it.
     */
    private int mFlagValue = -1;

    /**
     * Requests the "DevConfigAbility" service under request code 65582. CallBack forwards the
     * DeviceAbilityBean on success or shows the Aliyun error toast on failure; no 65592 is posted
     * here.
     */
    public void getDiveceAbility(String deviceId) {
        DeviceListController.getInstance().aliyunService(65582, deviceId, "DevConfigAbility", null, this);
    }

    /**
     * Returns whatever editDeviceName returns and posts nothing on the bus itself.
     */
    public boolean editNickName(String iotId, String nickName) {
        return DeviceListController.getInstance().editDeviceName(iotId,nickName,this);
    }
    /**
     * The request is addressed to the parent device from getFatherDeviceId, and the channel is
     * chosen by "Ch" inside the inner content. The 20570 reply is forwarded only on success, and
     * to DeviceSetEditNickNameFragment rather than to DeviceSetNewFragment.
     */
    public void getNvrChannelName(DeviceInfoBean deviceInfoBean) {
        //获取NVR子设备的名字
        JSONObject contentData = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            // "Type" 0, "Opt" 1 and an empty "Data" object make up the read form of this
            // frmDeviceChannelName request; setNvrChannelName sends Type 1, Opt 0 and a filled
            // Data instead.
            contentData.put("Type", 0);
            contentData.put("Dev", 1);
            contentData.put("Ch", deviceInfoBean.getChannelNo());
            contentData.put("Data", new JSONObject());
            payload.put("TransType", 1);
            payload.put("Opt", 1);
            payload.put("TransUrl", "frmDeviceChannelName");
            payload.put("PayloadType", 0);
            // The content travels as a JSON string inside "Payload", and "PayloadLen" is its
            // character count. For channel 3 the content {"Type":0,"Dev":1,"Ch":3,"Data":{}} is 35
            // characters.
            payload.put("PayloadLen", contentData.toString().length());
            payload.put("Payload", contentData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // aliyunService sits outside the try, so it is still called if building the JSON threw,
        // and it then receives whatever fields were put before the exception.
        DeviceListController.getInstance().aliyunService(20570, deviceInfoBean.getFatherDeviceId(), "TransControlv2", payload, this);

    }
    /**
     * Writes a channel name through the parent NVR under 20571. The reply posts 65593, then toasts
     * set_failed or SET_SUCCESS, and on success also sends a bare 20607 to MediaPlayNewFragment.
     */
    public void setNvrChannelName(String channelName, DeviceInfoBean deviceInfoBean) {
        //设置NVR子设备的名字
        JSONObject contentData = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            contentData.put("Type",1);
            contentData.put("Dev",1);
            contentData.put("Ch",deviceInfoBean.getChannelNo());
            JSONObject dataObject = new JSONObject();
            JSONObject deviceChannelObject = new JSONObject();
            // The name is nested as Data.DeviceChannel.DeviceChanName, and "Enable" is sent as 1
            // with every name.
            deviceChannelObject.put("DeviceChanName", channelName);
            deviceChannelObject.put("Enable", 1);
            dataObject.put("DeviceChannel", deviceChannelObject);
            contentData.put("Data", dataObject);
            payload.put("TransType", 1);
            payload.put("Opt", 0);
            payload.put("TransUrl", "frmDeviceChannelName");
            payload.put("PayloadType", 0);
            // Here "PayloadLen" is the byte count under the platform default charset, UTF-8 on
            // Android, so non-ASCII names count more than their characters: a two-character
            // Chinese name contributes 6 bytes.
            payload.put("PayloadLen", contentData.toString().getBytes().length);
            payload.put("Payload", contentData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20571, deviceInfoBean.getFatherDeviceId(), "TransControlv2", payload, this);

    }

    /**
     * Starts the property read and at once posts 65592 with 65568, the code whose CallBack case
     * parses, caches and forwards device properties. That case posts no 65593.
     */
    public void getDeviceProperty(String iotId){
        DeviceListController.getInstance().getDeviceProperty(iotId,this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 65568,0));
    }
    /**
     * Sends "RestoreDefault" under 65599 and keeps flagValue in mFlagValue for the reply. 65592 is
     * posted only when aliyunService returns true.
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean,int flagValue){
        mFlagValue = flagValue;
        // Flags 0 and 2 set all four groups to 1, and flag 1 sets them to 0. Both request
        // IoTReboot. Any other flag leaves this object empty, and the request is still sent with
        // it.
        JSONObject productKeyFlag = new JSONObject();
        //Network=1，网络参数恢复默认  Alarm=1，报警参数恢复默认 Account=1，帐号参数恢复默认 OtherCfg=1，其他参数恢复默认
        if (mFlagValue == 0 || mFlagValue == 2) {
            try {
                productKeyFlag.put("Network", 1);
                productKeyFlag.put("Alarm", 1);
                productKeyFlag.put("Account", 1);
                productKeyFlag.put("OtherCfg",1);
                productKeyFlag.put("IoTReboot", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mFlagValue == 1){
            try {
                productKeyFlag.put("Network", 0);
                productKeyFlag.put("Alarm", 0);
                productKeyFlag.put("Account", 0);
                productKeyFlag.put("OtherCfg",0);
                productKeyFlag.put("IoTReboot", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        boolean result  = DeviceListController.getInstance().aliyunService(65599, deviceInfoBean.getDeviceId(), "RestoreDefault", productKeyFlag, this);
        if (result) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 65599,0));
        }

    }

    /**
     * Overload that reboots by the bean's device id.
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean){
           resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * Sends "Reboot" with DelayTime 8 under 65598, posting 65592 only when aliyunService returns
     * true. On a successful reply CallBack toasts device_reset_success, posts 69641 to
     * DeviceListNewFragment and forwards 65598 to AdvancedConfigurationFragment.
     */
    public void resetDevice(String deviceId){
        JSONObject successArg = new JSONObject();
        try {
            successArg.put("DelayTime", 8);
            boolean result  = DeviceListController.getInstance().aliyunService(65598, deviceId, "Reboot",successArg, this);
            if (result) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 65598,0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reboots with a caller-chosen delay under request code 65621. The 65624/65626 message is
     * posted regardless of whether aliyunService succeeded, because its return value is not read.
     */
    public void resetDeviceForDelet(String deviceId,int delayTime){
        JSONObject successArg = new JSONObject();
        try {
            successArg.put("DelayTime", delayTime);
            DeviceListController.getInstance().aliyunService(65621, deviceId, "Reboot",successArg, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65624, 65626,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the unbind with this as listener; the 65546 failure path retries by calling this
     * method again after 3 s.
     */
    public void deletDevice(String deviceId){
        DeviceListController.getInstance().deletDevice(deviceId, this);
    }

    //删除分享设备
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean){
        // Posts 65592 with 65640 without checking the controller call. On success the 65640 case
        // reads the parent id from the "httpRequest" JSON, removes that parent's children locally
        // and unbinds the parent too.
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 65640,0));
    }




    /**
     * Called from the 65599 reply for flags 1 and 2, and by the 65597 retry. When the controller
     * returns false, it immediately posts the same 65625/65626 message that the 65546 and 65597
     * cases post when they give up.
     */
    public void deletDeviceToOurService(String deviceId) {
        //将设备从本服务器删除
        boolean result = DeviceListController.getInstance().deletDeviceToOurService(deviceId, this);
        if (!result) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65625, 65626,0));
        }
    }


    @Override
    public void CallBack(Message msg) {
        // The cast happens before the switch, so every message passed in must carry a
        // ParcelablePoolObject, even one whose code has no case. With no default branch, such
        // codes are dropped after this line.
        Bundle bundleData = ((ParcelablePoolObject) msg.obj).getData();
        // Two conventions for msg.arg1 apply below. Most cases treat 0 as success, while 65635,
        // 65636, 65637 and 65640 test for 1 as failure, so any other value there counts as
        // success.
        switch (msg.what){
            // 65593 is posted before the result check, so it goes out on failure too. Only success
            // forwards a message; failure just toasts when an error object is present.
            case 65582:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0){
                    DeviceAbilityBean deviceAbilityBean = bundleData.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null,msg.what,0,0,deviceAbilityBean));
                } else {
                    //请求出现异常
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            // A failed 20570 reply is dropped without a message or toast.
            case 20570:
                if (msg.arg1 == 0) {
                    ChannelNvrName channelNvrName1 = bundleData.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetEditNickNameFragment", Message.obtain(null, msg.what, msg.arg1, 0, channelNvrName1));
                }
                break;
            case 20571:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundleData.getParcelable("success_msg");
                    // Only Result 0 is success; a missing Result counts as failure, as does any
                    // nonzero value.
                    if (osdPayloadBean.getResult() == null || osdPayloadBean.getResult() != 0) {
                        //设置失败
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    } else {
                        //设置成功
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 20607));
                    }
                } else {
                    //请求出现异常
                    String aliyunServiceResponseString = bundleData.getString("ailyunServiceRequest");
                    // A non-empty "ailyunServiceRequest" string shows the generic set_failed text
                    // and returns, skipping the error_msg handling below.
                    if (!TextUtils.isEmpty(aliyunServiceResponseString)) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        return;
                    }
                    // error_msg may be a plain String, shown as is. Anything else is cast to
                    // AliyunIoTResponse, and its localized message is shown.
                    Object object = bundleData.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
                break;
            // 20595 from getDiskInfo and 66304 share one path. After 65593 it forwards the success
            // object with arg1 0, or a bare message with arg1 1 plus the Aliyun error toast when
            // an error object exists.
            case 20595:
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null,msg.what,msg.arg1,0,bundleData.getParcelable("success_msg")));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null,msg.what,1,0));
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            // A successful rename is written into the cached DeviceInfoBean using iotId and
            // nickName from the AliyunIoTRequest parameters. If no bean is cached for that iotId,
            // only the success message goes out.
            case 65545:
                if (msg.arg1 == 0) {
                    AliyunIoTRequest aliyunIoTRequest = bundleData.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean != null) {
                        deviceInfoBean.setDeviceNickName((String) aliyunIoTRequest.getParams().get("nickName"));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65545, 0, 0));
                } else {
                    Object object = bundleData.get("error_msg");
                    String errorMessage = "";
                    if (object instanceof String) {
                        errorMessage = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        errorMessage = ((AliyunIoTResponse) object).getLocalizedMsg();
                    }
                    // On failure errorMessage stays "" when error_msg is neither a String nor an
                    // AliyunIoTResponse, and it is forwarded with arg1 1.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65545, 1, 0, errorMessage));
                }
                break;
            case 65546:
                //设备解绑
                if (msg.arg1 == 0) {
                    // Unbind success posts 65625/65626, clears the retry counter, removes alarms
                    // and the cached bean for the iotId, then forwards the original msg, which
                    // still carries its ParcelablePoolObject.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65625, 65626,0));
                    resetConnect = 0;
                    AliyunIoTRequest aliyunIoTRequest = bundleData.getParcelable("AliyunIoTRequest");
                    String iotIdString = (String) aliyunIoTRequest.getParams().get("iotId");
                    // An empty or missing iotId skips the local cleanup, but the original msg is
                    // still forwarded.
                    if (!TextUtils.isEmpty(iotIdString)) {
                        AlarmController.getInstance().deviceDelete(iotIdString);
                        DeviceListController.getInstance().removeDeviceInfoBean(iotIdString);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", msg);
                } else {
                    // Only failures with arg2 == 2 are retried. resetConnect goes 0 to 1 to 2 to 3
                    // over three retries 3 s apart, so the fourth such failure falls through: at
                    // most four attempts in all.
                    if (msg.arg2 == 2) {
                        //最多重试3次，每次延迟3秒
                        if (resetConnect < 3) {
                            resetConnect += 1;
                            final String iotIdString = bundleData.getString("iotId");
                            // new Handler() binds to the calling thread's Looper, so this retry
                            // needs CallBack to run on a Looper thread. The Runnable re-calls
                            // deletDevice with the iotId from the Bundle, and its reply returns
                            // here.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    deletDevice(iotIdString);
                                }
                            }, 3000);
                            // Returning skips the failure message, toast and forward, so bus
                            // listeners hear about a retried failure only once retries run out.
                            return;
                        }
                    }
                    // On final failure the counter is reset, so a later delete gets its full 3
                    // retries.
                    resetConnect = 0;
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65625, 65626,0));
                    Object object = bundleData.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                    // The failure path forwards the original msg too, after the 65625/65626
                    // message and the toast.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", msg);
                }
                break;
            // Same handling as 20595/66304: 65593 first, then the success object, or arg1 1 with a
            // toast.
            case 20596:
            case 66308:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0) {
                    //请求——解析成功
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, msg.what, 0, 0, bundleData.getParcelable("success_msg")));
                } else {
                    //请求——解析异常
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65598:
                //命令设备重启
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, 65598,0));
                // Success notifies both DeviceListNewFragment (69641) and
                // AdvancedConfigurationFragment (65598), with arg1 and arg2 passed on unchanged to
                // the latter.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    //发送给高级配置界面
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65598, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65599:
                //恢复出厂设置
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, 65599,0));
                // The branch depends on mFlagValue stored by restoreDefault, not on the reply.
                // Only flag 0 looks at arg1 and ends here with a toast.
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65599, msg.arg1, msg.arg2));
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                        if (aliyunIoTResponse != null) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                        }
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    // For flags 1 and 2, arg1 is not read: removal from this server starts with
                    // the Bundle's iotId whether the reset reply was a success or a failure.
                    deletDeviceToOurService(bundleData.getString("iotId"));
                }
                break;
            // Success clears the counter and moves on to deletDevice with the same iotId. Failure
            // follows the same arg2 == 2 rule and 3-retry cap as the 65546 case, sharing
            // resetConnect with it, and retries through deletDeviceToOurService.
            case 65597:
                if (msg.arg1 == 0) {
                    //解绑成功
                    resetConnect = 0;
                    deletDevice(bundleData.getString("iotId"));
                } else {
                    if (msg.arg2 == 2) {
                        //最多重试3次，每次延迟3秒
                        if (resetConnect < 3) {
                            resetConnect += 1;
                            final String iotIdString = bundleData.getString("iotId");
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    deletDeviceToOurService(iotIdString);
                                }
                            }, 3000);
                            return;
                        }
                    }
                    // Unlike the 65546 failure path, this final failure does not forward the
                    // original msg.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65625, 65626,0));
                    resetConnect = 0;
                    Object object = bundleData.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;
            // Success forwards 66048 with arg1 0 and no object. The server's show message reaches
            // the user only through the toast.
            case 66048:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0) {
                    FindDevPswResultBean findDevPswResultBean = bundleData.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, msg.what, 0, 0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, msg.what, 1, 0));
                }
                break;
            // Here arg1 1 is failure with a String under error_msg, and any other value is treated
            // as success.
            case 65640:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 1) {
                    String error = bundleData.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),error);
                }else {
                    String fatherAndSon = bundleData.getString("httpRequest");
                    try {
                        // For {"info":[{"mainId":"X"}]} fatherId is "X": its children are removed
                        // locally, and X is unbound with this as listener. A missing key or an
                        // empty "info" array throws JSONException, which is caught, and 65640 with
                        // arg1 0 is still posted.
                        JSONObject jsonObject = new JSONObject(fatherAndSon);
                        JSONArray jsonArray = jsonObject.getJSONArray("info");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String fatherId = jsonObject1.getString("mainId");
                        if (!TextUtils.isEmpty(fatherId)) {
                            DeviceListController.getInstance().deletChildDevice(fatherId);
                            DeviceListController.getInstance().deletDevice(fatherId,this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null,65640,0,0));
                }
                break;
            // The 65593 notice goes to AdvancedConfigurationFragment, where both
            // deviceFirmwareUpgradeRequest overloads post their 65592. The result, either the
            // error String or the FirmwareUpgradeBean, goes to DeviceSetNewFragment.
            case 65635://请求固件升级
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 1) {
                    //接口请求失败
                    String bareString = bundleData.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65635, 1,0,bareString));
                } else {
                    //升级接口请求成功
                    FirmwareUpgradeBean makeSureUpregradeBean = bundleData.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65635, 0,0,makeSureUpregradeBean));
                }
                break;
            case 65636://请求固件升级检测
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, 65636,0));
                // Failure forwards 65636 with arg1 1 and no object, after the optional toast.
                if (msg.arg1 == 1){
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    // The toast is shown only when the error object is present.
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65636, 1,0));
                }else {
                    FirmwareUpgradeCheckBean checkUpgradeBean = bundleData.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65636, 0,0,checkUpgradeBean));
                }
                break;
            // No 65593 is posted here, and deviceFirmwareUpgradeProgress posts no 65592. Failure
            // forwards 65637 with arg1 1 and a null object.
            case 65637://获取升级进度
                if (msg.arg1 == 1){
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65637, 1,0, null));
                }else {
                    FirmwareUpgradeProgressBean upgradeProgressBean = bundleData.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65637, 0,0,upgradeProgressBean));
                }
                break;
            // Failure only toasts; no failure message is forwarded, so listeners see just the
            // 65593.
            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65685, 0, 0, bundleData.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundleData.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            // error_msg is fetched as a Parcelable and cast to AliyunIoTResponse for the toast
            // whenever it is non-null.
            case 1048706:
                //TransControl透传命令
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65593, msg.what,0));
                if (msg.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, msg.what,0,0,bundleData.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, msg.what,1,0));
                    Object object = bundleData.getParcelable("error_msg");
                    if (object!=null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                }
                break;
            case 65568:
                if (msg.arg1 ==0) {
                    // success_msg is an AliyunIoTResponse whose data is a JSON string. Gson maps
                    // it onto AliyunDevicePropertyBean, which is converted into a
                    // DevicePropertyBean, cached by the request's iotId and then forwarded. Empty
                    // data is reported as arg1 1.
                    String data = ((AliyunIoTResponse)bundleData.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(data)){
                        Gson gson = new Gson();
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = gson.fromJson(data,AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        AliyunIoTRequest aliyunIoTRequest = bundleData.getParcelable("AliyunIoTRequest");
                        String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean,iotId);
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65568, 0,0,devicePropertyBean));
                    }else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65568, 1,0));
                    }
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65568, 1,0));
                }
                break;
            // 6205 ignores arg1 and the Bundle; it toasts device_offline and forwards a bare 6205.
            case 6205:
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment",Message.obtain(null,6205));
                break;
        }
    }
    /**
     * The controller call takes this as listener. Its 65592 notice, tagged 65635, goes to
     * AdvancedConfigurationFragment, and the 65635 reply's result goes to DeviceSetNewFragment.
     */
    public void deviceFirmwareUpgradeRequest(String deviceId,String fileVersion, String productKey, String iotId, String object, String region){
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(deviceId,fileVersion, productKey, iotId,object,region,this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592, 65635,0));
    }

    /**
     * 固件升级查询（厂商、序列号、版本、编译日期、语言），DeviceSetNewFragment 用这个形式；回复同样是 65635。
     */
    public void deviceFirmwareUpgradeRequest(String vendor, String serialNo, String version, String buildDate, String language) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(vendor, serialNo, version, buildDate, language, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigurationFragment", Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * Sends "UpgradeFirmware" under 65636 with Version, BuildDate, FileSize, Md5 and FirmwareUrl.
     * Both calls sit inside the try, so nothing is sent or posted if a put throws.
     */
    public void deviceFirmwareUpgradeCheck(String deviceId,String version,String buildtime,int filesize,String filemd5,String fileurl){
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("Version",version);
            paramsObject.put("BuildDate",buildtime);
            paramsObject.put("FileSize",filesize);
            paramsObject.put("Md5",filemd5);
            paramsObject.put("FirmwareUrl",fileurl);
            DeviceListController.getInstance().aliyunService(65636, deviceId, "UpgradeFirmware", paramsObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 65636,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends "GetUpgradeProgress" with null parameters under 65637 and posts no 65592.
     */
    public void deviceFirmwareUpgradeProgress(String deviceId){
        try {
            DeviceListController.getInstance().aliyunService(65637, deviceId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Pass-through read (TransType 1, Opt 1, PayloadType 0) under 65685. PayloadLen is sent
     * exactly as the caller gives it and is not compared with payload.
     */
    public void getDiskInfoForUpdata(String deviceId,String transUrl,String payload,int payloadLenght) {
        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put("TransType", 1);
            payloadObject.put("Opt", 1);
            payloadObject.put("TransUrl", transUrl);
            payloadObject.put("PayloadType", 0);
            payloadObject.put("PayloadLen", payloadLenght);
            payloadObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685, deviceId, "TransControlv2", payloadObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 65685,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The 66048 reply toasts the returned show message on success. No error toast is shown on
     * failure; only 66048 with arg1 1 is forwarded.
     */
    public void findDevicePsw(String phoneNumber,String email, int region,String sn){
        UserInfoController.getInstance().findDevicePassword(phoneNumber,email, region,sn,this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 66048,0));
    }
    /**
     * Same pass-through read under the caller's requestCode, which also tags the 65592 notice.
     * Because CallBack has no default branch, a reply whose code has no case is dropped.
     */
    public void getVideoManage(String deviceId,String transUrl,String payload,int payloadLenght,int requestCode) {
        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put("TransType",1);
            payloadObject.put("Opt",1);
            payloadObject.put("TransUrl",transUrl);
            payloadObject.put("PayloadType",0);
            payloadObject.put("PayloadLen",payloadLenght);
            payloadObject.put("Payload",payload);
            DeviceListController.getInstance().aliyunService(requestCode, deviceId, "TransControlv2", payloadObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, requestCode,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fixed-code form of the pass-through read. Its reply is handled by the 20595/66304 case.
     */
    public void getDiskInfo(String deviceId,String transUrl,String payload,int payloadLenght) {
        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put("TransType",1);
            payloadObject.put("Opt",1);
            payloadObject.put("TransUrl", transUrl);
            payloadObject.put("PayloadType",0);
            payloadObject.put("PayloadLen",payloadLenght);
            payloadObject.put("Payload",payload);
            DeviceListController.getInstance().aliyunService(20595, deviceId, "TransControlv2", payloadObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, 20595,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Identical in body to getVideoManage: the caller's requestCode picks both the reply case and
     * the 65592 tag.
     */
    public void getDiskNVRInfo(String deviceId,String transUrl,String payload,int payloadLenght,int requestCode) {
        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put("TransType",1);
            payloadObject.put("Opt",1);
            payloadObject.put("TransUrl", transUrl);
            payloadObject.put("PayloadType",0);
            payloadObject.put("PayloadLen",payloadLenght);
            payloadObject.put("Payload",payload);
            DeviceListController.getInstance().aliyunService(requestCode, deviceId, "TransControlv2", payloadObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetNewFragment", Message.obtain(null, 65592, requestCode,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * resetConnect, mFlagValue and any retry Runnables already posted to a Handler are left as
     * they are.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

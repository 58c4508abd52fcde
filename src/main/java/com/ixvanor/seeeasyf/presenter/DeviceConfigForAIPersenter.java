/*
 * Presenter for a device settings screen: it turns view calls into cloud requests through
 * DeviceListController and UserInfoController, passing itself as the HttpResultCallBack, and
 * CallBack turns each reply into view messages, toasts and cache writes. Most request methods post
 * a 65592 message with the request code in arg1, and CallBack posts a 65593 with the same code
 * when the reply arrives. Several getters first post a per-user, per-device row cached in DB, then
 * send a fresh request when that row is missing or older than one millisecond; the matching
 * CallBack case writes the reply back. Device removal chains restoreDefault,
 * deletDeviceToOurService and deletDevice through CallBack, and both deletion stages share the
 * resetConnect retry counter.
 */
package com.ixvanor.seeeasyf.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.AliyunServiceQueryBean;
import com.ixvanor.seeeasyf.bean.BaseInfoAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceBaseInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoHasPageResultBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.DevicePushSetBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.FindDevPswResultBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeCheckBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NetCardCollectionBean;
import com.ixvanor.seeeasyf.bean.NetCardInfoBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.PersonResultBean;
import com.ixvanor.seeeasyf.bean.PushSetBean;
import com.ixvanor.seeeasyf.bean.ResultBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.ixvanor.seeeasyf.bean.TransControlV2DataBean;
import com.ixvanor.seeeasyf.bean.TransControlV2NVRBean;
import com.ixvanor.seeeasyf.bean.VoiceAlarmLinkBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.OSDUtil;
import com.ixvanor.seeeasyf.util.ShowLoadWindowUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigForAIPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    public static final String TAG = "DeviceSetFragment";
    /**
     * Last base-info reply, set from the DB cache in getDeviceBaseInfo or by the 65584 case, and
     * persisted again as JSON after each successful reply.
     */
    private DeviceBaseInfoBean mDeviceBaseInfoBean;
    private BaseInfoAbilityBean mBaseInfoAbilityBean;
    /**
     * Retry count shared by the 65546 and 65597 deletion cases; each failed attempt whose arg2 is
     * 2 raises it, and it returns to 0 on success or when the retries run out.
     */
    private int resetConnect = 0;
    private DeviceAbilityBean mDeviceAbilityBean;
    private NetCardInfoBean mNetCardInfoBean;
    private ChannelListInfoBean mChannelListInfoBean;
    /**
     * Restore type remembered by restoreDefault so the 65599 case can pick its follow-up: 0 toasts
     * the result, while 1 or 2 continue into deletion.
     */
    private int mFlagValue;

    /**
     * Written by getDiveceAbility and the 65582 case, and read through getNowRequestAbilityStatus
     * so callers can tell whether an ability reply is still pending.
     */
    private RequestAbilityStatus nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;

    /**
     * Raw map from NVR channel number (boxed Integer) to the NVRChildDeviceInfoBean last returned
     * for that channel; the 65686 case fills it and getNVRChildDeviceInfo reads it.
     */
    Map nvrChildDeviceInfos = new HashMap();

    /**
     * getDiveceAbility sets START_REQUEST, drops to NO_REQUEST after a cache hit, and moves to
     * REQUESTING once a request is sent; the 65582 case sets NO_REQUEST again whether the reply
     * succeeds or fails.
     */
    public enum RequestAbilityStatus {
        START_REQUEST,//刚开始请求
        REQUESTING,//请求中
        NO_REQUEST //未请求 或者不能请求
    }

    /**
     * The lifecycle hooks do no work of their own here; onDestory only defers to the base class.
     */
    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    /**
     * Returns the bean the 65686 case stored for this channel, or null if no reply for that
     * channel has arrived yet; the int key is boxed to Integer, so it matches the Integer keys
     * that case puts into the map.
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int channel)
    {
        if(nvrChildDeviceInfos != null)
        {
            return (NVRChildDeviceInfoBean)nvrChildDeviceInfos.get(channel);
        }
        return null;
    }

    /**
     * Null until getDeviceBaseInfoAbility finds a cached row or the 65583 reply arrives.
     */
    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return mBaseInfoAbilityBean;
    }

    /**
     * Filled from the cache by getDiveceAbility or by the 65582 reply; a failed reply leaves the
     * earlier value in place.
     */
    public DeviceAbilityBean getDeviceAbilityBean() {
        return mDeviceAbilityBean;
    }

    public RequestAbilityStatus getNowRequestAbilityStatus() {
        return nowRequestAbilityStatus;
    }

    /**
     * 测试获取设备头部信息
     */
    public void testGetDeviceBaseInfo(String iotId) {
        // Requests the same DevInfo service as getDeviceBaseInfo, but under code 69888, with no
        // cache and no 65592 notice; the 69888 case forwards the reply bean without checking arg1.
        DeviceListController.getInstance().aliyunService(69888, iotId, "DevInfo", null, this);
    }

    /**
     * 获取设备头部信息
     */
    public void getDeviceBaseInfo(String iotId) {
        //先获取本地存储的信息
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Baseinfo");
        // The cached row is posted under 65584, the code used for a live reply, so the view
        // handles cached and fresh data the same way and may receive both in turn.
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            mDeviceBaseInfoBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), DeviceBaseInfoBean.class);
            if (mDeviceBaseInfoBean != null) {
                MessageToView(Message.obtain(null, 65584, 0, 0, mDeviceBaseInfoBean));
            }
        }
        // The row's time must parse as a long, or parseLong throws. The age is in milliseconds and
        // must exceed 1: a row stored at 1000 and read at 1500 gives 500 > 1, so a request goes
        // out even right after a cache hit.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65584, iotId, "DevInfo", null, this);
            MessageToView(Message.obtain(null, 65592, 65584, 0));
        }
    }

    /**
     * 获取设备基本信息能力集
     */
    public void getDeviceBaseInfoAbility(String iotId) {
        //先获取本地保存的能力集
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_BaseinfoAbility");
        // The cached ability set is only stored in the field and never posted; callers read it
        // through getBaseInfoAbilityBean.
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            mBaseInfoAbilityBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), BaseInfoAbilityBean.class);
        }
        // Same age rule as getDeviceBaseInfo; the 65583 case overwrites both the field and the
        // cached row.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65583, iotId, "BaseInfoAbility", null, this);
            MessageToView(Message.obtain(null, 65592, 65583, 0));
        }
    }



    /**
     * 获取时间配置
     */
    public void getTimeSet(String iotId, int method) {
        // The cached row here only decides whether to ask again; its content is never parsed or
        // posted, so time data always comes from the 65590 reply.
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_time_set");
        //判断本地数据是否已过期
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            JSONObject transControlJs = new JSONObject();
            try {
                // Method is passed through unchanged; the 65590 case decides between its read and
                // write branches by the reply's arg2, not by this value.
                transControlJs.put("Method", method);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65590, 0));
        }
    }


    /**
     * 获取设备能力集
     */
    public void getDiveceAbility(String iotId) {
        // Marked as started before the cache read, so a caller polling the status during this call
        // never sees a stale NO_REQUEST.
        nowRequestAbilityStatus = RequestAbilityStatus.START_REQUEST;
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceAbility");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            mDeviceAbilityBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), DeviceAbilityBean.class);
            nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;

        }
        // The test looks at the field first. A null field or a missing row sends the request even
        // when a fresh row exists; otherwise the age of the row decides.
        if (mDeviceAbilityBean == null || aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
            nowRequestAbilityStatus = RequestAbilityStatus.REQUESTING;
        }
    }

    /**
     * 获取设备网卡列表信息
     */
    public void getNetCardCollection(String iotId) {
        // Always goes to the device with no cache; the 65656 case posts the result only when the
        // list is non-empty, and otherwise posts 65593 and a toast.
        DeviceListController.getInstance().aliyunService(65656, iotId, "NetCardCollection", null, this);
        MessageToView(Message.obtain(null, 65592, 65656, 0));
    }

    /**
     * 获取通道信息
     */
    public void getChannelInfo(String iotId) {
        //先获取本地保存的通道信息
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Channel_info");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            // Parsed with Gson from the JSON that the 65586 case wrote, so the cached copy already
            // carries the CH names given there.
            mChannelListInfoBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), ChannelListInfoBean.class);

            if (mChannelListInfoBean != null) {
                MessageToView(Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
            }

        }
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            //本地通道信息已过期
            JSONObject transControlJs = new JSONObject();
            try {
                // Mode 0 is the only request option sent for channel status.
                transControlJs.put("Mode", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65586, 0));
        }
    }

    /**
     * 获取网卡信息
     */
    public void getNetCardInfo(String iotId) {
        //先获取本地保存的网卡信息
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            // Same cache row as the IfNo overload below, so a reply for one interface number is
            // later served from the cache to either overload.
            mNetCardInfoBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), NetCardInfoBean.class);

            if (mNetCardInfoBean != null) {
                MessageToView(Message.obtain(null, 65588, 0, 0, mNetCardInfoBean));
            }

        }
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            //本地网卡信息已过期
            DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", null, this);
            MessageToView(Message.obtain(null, 65592, 65588, 0));
        }
    }

    /**
     * 获取网卡信息
     */
    public void getNetCardInfo(String IfNo, String iotId) {
        //先获取本地保存的网卡信息
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            mNetCardInfoBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), NetCardInfoBean.class);

            if (mNetCardInfoBean != null) {
                MessageToView(Message.obtain(null, 65588, 0, 0, mNetCardInfoBean));
            }

        }
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            //本地网卡信息已过期
            JSONObject transControlJs = new JSONObject();
            try {
                // IfNo is added to the request, but the cache key does not include it, so the
                // cached content may belong to another interface.
                transControlJs.put("IfNo", IfNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65588, 0));
        }

    }

    /**
     * 获取夏令时
     */
    public void getDaylightSavingTime(String iotId, int method) {
        // Like getTimeSet, the row only gates the request; its content is not shown to the view.
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "daylight_saving_time");
        //判断本地数据是否已过期
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1L) {
            JSONObject transControlJs = new JSONObject();
            try {
                transControlJs.put("Method", method);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65649, 0));
        }
    }

    /**
     * 设置夏令时
     */
    public void setDaylightSavingTime(String iotId, JSONObject transControlJs) {
        // Shares code 65649 with the read request; the 65649 case treats a reply whose arg2 is 2
        // as the write result and toasts success.
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", transControlJs, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }

    /**
     * 重置设备
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        // Passes only the device id; the String overload sends a Reboot with an 8 second delay.
        resetDevice(deviceInfoBean.getDeviceId());
    }

        /**
         * NVR获取子设备信息
         */
    public void getNVRChildDeviceInfo(DeviceInfoBean deviceInfoBean,int chanel)
        {
            // OSDUtil builds the request bean; Gson turns it into a string, which is then reparsed
            // as a JSONObject because aliyunService takes org.json objects.
            TransControlV2NVRBean creatTransControlV2NVRBeanGetChildDeviceInfo = OSDUtil.creatTransControlV2NVRBeanGetChildDeviceInfo(chanel);
            try {
                String putDataJsonStr = new Gson().toJson(creatTransControlV2NVRBeanGetChildDeviceInfo);
                JSONObject transControlJs = new JSONObject(putDataJsonStr);
                DeviceListController.getInstance().aliyunService(65686, deviceInfoBean.getDeviceId(), "TransControlv2", transControlJs, this);
                // This Message.obtain overload puts 65686 in obj rather than arg1, unlike the
                // other notices; the 65686 case also posts its 65593 the same way.
                MessageToView(Message.obtain(null, 65592, Integer.valueOf(65686)));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

    /**
     * 修改设备别名
     */
    public void editDeviceName(String iotId, String nickName) {
        // Only the request is sent here; the 65545 case copies the new nickname into the
        // controller's cached DeviceInfoBean.
        DeviceListController.getInstance().editDeviceName(iotId, nickName, this);
        MessageToView(Message.obtain(null, 65592, 65545, 0));

    }

    /**
     * 获取远程报警开关值
     */
    public void getAlarmSwitchValue(String iotid) {
        // The 1048661 case reads the alarm switch from the property JSON and posts its value as
        // obj.
        DeviceListController.getInstance().getAlarmSwitchValue(iotid, this);
        MessageToView(Message.obtain(null, 65592, 1048661, 0));
    }

    /**
     * 获取子设备列表
     */
    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        // The 65550 case sorts the returned children and stores them in the controller against the
        // parent iotId.
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        MessageToView(Message.obtain(null, 65592, 65550, 0));
    }

    /**
     * 获取推送设置
     */
    public void getPushSet(String requestIotid) {
        DeviceListController.getInstance().getPushSet(requestIotid, this);
        MessageToView(Message.obtain(null, 65592, 65611, 0));
    }

    /**
     * 删除设备
     */
    public void deletDevice(String requestIotId) {
        //开始删除
        DeviceListController.getInstance().deletDevice(requestIotId, this);
    }

    /**
     * 删除设备
     */
    public void deletDeviceToOurService(String requestIotId) {
        //开始删除
        if (!DeviceListController.getInstance().deletDeviceToOurService(requestIotId, this)) {
            // A false return from the controller means nothing was sent, so the view gets the
            // 65625/65626 notice at once, the same one posted when deletion finally fails in
            // CallBack.
            MessageToView(Message.obtain(null, 65625, 65626, 0));

        }
    }

    /**
     * 删除分享的设备
     */
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        // The 65640 case reads the main device id from the original HTTP request and removes that
        // device and its children from the controller.
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean, this);
        MessageToView(Message.obtain(null, 65592, 65640, 0));
    }

    /**
     * 下发固件升级
     */
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {
        // Sends no 65592 notice; the 65636 case forwards the check bean, or on failure toasts the
        // error and posts arg1 1.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("Version", version);
            transControlJs.put("BuildDate", buildDate);
            transControlJs.put("FileSize", fileSize);
            transControlJs.put("Md5", md5);
            transControlJs.put("FirmwareUrl", firmwareUrl);
            // Any exception, not only JSONException, is caught and printed, so a failure here
            // leaves the view with no message at all.
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", transControlJs, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取固件升级进度
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // Polled by callers; the 65637 case posts the progress bean or arg1 1, and sends no
            // 65593.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询固件升级
     */
    public void deviceFirmwareUpgradeRequest(String vendor, String serialNo, String version, String buildDate, String language) {
        // Handled by the 65635 case, which treats any arg1 other than 1 as success and reads the
        // error as a plain String.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(vendor, serialNo, version, buildDate, language, this);
        MessageToView(Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * 找回设备密码
     */
    public void findDevicePsw(String email, String phone, int testSelf, String devPsw) {
        // The 66048 case toasts the showMessage from the response body on success.
        UserInfoController.getInstance().findDevicePassword(email, phone, testSelf, devPsw, this);
        MessageToView(Message.obtain(null, 65592, 66048, 0));
    }

    /**
     * 设备重启
     */
    public void deviceReboot(String requestIotid, String chanel, String payload, int payloadLen) {
        // Uses the shared TransControlv2 envelope under code 66307; CallBack has no case for
        // 66307, so its reply falls to default and is ignored.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66307, requestIotid, "TransControlv2", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取扬声器音频配置
     */
    public void getAIVoiceConfig(String requestIotid, int msgStatus) {
        // msgStatus serves both as the request code and as the CallBack case the reply reaches;
        // Dev and Channel are fixed at 1, while getNvrAIVoiceConfig takes the channel from the
        // caller.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("Method", 1);
            transControlJs.put("Dev", 1);
            transControlJs.put("Channel", 1);

            new StringBuilder().append("==getAIVoiceConfig=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "AudioAlarmConfig", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
        /**
         * 获取NVR通道扬声器音频配置
         */
    public void getNvrAIVoiceConfig(String requestIotid, int msgStatus, int chanel) {
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("Method", 1);
            transControlJs.put("Dev", 1);
            transControlJs.put("Channel", chanel);

            new StringBuilder().append("==getAIVoiceConfig=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "AudioAlarmConfig", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置扬声器音频配置
     */
    public void setAIVoiceConfig(String requestIotid, int msgType, String data) {
        JSONObject transControlJs = new JSONObject();
        try {
            // Method 2 marks this as the write form of AudioAlarmConfig; ResList is put as a
            // String, so the list travels as a JSON string value, not a nested array.
            transControlJs.put("Method", 2);
            transControlJs.put("Dev", 1);
            transControlJs.put("Channel", 1);
            transControlJs.put("ResList", data);
            new StringBuilder().append("==setAIVoiceConfig=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(msgType, requestIotid, "AudioAlarmConfig", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置音频设置
     */
    public void setAudio(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Builds the TransControlv2 envelope shared by the methods below: TransType 1, PayloadType
        // 0, the target in TransUrl, and the caller's payload with its declared length. No 65592
        // notice is posted here.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认语音
     */
    public void setAudioDefault(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Same envelope as setAudio, but posts the 65592 notice after the request is sent.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, msgStatus, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取报警联动
     */
    public void getAlarmLink(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Opt 1 with no 65592 notice; the caller's msgStatus picks the CallBack case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            new StringBuilder().append("==getAlarmLink=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置报警联动
     */
    public void setAlarmLink(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Opt 0 here, against Opt 1 in getAlarmLink; both go through the same TransControlv2
        // service.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            new StringBuilder().append("==setAlarmLink=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, msgStatus, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传数据
     */
    public void transData(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus, int opt) {
        // Opt is left to the caller, so this one method covers requests that the fixed-Opt methods
        // send with 0 or 1.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", opt);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, msgStatus, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 报警联动
     */
    public void getDeviceLink(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Opt 1 request whose reply reaches whichever case msgStatus names.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            new StringBuilder().append("==getDeviceLink=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, msgStatus, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 报警联动
     */
    public void setDeviceLink(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Opt 0 counterpart of getDeviceLink.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, msgStatus, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 行人属性
     */
    public void getDevicePerson(String requestIotid, String chanel, String payload, int payloadLen) {
        // Fixed code 65792; the shared 65792 case forwards the success parcelable as obj.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65792, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65792, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 行人属性
     */
    public void setDevicePerson(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65793 shares its case with 65800: a result code of 0 toasts the person title plus
        // success, and a non-zero code posts only the 65593.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65793, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65793, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 行人联动
     */
    public void getDevicePersonLink(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65795 falls in the shared forwarding case with 65792.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            new StringBuilder().append("==getDevicePersonLink=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(65795, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65795, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 行人联动
     */
    public void setDevicePersonLink(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65796 shares a case with 65808 and 65921, which posts a result text built from the
        // reply's result code.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65796, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65796, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 行人声音
     */
    public void getDevicePersonSound(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65794 falls in the shared forwarding case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65794, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65794, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备智能能力
     */
    public void getDeviceSmartEable(int type, String requestIotid, String chanel, String payload, int payloadLen) {
        // The caller's type is both the request code and the 65592 payload, so any code with a
        // CallBack case can be used.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(type, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, type, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取智能能力
     */
    public void getSmartAbility(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        // Posts no 65592 notice, unlike getAlarmConfig, which is otherwise identical.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取报警配置
     */
    public void getAlarmConfig(String requestIotid, String chanel, String payload, int payloadLen, int msgStatus) {
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(msgStatus, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, msgStatus, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取电动车配置
     */
    public void getDeviceEbike(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65799 falls in the shared forwarding case with the person codes.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65799, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65799, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取电动车联动
     */
    public void getDeviceEbikeLink(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65801, handled like 65799.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            new StringBuilder().append("==getDeviceEbikeLink=").append(transControlJs.toString());
            DeviceListController.getInstance().aliyunService(65801, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65801, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置电动车配置
     */
    public void setDeviceEbike(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65800 shares the 65793 case, which uses the electrocar title string in its toasts.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65800, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65800, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置电动车联动
     */
    public void setDeviceEbikeLink(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65808 shares the 65796 case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65808, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65808, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前设备属性类型
     */
    public void getDeviceProperty(String requestIotid) {
        // The 65568 case converts the reply into a DevicePropertyBean and stores it in the
        // controller; unlike most cases, it does not post 65593.
        DeviceListController.getInstance().getDeviceProperty(requestIotid, this);
        MessageToView(Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * 设置当前设备属性类型
     */
    public void setDeviceProperty(String requestIotid, int providerType) {
        // No 65592 notice is posted for this write.
        DeviceListController.getInstance().setDeviceProperty(requestIotid, providerType, this);
    }

    /**
     * 设置时间配置
     */
    public void setTimeBean(String iotId, JSONObject transControlJs) {
        // Writes use code 65590, the same code as getTimeSet, so the reply is told apart by arg2
        // in the 65590 case.
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", transControlJs, this);
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }

    /**
     * 设置时间配置
     */
    public void setTimeBean2(String iotId, JSONObject transControlJs) {
        // Uses 20557 instead, whose case always takes the write path: on success it sends 69641 to
        // the device list over the bus, toasts and forwards.
        DeviceListController.getInstance().aliyunService(20557, iotId, "TimeConfig", transControlJs, this);
        MessageToView(Message.obtain(null, 65592, 20557, 0));
    }

    /**
     * 设置报警开关的值
     */
    public void setAlarmSwitchValue(String iotid, int value) {
        // The 1048662 case toasts success, or the String or AliyunIoTResponse error.
        DeviceListController.getInstance().setAlarmSwitchValue(iotid, value, this);
        MessageToView(Message.obtain(null, 65592, 1048662, 0));
    }

    /**
     * 设置麦克风音量
     */
    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean microphoneVolumeBean) {
        // Only list type 1 builds a request; for any other type, the method returns with no
        // request and no notice.
        if (deviceInfoBean.getDeviceListType() == 1) {
            TransControlV2DataBean transControlV2DataBeanSetMicrophoneVolume = new TransControlV2DataBean();
            transControlV2DataBeanSetMicrophoneVolume.setCh(1);
            transControlV2DataBeanSetMicrophoneVolume.setDev(1);
            transControlV2DataBeanSetMicrophoneVolume.setType(1);
            // The volume bean becomes the Data object of the inner payload; Type 1 here against
            // Type 0 in getMicrophoneVolume.
            transControlV2DataBeanSetMicrophoneVolume.setData(new Gson().toJsonTree(microphoneVolumeBean).getAsJsonObject());//data
            TransControlV2Bean transControlV2BeanSetMicrophoneVolume = new TransControlV2Bean();
            transControlV2BeanSetMicrophoneVolume.setTransType(1);
            transControlV2BeanSetMicrophoneVolume.setOpt(1);
            transControlV2BeanSetMicrophoneVolume.setPayloadType(0);
            String putDataJsonStr = new Gson().toJson(transControlV2DataBeanSetMicrophoneVolume);
            // PayloadLen is the String length of the inner JSON, counted in UTF-16 chars, not
            // bytes; a 40-char inner string gives PayloadLen 40.
            transControlV2BeanSetMicrophoneVolume.setPayloadLen(putDataJsonStr.length());//Payload的长度
            transControlV2BeanSetMicrophoneVolume.setPayload(putDataJsonStr);
            transControlV2BeanSetMicrophoneVolume.setTransUrl("frmAudioPara");
            // The outer bean carries the inner JSON as a string field, so Payload holds escaped
            // JSON, not a nested object.
            String putJsonStr = new Gson().toJson(transControlV2BeanSetMicrophoneVolume);
            try {
                JSONObject transControlJs = new JSONObject(putJsonStr);
                DeviceListController.getInstance().aliyunService(65710, deviceInfoBean.getDeviceId(), "TransControlv2", transControlJs, this);
                MessageToView(Message.obtain(null, 65592, 65710, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取麦克风音量
     */
    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        // Same envelope as setMicrophoneVolume with Type 0 and an empty Data object; the 65709
        // case posts the bean, or arg1 1 with a data error toast when it is null.
        if (deviceInfoBean.getDeviceListType() == 1) {
            TransControlV2DataBean transControlV2DataBeanSetMicrophoneVolume = new TransControlV2DataBean();
            transControlV2DataBeanSetMicrophoneVolume.setCh(1);
            transControlV2DataBeanSetMicrophoneVolume.setDev(1);
            transControlV2DataBeanSetMicrophoneVolume.setType(0);
            transControlV2DataBeanSetMicrophoneVolume.setData(new JsonObject());//data
            TransControlV2Bean transControlV2BeanSetMicrophoneVolume = new TransControlV2Bean();
            transControlV2BeanSetMicrophoneVolume.setTransType(1);
            transControlV2BeanSetMicrophoneVolume.setOpt(1);
            transControlV2BeanSetMicrophoneVolume.setPayloadType(0);
            String putDataJsonStr = new Gson().toJson(transControlV2DataBeanSetMicrophoneVolume);
            transControlV2BeanSetMicrophoneVolume.setPayloadLen(putDataJsonStr.length());//Payload的长度
            transControlV2BeanSetMicrophoneVolume.setPayload(putDataJsonStr);
            transControlV2BeanSetMicrophoneVolume.setTransUrl("frmAudioPara");
            String putJsonStr = new Gson().toJson(transControlV2BeanSetMicrophoneVolume);
            try {
                JSONObject transControlJs = new JSONObject(putJsonStr);
                DeviceListController.getInstance().aliyunService(65709, deviceInfoBean.getDeviceId(), "TransControlv2", transControlJs, this);
                MessageToView(Message.obtain(null, 65592, 65709, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置一键驱离配置
     */
    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        // Does not check the device list type, unlike the microphone methods; the 65714 reply
        // shares a case with 65710.
        TransControlV2DataBean transControlV2DataBeanDriveSet = new TransControlV2DataBean();
        transControlV2DataBeanDriveSet.setCh(1);
        transControlV2DataBeanDriveSet.setDev(1);
        transControlV2DataBeanDriveSet.setType(1);
        transControlV2DataBeanDriveSet.setData(new Gson().toJsonTree(driveSetBean).getAsJsonObject());//data
        TransControlV2Bean transControlV2BeanDriveSet = new TransControlV2Bean();
        transControlV2BeanDriveSet.setTransType(1);
        transControlV2BeanDriveSet.setOpt(1);
        transControlV2BeanDriveSet.setPayloadType(0);
        String putDataJsonStr = new Gson().toJson(transControlV2DataBeanDriveSet);
        transControlV2BeanDriveSet.setPayloadLen(putDataJsonStr.length());//Payload的长度
        transControlV2BeanDriveSet.setPayload(putDataJsonStr);
        transControlV2BeanDriveSet.setTransUrl("frmOneKeyDriveCfg");
        String putJsonStr = new Gson().toJson(transControlV2BeanDriveSet);
        try {
            JSONObject transControlJs = new JSONObject(putJsonStr);
            DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65714, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一键驱离配置
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        // Read form with Type 0 and empty Data; the 65713 case mirrors 65709.
        TransControlV2DataBean transControlV2DataBeanDriveSet = new TransControlV2DataBean();
        transControlV2DataBeanDriveSet.setCh(1);
        transControlV2DataBeanDriveSet.setDev(1);
        transControlV2DataBeanDriveSet.setType(0);
        transControlV2DataBeanDriveSet.setData(new JsonObject());//data
        TransControlV2Bean transControlV2BeanDriveSet = new TransControlV2Bean();
        transControlV2BeanDriveSet.setTransType(1);
        transControlV2BeanDriveSet.setOpt(1);
        transControlV2BeanDriveSet.setPayloadType(0);
        String putDataJsonStr = new Gson().toJson(transControlV2DataBeanDriveSet);
        transControlV2BeanDriveSet.setPayloadLen(putDataJsonStr.length());//Payload的长度
        transControlV2BeanDriveSet.setPayload(putDataJsonStr);
        transControlV2BeanDriveSet.setTransUrl("frmOneKeyDriveCfg");
        String putJsonStr = new Gson().toJson(transControlV2BeanDriveSet);

        try {
            JSONObject transControlJs = new JSONObject(putJsonStr);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65713, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 硬盘信息
     */
    public void getDiskInfo(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 66304 is one of the shared codes whose case forwards the success parcelable.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66304, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询当前空间与状态
     */
    public void getDiskInfoForUpdata(String requestIotid, String chanel, String payload, int payloadLen) {
        // Same request under code 65685, which CallBack handles with the 66304 group.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询当前空间与状态
     */
    public void getDiskNVRInfo(String requestIotid, String chanel, String payload, int payloadLen) {
        // NVR variant under code 66308, in the same shared case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66308, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 66308, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 硬盘进度
     */
    public void getDiskProgress(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 66306, in the shared forwarding case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66306, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 66306, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 硬盘进度
     */
    public void getDiskNVRProgress(String requestIotid, String chanel, String payload, int payloadLen) {
        // Posts no 65592 notice, and the 66310 case posts no 65593 either; this suits repeated
        // progress polling.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66310, requestIotid, "TransControlv2", transControlJs, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 硬盘格式化
     *
     * @param requestIotid iot id
     * @param payload 负载数据
     * @param payloadLen 负载数据长度
     */
    public void setDiskFormat(String requestIotid, String chanel, String payload, int payloadLen) {
        // Opt 0 request under code 66305; its reply is forwarded by the shared case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66305, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 66305, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 硬盘格式化
     *
     * @param requestIotid iot id
     * @param payload 负载数据
     * @param payloadLen 负载数据长度
     */
    public void setDiskNVRFormat(String requestIotid, String chanel, String payload, int payloadLen) {
        // NVR variant under 66309, also in the shared case.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 0);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66309, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 66309, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取行人使能
     */
    public void getDevicePersonEable(String requestIotid, String chanel, String payload, int payloadLen) {
        // Code 65809 falls in the shared forwarding case with 65792.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("TransType", 1);
            transControlJs.put("Opt", 1);
            transControlJs.put("TransUrl", chanel);
            transControlJs.put("PayloadType", 0);
            transControlJs.put("PayloadLen", payloadLen);
            transControlJs.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65809, requestIotid, "TransControlv2", transControlJs, this);
            MessageToView(Message.obtain(null, 65592, 65809, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备推送时间
     */
    public void getPushTime(String requestIotid) {
        // The 65659 case dismisses with 65593 and toasts on failure; on success the view gets
        // 65659 with the interval in arg2 and the response in obj.
        DeviceListController.getInstance().getPushTime(requestIotid, this);
        MessageToView(Message.obtain(null, 65592, 65659, 0));
    }

    /**
     * 设置设备推送时间
     */
    public void setPushTime(String requestIotid, int time) {
        // Code 65660 shares its case with 65613, which toasts success or the AliyunIoTResponse
        // error.
        DeviceListController.getInstance().setPushTime(requestIotid, time, this);
        MessageToView(Message.obtain(null, 65592, 65660, 0));
    }

    /**
     * 重启设备（删除流程）
     */
    public void resetDeviceForDelet(String iotid, int delayTime) {
        // Step of the removal flow: it posts the 65624/65626 notice in place of 65592, and the
        // 65621 case then calls deletDeviceToOurService whatever the reboot result was.
        JSONObject transControlJs = new JSONObject();
        try {
            transControlJs.put("DelayTime", delayTime);
            DeviceListController.getInstance().aliyunService(65621, iotid, "Reboot", transControlJs, this);
            MessageToView(Message.obtain(null, 65624, 65626, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置设备
     */
    public void resetDevice(String iotid) {
        JSONObject transControlJs = new JSONObject();
        try {
            // The delay is fixed at 8; the 65592 notice is posted only when aliyunService reports
            // the request was sent.
            transControlJs.put("DelayTime", 8);
            if (DeviceListController.getInstance().aliyunService(65598, iotid, "Reboot", transControlJs, this)) {
                MessageToView(Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复默认
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int type) {
        // Stored before sending so the 65599 case knows the type: type 2 sends the same all-1
        // flags as type 0, but its reply leads to deletion instead of a toast.
        mFlagValue = type;
        JSONObject jsonObject = new JSONObject();
        try {

            if (type == 0 || type == 2) {
                jsonObject.put("Network", 1);
                jsonObject.put("Alarm", 1);
                jsonObject.put("Account", 1);
                jsonObject.put("OtherCfg", 1);
                jsonObject.put("IoTReboot", 1);

            } else if (type == 1) {
                jsonObject.put("Network", 0);
                jsonObject.put("Alarm", 0);
                jsonObject.put("Account", 0);
                jsonObject.put("OtherCfg", 0);
                jsonObject.put("IoTReboot", 1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(65599, deviceInfoBean.getDeviceId(), "RestoreDefault", jsonObject, this)) {
            MessageToView(Message.obtain(null, 65592, 65599, 0));
        }
    }

    /**
     * 设置推送设置
     */
    public void setPushSet(DevicePushSetBean pushSetBeanList) {
        // The 65613 case reports the result with a toast.
        DeviceListController.getInstance().setPushSet(pushSetBeanList, this);
        MessageToView(Message.obtain(null, 65592, 65613, 0));

    }

    /**
     * Posts 65593 for the given code and also closes the shared load window; the offline case
     * relies on arg2 carrying the original request code.
     */
    private void dismissLoading(int what) {
        MessageToView(Message.obtain(null, 65593, what, 0));
        ShowLoadWindowUtil.dismiss();
    }

    /**
     * 处理请求结果回调
     */
    @Override
    public void CallBack(Message response) {
        // Each reply carries a ParcelablePoolObject whose Bundle holds keys such as success_msg,
        // error_msg, iotId and the original request; arg1 0 marks success in most cases.
        ParcelablePoolObject mParcelablePoolObject = (ParcelablePoolObject) response.obj;
        Bundle bundle = mParcelablePoolObject.getData();

        switch (response.what) {
            // Offline replies carry the request code in arg2; a 65686 request also gets its
            // failure message, so a view waiting for child info is not left waiting.
            case 6205: {
                //设备不在线
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                dismissLoading(response.arg2);
                MessageToView(Message.obtain(null, 6205));
                if (response.arg2 == 65686) {
                    MessageToView(Message.obtain(null, 65686, 1, 0));
                }
            }
            break;
            case 20557: {
                // The 20557 case needs no arg2 check because only setTimeBean2 uses this code.
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                    MessageToView(Message.obtain(null, response.what, response.arg1, response.arg2));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65545: {
                //修改设备别名
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    // The nickname comes from the request params, not the reply, so the cached
                    // bean shows the value that was sent.
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean != null) {
                        deviceInfoBean.setDeviceNickName((String) aliyunIoTRequest.getParams().get("nickName"));
                    }

                    MessageToView(response);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_device_nickname_success));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else if (errorMsg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMsg);
                    }
                    MessageToView(response);
                }
            }
            break;
            case 65546: {
                //删除设备
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65625, 65626, 0));
                    this.resetConnect = 0;
                    // On success, the alarm controller and the device list drop the device before
                    // the original response is passed to the view.
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotId)) {
                        AlarmController.getInstance().deviceDelete(iotId);
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                    MessageToView(response);
                    break;
                }
                // With arg2 2, up to three retries run at 3 second intervals, four attempts in
                // all: counts 1, 2 and 3 retry, then 3 < 3 fails and the error path runs.
                if (response.arg2 == 2 && this.resetConnect < 3) {
                    this.resetConnect++;
                    final String finalRequestIotid = bundle.getString("iotId");
                    // new Handler() binds to the calling thread's Looper, so CallBack must run on
                    // a Looper thread for this retry to be scheduled.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            //重新删除
                            deletDevice(finalRequestIotid);
                        }
                    };
                    // 3秒
                    handler.postDelayed(runnable, 3000L);
                    break;
                }
                MessageToView(Message.obtain(null, 65625, 65626, 0));
                this.resetConnect = 0;
                Object errorMsg = bundle.get("error_msg");
                if (errorMsg instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                } else if (errorMsg instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorMsg).getLocalizedMsg());
                }
                MessageToView(response);
            }
            break;
            case 65550: {
                //子设备列表
                MessageToView(Message.obtain(null, 65593, 65550, 0));
                if (response.arg1 == 0) {
                    // The reply is parsed with fastjson here, while other cases use Gson; the
                    // sorted children are stored in the controller before the view is told.
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBeans = JSON.parseObject(((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    DeviceListController.getInstance().setDeviceChild(iotId, (ArrayList) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBeans.data));
                    MessageToView(Message.obtain(null, 65550, response.arg1, 0, deviceInfoHasPageResultBeans));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else if (errorMsg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorMsg).getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65550, response.arg1, 0));
                }
            }
            break;
            case 65568: {
                //设备属性
                if (response.arg1 == 0) {
                    // An empty data string or a failed reply both post 65568 with arg1 1.
                    String successData = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(successData)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(successData, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        MessageToView(Message.obtain(null, 65568, 0, 0, devicePropertyBean));
                        break;
                    }
                }
                MessageToView(Message.obtain(null, 65568, 1, 0));
            }
            break;
            case 65582: {
                //获取设备的能力集信息
                nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    mDeviceAbilityBean = (DeviceAbilityBean) bundle.getParcelable("success_msg");
                    // Stored as Gson JSON so getDiveceAbility can parse the same row back with
                    // Gson.
                    String abilityJson = new Gson().toJson(mDeviceAbilityBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceAbility", abilityJson);
                    MessageToView(Message.obtain(null, 65582, 0, 0));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65583: {
                //获取设备的基本信息能力集
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    // The returned ability set replaces the field and the cached row that
                    // getDeviceBaseInfoAbility reads.
                    mBaseInfoAbilityBean = (BaseInfoAbilityBean) bundle.getParcelable("success_msg");
                    //存储本地数据库
                    String baseinfoabilityJson = new Gson().toJson(mBaseInfoAbilityBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_BaseinfoAbility", baseinfoabilityJson);
                    MessageToView(Message.obtain(null, 65583, 0, 0));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65584: {
                //获取设备的基本信息
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    // Persisted so the next getDeviceBaseInfo can show it at once, before its own
                    // refresh.
                    mDeviceBaseInfoBean = (DeviceBaseInfoBean) bundle.getParcelable("success_msg");
                    //存储本地数据库
                    String updataContent = new Gson().toJson(mDeviceBaseInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_Baseinfo", updataContent);

                    //通知页面刷新
                    MessageToView(Message.obtain(null, 65584, 0, 0, mDeviceBaseInfoBean));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                }
            }
            break;
            case 65586: {
                //通道信息
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    Gson gson = new Gson();
                    mChannelListInfoBean = (ChannelListInfoBean) bundle.getParcelable("success_msg");
                    String iotId = bundle.getString("iotId");
                    //判断设备是NVR还是IPC
                    if (DeviceListController.getInstance().getDeviceInfoBean(iotId).getDeviceListType() == 1) {
                        //ipc
                        mChannelListInfoBean.getChannelStatus().get(0).setChannelName("CH01");
                    } else {
                        //nvr
                        if (mChannelListInfoBean != null) {
                            for (ChannelListInfoBean.ChannelStatusBean itemChannelStatusBean : mChannelListInfoBean.getChannelStatus()) {
                                // Channels below 10 get a leading zero: channel 7 becomes CH07 and
                                // channel 12 becomes CH12.
                                itemChannelStatusBean.setChannelName("CH" + (itemChannelStatusBean.getChannel() < 10 ? "0" + itemChannelStatusBean.getChannel() : itemChannelStatusBean.getChannel()));
                            }
                        }
                    }
                    String updataContent = gson.toJson(mChannelListInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Channel_info", updataContent);

                    //通知页面刷新
                    MessageToView(Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65588: {
                //网卡数据
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    Gson gson = new Gson();
                    // Cached under service_netcard_info, the row both getNetCardInfo overloads
                    // read.
                    mNetCardInfoBean = (NetCardInfoBean) bundle.getParcelable("success_msg");
                    String iotId = bundle.getString("iotId");
                    //存储本地数据库
                    String updataContent = gson.toJson(mNetCardInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info", updataContent);

                    //通知页面刷新
                    MessageToView(Message.obtain(null, 65588, 0, 0, mNetCardInfoBean));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65590: {
                //时间配置
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    TimeSetBean timeSetBean = (TimeSetBean) bundle.getParcelable("success_msg");
                    // arg2 2 marks a write reply, which sends 69641 to the device list, toasts and
                    // forwards arg1 and arg2; any other value posts the TimeSetBean as a read
                    // result.
                    if (response.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                        MessageToView(Message.obtain(null, response.what, response.arg1, response.arg2));
                    } else {
                        MessageToView(Message.obtain(null, 65590, 0, 0, timeSetBean));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65597: {
                //从我们的服务删除设备
                if (response.arg1 == 0) {
                    // Server-side removal succeeded, so the counter resets and the platform
                    // deletion starts; its reply comes back through the 65546 case.
                    this.resetConnect = 0;
                    deletDevice(bundle.getString("iotId"));
                    break;
                }
                // Same retry rule as 65546, but it retries deletDeviceToOurService; both cases
                // share resetConnect.
                if (response.arg2 == 2 && this.resetConnect < 3) {
                    this.resetConnect++;
                    final String finalRequestIotid1 = bundle.getString("iotId");
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            //重新删除
                            deletDeviceToOurService(finalRequestIotid1);
                        }
                    };
                    // 3秒
                    handler.postDelayed(runnable, 3000L);
                    break;
                }
                MessageToView(Message.obtain(null, 65625, 65626, 0));
                this.resetConnect = 0;
                Object errorMsg = bundle.get("error_msg");
                if (errorMsg instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                } else if (errorMsg instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorMsg).getLocalizedMsg());
                }
            }
            break;
            case 65598: {
                //重置设备
                MessageToView(Message.obtain(null, 65593, 65598, 0));
                if (response.arg1 == 0) {
                    // Success also tells the device list to refresh through the bus with 69641.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));//重置设备成功
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65599: {
                //恢复默认
                MessageToView(Message.obtain(null, 65593, 65599, 0));
                // mFlagValue is the value of the latest restoreDefault call. For types 1 and 2,
                // deletion starts without checking arg1.
                if (mFlagValue == 0) {
                    if (response.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                    } else {
                        AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                        if (errorMsg != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                        }
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    deletDeviceToOurService(bundle.getString("iotId"));
                }
            }
            break;
            case 65611: {
                //推送设置
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    AliyunIoTResponse successMsg = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    String successData = successMsg.getData();
                    Gson gson = new Gson();
                    JsonElement jsonElement = new JsonParser().parse(successData);
                    // Keyed by event name: a later array entry with the same name replaces an
                    // earlier one, and non-array data leaves the map empty.
                    Map<String, PushSetBean> pushSetMap = new HashMap<>();
                    if (jsonElement.isJsonArray()) {
                        for (JsonElement item : jsonElement.getAsJsonArray()) {
                            PushSetBean pushSetBean = gson.fromJson(item, PushSetBean.class);
                            pushSetMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }
                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setChannelIotid(iotId);
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // The nickname is used when set, otherwise the device name; an unknown device
                    // gives an empty name.
                    devicePushSetBean.setChannelName(deviceInfoBean == null ? ""
                            : TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
                    devicePushSetBean.setPown(pushSetMap);
                    MessageToView(Message.obtain(null, 65611, 0, 0, devicePushSetBean));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65613:
            case 65660: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65621:
                // Reached from resetDeviceForDelet; removal continues regardless of the reboot
                // result.
                deletDeviceToOurService(bundle.getString("iotId"));
                break;
            case 65635: {
                //固件升级查询
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                // Only arg1 1 counts as failure here, and the error is read as a String, not an
                // AliyunIoTResponse.
                if (response.arg1 == 1) {
                    MessageToView(Message.obtain(null, 65635, 1, 0, bundle.getString("error_msg")));
                } else {
                    FirmwareUpgradeBean firmwareUpgradeBean = (FirmwareUpgradeBean) bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65635, 0, 0, firmwareUpgradeBean));
                }
            }
            break;
            case 65636: {
                if (response.arg1 == 1) {
                    // error_msg must be present on failure, because it is dereferenced without a
                    // null check.
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    MessageToView(Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = (FirmwareUpgradeCheckBean) bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65636, 0, 0, firmwareUpgradeCheckBean));
                }
            }
            break;
            case 65637: {
                if (response.arg1 == 1) {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = (FirmwareUpgradeProgressBean) bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65637, 0, 0, firmwareUpgradeProgressBean));
                }
            }
            break;
            case 65640: {
                //删除分享的设备
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                // A failed removal gets only a toast; no 65640 message follows.
                if (response.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), bundle.getString("error_msg"));
                    break;
                }
                String httpRequest = bundle.getString("httpRequest");
                try {
                    // The main device id is read from info[0] of the original HTTP request; if
                    // parsing fails, 65640 is still posted as success.
                    String mainId = new JSONObject(httpRequest).getJSONArray("info").getJSONObject(0).getString("mainId");
                    if (!TextUtils.isEmpty(mainId)) {
                        DeviceListController.getInstance().deletChildDevice(mainId);
                        DeviceListController.getInstance().deletDevice(mainId, this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MessageToView(Message.obtain(null, 65640, 0, 0));
            }
            break;
            case 65649: {
                //夏令时
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    DaylightSavingTimeBean daylightSavingTimeBean = (DaylightSavingTimeBean) bundle.getParcelable("success_msg");
                    // Same read and write split as the 65590 case, keyed by arg2 2.
                    if (response.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, response.what, response.arg1, response.arg2));
                    } else {
                        MessageToView(Message.obtain(null, 65649, 0, 0, daylightSavingTimeBean));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65656: {
                //获取网卡列表
                if (response.arg1 == 0) {
                    NetCardCollectionBean netCardCollectionBean = (NetCardCollectionBean) bundle.getParcelable("success_msg");
                    // The data is posted only when the list is non-empty; 65593 is sent on empty
                    // or failed replies but not on this path.
                    if (netCardCollectionBean != null && netCardCollectionBean.getNetCards() != null && netCardCollectionBean.getNetCards().size() > 0) {
                        MessageToView(Message.obtain(null, 65656, 0, 0, netCardCollectionBean));
                    } else {
                        MessageToView(Message.obtain(null, 65593, response.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.etcard_list_error));
                    }
                } else {
                    MessageToView(Message.obtain(null, 65593, response.what, 0));
                }
            }
            break;
            case 65659: {
                //推送时间
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    AliyunIoTResponse successMsg = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    String successData = successMsg.getData();
                    // eventInterval goes in arg2; if the data lacks it or is not JSON, the
                    // exception is printed and no 65659 message reaches the view.
                    try {
                        MessageToView(Message.obtain(null, response.what, 0, new JSONObject(successData).getInt("eventInterval"), successMsg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65685:
            case 66304:
            case 66305:
            case 66306:
            case 66308:
            case 66309:
            case 1048711:
            case 1048849:
            case 1048851: {
                // Success posts the success_msg parcelable as obj under the same code; failure
                // only toasts.
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, response.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 65686: {
                //NVR子设备信息
                MessageToView(Message.obtain(null, 65593, Integer.valueOf(65686)));
                if (response.arg1 == 0) {
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean = (NVRChildDeviceInfoBean) bundle.getParcelable("success_msg");
                    if (nvrChildDeviceInfoBean != null) {
                        // The channel is recovered from the request sent, Payload.Ch, because the
                        // reply bean alone does not tell which channel was asked.
                        String serviceRequest = bundle.getString("ailyunServiceRequest");
                        try {
                            JSONObject requestJs = new JSONObject(serviceRequest);
                            if (requestJs.has("Payload")) {
                                JSONObject payloadJs = new JSONObject(requestJs.getString("Payload"));
                                if (payloadJs.has("Ch")) {
                                    int channel = payloadJs.getInt("Ch");
                                    // The bean is stored before the arg1 0 notice, so the view can
                                    // read it at once through getNVRChildDeviceInfo.
                                    nvrChildDeviceInfos.put(channel, nvrChildDeviceInfoBean);
                                    MessageToView(Message.obtain(null, 65686, 0, 0));
                                    break;
                                }
                            }
                            MessageToView(Message.obtain(null, 65686, 1, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_check_whether_channel_device_connected_properly));
                            break;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached when arg1 is non-zero, the bean is null, or the request JSON fails to
                // parse.
                MessageToView(Message.obtain(null, 65686, 1, 0));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_check_whether_channel_device_connected_properly));
            }
            break;
            case 65709: {
                //麦克风音量
                MessageToView(Message.obtain(null, 65593, 65709, 0));
                if (response.arg1 == 0) {
                    // A successful reply without a bean is still a failure to the view: arg1 1 and
                    // a data error toast.
                    MicrophoneVolumeBean microphoneVolumeBean = (MicrophoneVolumeBean) bundle.getParcelable("success_msg");
                    if (microphoneVolumeBean != null) {
                        MessageToView(Message.obtain(null, 65709, 0, 0, microphoneVolumeBean));
                    } else {
                        MessageToView(Message.obtain(null, 65709, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                    MessageToView(Message.obtain(null, 65709, 1, 0));
                }
            }
            break;
            case 65713: {
                //一键驱离配置
                MessageToView(Message.obtain(null, 65593, 65713, 0));
                if (response.arg1 == 0) {
                    DriveSetBean driveSetBean = (DriveSetBean) bundle.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        MessageToView(Message.obtain(null, 65713, 0, 0, driveSetBean));
                    } else {
                        MessageToView(Message.obtain(null, 65713, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                    MessageToView(Message.obtain(null, 65713, 1, 0));
                }
            }
            break;
            case 65710:
            case 65714: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    // The OSD result decides the toast: 0 is success, any other value shows
                    // set_failed.
                    if (((OSDPayloadBean) bundle.getParcelable("success_msg")).getResult().intValue() != 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    }
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else {
                        // Any non-String error is cast to AliyunIoTResponse, so error_msg must be
                        // one of those two types.
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMsg);
                    }
                }
            }
            break;
            case 65792:
            case 65794:
            case 65795:
            case 65799:
            case 65801:
            case 65809:
            case 65810:
            case 65920: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, response.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // On failure, error_msg must be a String or an AliyunIoTResponse; null would
                    // fail when getLocalizedMsg is called.
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorMsg).getLocalizedMsg());
                    }
                }
            }
            break;
            case 65793:
            case 65800: {
                //行人属性、电动车设置
                int titleRes = response.what == 65793 ? R.string.smart_string_person : R.string.electrocar;
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    PersonResultBean personResultBean = (PersonResultBean) bundle.getParcelable("success_msg");
                    new StringBuilder().append(response.what == 65793 ? "======getStatusCode===" : "======SET_EBIKE_CONFIG===").append(personResultBean.getResultCode());
                    // A non-zero result code sends only the 65593 above; the view gets no 65793 or
                    // 65800 message.
                    if (personResultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(titleRes)
                                + SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, response.what, response.arg1, 0));
                    }
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    String errorText = errorMsg instanceof String ? (String) errorMsg : ((AliyunIoTResponse) errorMsg).getLocalizedMsg();
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(titleRes)
                            + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed)
                            + "(" + errorText + ")");
                }
            }
            break;
            case 65796:
            case 65808:
            case 65921: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                String resultText;
                if (response.arg1 == 0) {
                    PersonResultBean personResultBean = (PersonResultBean) bundle.getParcelable("success_msg");
                    new StringBuilder().append("======getStatusCode===").append(personResultBean.getResultCode());
                    // A non-zero result code ends the case after 65593 and posts no result text.
                    if (personResultBean.getResultCode() != 0) {
                        break;
                    }
                    resultText = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    String errorText = errorMsg instanceof String ? (String) errorMsg : ((AliyunIoTResponse) errorMsg).getLocalizedMsg();
                    // Unlike the 65793 case, the error text follows set_failed directly, without
                    // parentheses.
                    resultText = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + errorText;
                }
                // arg1 passes through, so the view gets 0 with the success text or the failure
                // flag with the error text.
                MessageToView(Message.obtain(null, response.what, response.arg1, 0, resultText));
            }
            break;
            case 65859: {
                //设备声音
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65859, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    new StringBuilder().append("GET_DEVICE_VOICE====").append(new Gson().toJson(errorMsg));
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorMsg).getLocalizedMsg());
                    }
                }
            }
            break;
            case 65860: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    ResultBean resultBean = (ResultBean) bundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                    }
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorMsg).getLocalizedMsg());
                    }
                }
            }
            break;
            case 65922: {
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, response.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    String errorText = errorMsg instanceof String ? (String) errorMsg : ((AliyunIoTResponse) errorMsg).getLocalizedMsg();
                    MessageToView(Message.obtain(null, response.what, 1, 0, errorText));
                }
            }
            break;
            case 65923: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    ResultBean resultBean = (ResultBean) bundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    }
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMsg);
                    }
                }
            }
            break;
            case 65924: {
                //声音报警联动
                if (response.arg1 == 0) {
                    VoiceAlarmLinkBean voiceAlarmLinkBean = (VoiceAlarmLinkBean) bundle.getParcelable("success_msg");
                    if (voiceAlarmLinkBean != null && voiceAlarmLinkBean.getResultcode() == 0) {
                        MessageToView(Message.obtain(null, response.what, 0, 0, bundle.getParcelable("success_msg")));
                    } else {
                        MessageToView(Message.obtain(null, 65593, 65927, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string29)
                                + SeeApplication.getResourcesContext().getResources().getString(R.string.failed));
                    }
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    String errorText = errorMsg instanceof String ? (String) errorMsg : ((AliyunIoTResponse) errorMsg).getLocalizedMsg();
                    MessageToView(Message.obtain(null, response.what, 1, 0, errorText));
                }
            }
            break;
            case 65925: {
                //从请求中取出联动检测类型
                int detectLinkType = 0;
                String serviceRequest = bundle.getString("ailyunServiceRequest");
                if (!TextUtils.isEmpty(serviceRequest)) {
                    try {
                        JSONObject requestJs = new JSONObject(serviceRequest);
                        // DetectLinkType is read from Payload.Data of the request; optInt gives 0
                        // when it is absent. A Data of DetectLinkType 3 puts 3 in arg2 of the
                        // reply message.
                        detectLinkType = new JSONObject(requestJs.getString("Payload")).getJSONObject("Data").optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType = 0;
                    }
                }
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    PersonResultBean personResultBean = (PersonResultBean) bundle.getParcelable("success_msg");
                    new StringBuilder().append("======getStatusCode===").append(personResultBean.getResultCode());
                    // A non-zero result code still posts arg1 0, but with empty text.
                    String resultText = personResultBean.getResultCode() == 0 ? SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS) : "";
                    MessageToView(Message.obtain(null, response.what, 0, detectLinkType, resultText));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    String errorText = errorMsg instanceof String ? (String) errorMsg : ((AliyunIoTResponse) errorMsg).getLocalizedMsg();
                    String resultText = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + errorText + ")";
                    MessageToView(Message.obtain(null, response.what, 1, detectLinkType, resultText));
                }
            }
            break;
            case 65926: {
                //从请求中取出联动检测类型
                int detectLinkType = 0;
                String serviceRequest = bundle.getString("ailyunServiceRequest");
                if (!TextUtils.isEmpty(serviceRequest)) {
                    try {
                        JSONObject requestJs = new JSONObject(serviceRequest);
                        detectLinkType = new JSONObject(requestJs.getString("Payload")).getJSONObject("Data").optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType = 0;
                    }
                }
                // No 65593 is posted in this case; the link type still goes in arg2.
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, response.what, 0, detectLinkType, bundle.getParcelable("success_msg")));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    String errorText = errorMsg instanceof String ? (String) errorMsg : ((AliyunIoTResponse) errorMsg).getLocalizedMsg();
                    MessageToView(Message.obtain(null, response.what, 1, detectLinkType, errorText));
                }
            }
            break;
            case 66048: {
                //找回设备密码
                MessageToView(Message.obtain(null, 65593, 66048, 0));
                if (response.arg1 == 0) {
                    // The body's showMessage is toasted after the success notice.
                    FindDevPswResultBean findDevPswResultBean = (FindDevPswResultBean) bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 66048, 0, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                } else {
                    MessageToView(Message.obtain(null, 66048, 1, 0));
                }
            }
            break;
            case 66310: {
                // A progress reply posts no 65593, matching getDiskNVRProgress, which sends no
                // 65592.
                if (response.arg1 == 0) {
                    MessageToView(Message.obtain(null, 66310, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg.getLocalizedMsg());
                    }
                }
            }
            break;
            case 69888: {
                // arg1 is not checked, so the bean may be null when the request failed.
                DeviceBaseInfoBean deviceBaseInfoBean = (DeviceBaseInfoBean) bundle.getParcelable("success_msg");
                MessageToView(Message.obtain(null, 69888, 0, 0, deviceBaseInfoBean));
            }
            break;
            case 1048659: {
                if (response.arg1 != 0) {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 1048661: {
                //远程报警开关
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    String successData = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(successData)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(successData, AliyunDevicePropertyBean.class);
                        // The switch value, not the whole property bean, is posted as obj.
                        MessageToView(Message.obtain(null, 1048661, 0, 0, aliyunDevicePropertyBean.getAlarmSwitch().getValue()));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 1048662: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMsg);
                    }
                }
            }
            break;
            case 1048712: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    ResultBean resultBean = (ResultBean) bundle.getParcelable("success_msg");
                    // Only a zero code forwards the message to the view; any other code just
                    // toasts set_failed.
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, response.what, response.arg1, response.arg2));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            case 1048713:
            case 1048720:
            case 1048850:
            case 1048852: {
                MessageToView(Message.obtain(null, 65593, response.what, 0));
                if (response.arg1 == 0) {
                    ResultBean resultBean = (ResultBean) bundle.getParcelable("success_msg");
                    // A reply without a ResultBean counts as a failed write and toasts set_failed.
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse errorMsg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    if (errorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                    }
                }
            }
            break;
            // Codes with no case, such as the 66307 reboot reply, are dropped without a notice.
            default:
                break;
        }

    }

}

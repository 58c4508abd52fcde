/*
 * Caches the user's devices, gateway children, share rules and shared users in one lazily created
 * instance, and builds the requests that keep them current. Requests are pooled Bundles sent
 * through Model, either as AliyunIoTRequests via requestAliyun or as signed JSON to the app server
 * via request. Each carries a what code that CallBack switches on when this object is the
 * callback. Setup runs in order: setDeviceMap stores the device map, getOurDeviceMap fetches the
 * server list, and the 65662 reply reconciles the two and starts the follow-up queries. Changes
 * reach the UI as LiveDataBusController messages, and MobileChannel status pushes update devices
 * in place.
 */
package com.ml.yunmonitord.controller;

import com.ml.yunmonitord.model.AliyunServiceResultBean;
import com.ml.yunmonitord.model.AliyunRecordFileList;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.alink.linksdk.cmp.core.base.CmpError;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.DeviceStatusBean;
import com.ml.yunmonitord.model.HttpResultShareRuleBean;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;
import com.ml.yunmonitord.model.OfflineTimeBean;
import com.ml.yunmonitord.model.OurDeviceInfoBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.model.TransControlV2NVRDataBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.AliyunServiceUtil;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.EncryptionUtil3;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CallBack runs only for requests sent with this object as the callback. A request sent with a
 * caller's callback updates none of the maps below.
 */
public class DeviceListController extends BaseController implements HttpResultCallBack {
    /**
     * Top-level devices keyed by getDeviceId(). setDeviceMap assigns the caller's map object here
     * without copying it, and getDeviceMap hands out the same object, so every holder sees the
     * same entries.
     */
    public Map<String, DeviceInfoBean> map = new HashMap<>();
    /**
     * Holds the latest status-push timestamp per iotId, for top-level devices and gateway children
     * alike. A push whose time is older than or equal to the stored time is ignored, so a late or
     * repeated push cannot undo a newer status.
     */
    public Map<String, Long> onOffLineMap = new HashMap<>();

    /**
     * Set once by getInstance. clean() empties the maps but keeps this instance and its
     * MobileChannel listener.
     */
    private static DeviceListController mDeviceListController;
    /** 线程同步对象 */
    private Integer intLock = 1;
    /** ipc数量 */
    private int mIpcNum = 0;
    /** nvr数量 */
    private int mNvrNum = 0;
    /** 列表请求失败 */
    private boolean deviceListRequestFail = false;
    /** 是否刚刷新 */
    private boolean mDeviceIsFirstReflash = false;

    /**
     * Tracks the share-rule fetch. GETTING is set when the three-argument getDeviceShareRule
     * sends. OBTAIN_COMPLETE is set on a successful 65558 reply. GET_FAIL is set on a JSON error
     * or a failed reply, and a 1016 failure that names an owned device sets it back to
     * OBTAIN_COMPLETE.
     */
    public enum ShareRuleState {
        GETTING, OBTAIN_COMPLETE, GET_FAIL
    }

    /**
     * Starts as OBTAIN_COMPLETE, so a reader asking before any fetch sees the finished state, not
     * GETTING.
     */
    private ShareRuleState mShareRuleState = DeviceListController.ShareRuleState.OBTAIN_COMPLETE;

    /**
     * Registering in the constructor ties one downstream listener to each instance. getInstance
     * makes only one instance, so each status push is handled once.
     */
    public DeviceListController() {
        registerDownstreamListener();
    }

    /**
     * Maps a gateway iotId to its children, sorted by Utils.childDeviceInfoBeanSort. Each 65550
     * reply replaces the whole list, and this class stores a list only for a gateway present in
     * map at that moment.
     */
    private Map<String, List<DeviceInfoBean>> mapChild = new HashMap<>();
    /**
     * Maps a device iotId to a map from user id to share rule. For an owned device the keys are
     * the users it is shared with. For a device shared to this user, the single key is the current
     * user's id.
     */
    private Map<String, Map<String,ShareRuleHasPowerBean>> mapShareRule = new HashMap<>();
    /**
     * Maps a device iotId to the users it is shared with, filled by formatShareRule and 65600
     * replies. clean() leaves it alone; clearShared() empties it.
     */
    private Map<String, List<UserInfoBean>> mapShared = new HashMap<>();
    /**
     * Holds the open count per device key. queryDeviceClickCount loads it from the database, and
     * addClickCount raises a count and writes it back.
     */
    private Map<String,Integer> mDeviceClickNum = new HashMap<>();

    /**
     * Maps a user id to its identity string, filled from share info and share-rule replies and
     * read through getIdentityFromUid. Nothing in this class clears it.
     */
    private Map<String,String> userIdentityMap = new HashMap<String,String>();


    //保留 设备


    //子设备分组列表
    private Map<String, List<DeviceGroupInfo.BodyBean.DeviceListBean>> mapGroup = new HashMap<>();

    /**
     * Double-checked creation. The unlocked null test avoids locking after the first call, and the
     * second test inside the lock stops two threads that both saw null from each making an
     * instance.
     */
    public static DeviceListController getInstance() {
        if (mDeviceListController == null) {
            synchronized (DeviceListController.class) {
                if (mDeviceListController == null) {
                    mDeviceListController = new DeviceListController();
                }
            }
        }
        return mDeviceListController;
    }

    /**
     * Registers a channel with the app server under the current user's identity. The channel id is
     * sent as deviceName with a fixed chNum of 1, and the reply comes back as 65596, which
     * CallBack has no case for.
     */
    public void addDevice(String iotId, String channelIotId) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();

            ArrayList<String> list = new ArrayList<>();
            JSONObject info = new JSONObject();
            info.put("iotId", iotId);
            info.put("deviceName", channelIotId);
            info.put("chNum", 1);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(info);
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            list.add(UserInfoController.getInstance().getUserInfoBean().getServerSite());
            list.add(UserInfoController.getInstance().getUserInfoBean().getIdentity());
            list.add(jsonArray.toString());
            // The signature covers userId, token, serverSite, identity and the info array text, in
            // that order. Its randomIndexString and md5VerifyString go out as state and encode, so
            // any change to the fields sent below needs the same change to this list.
            ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);

            need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            need.put("serverSite", UserInfoController.getInstance().getUserInfoBean().getServerSite());
            need.put("userIdentity", UserInfoController.getInstance().getUserInfoBean().getIdentity());

            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            need.put("info", jsonArray);
            bundle.putString("httpRequest", need.toString());
            bundle.putString("iotId", channelIotId);

            // Every request in this class starts with arg1 1. CallBack treats arg1 0 on a reply as
            // success.
            Message msg = Message.obtain(null, 65596, 1, 0, poolObject);

            Model.peekInstance().request(msg, DeviceListController.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the device up under intLock and sends it to the app server again; an iotId not in map
     * sends nothing. The private overload signs with the device's own identity id, not the user's.
     */
    public void addDevice(String iotId) {
        synchronized (intLock) {
            DeviceInfoBean deviceInfoBean = map.get(iotId);
            if (null != deviceInfoBean) {
                addDevice(deviceInfoBean);
            }
        }
    }

    /** 返回数据解析的 ResultCode,即错误码,0为正常 */
    private int checkResultCode(String data) {
        // Returns 0 when the text has no ResultCode or is not JSON, so aliyunService treats such
        // data as success. Example: {"ResultCode":5} gives 5, and {} gives 0.
        int resultCode = 0;
        try {
            JSONObject object = new JSONObject(data);
            if (object.has("ResultCode")) {
                resultCode = object.getInt("ResultCode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Binds children only for a gateway the user owns (getOwned() 1). Each child with childBound 0
     * gets its own bind request, and the 65661 reply marks that child bound.
     */
    private void checkbindChildDevice(String iotId, ArrayList<DeviceInfoBean> list) {
        DeviceInfoBean gatewayDeviceInfoBean = map.get(iotId);
        // getOwned() 1 marks a device the user owns. Children of a gateway shared to this user are
        // never bound from here.
        if(null != gatewayDeviceInfoBean && gatewayDeviceInfoBean.getOwned()==1 ) {
            for (DeviceInfoBean info : list) {
                if(info.childBound == 0)
                    childDeviceBind(iotId, info, this);
            }
        }
    }

    /**
     * The child bean and the gateway id travel in the bundle so that the 65661 branch of CallBack
     * can find the child by deviceName under that gateway.
     */
    private void childDeviceBind(String gatewayIotId, DeviceInfoBean info, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/awss/time/window/user/bind");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", info.getProductKey());
        request.getParams().put("deviceName", info.getDeviceName());
        bundle.putParcelable("AliyunDeviceBean", info);
        // Keyed by the gateway's iotId. The 65661 branch looks this id up in map before marking
        // anything.
        bundle.putString("fatherDeviceid", gatewayIotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null, 65661, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Turns one server-list entry into share state. For an owned device it builds the rule map and
     * user list from the share info. For a device shared to this user it stores the one rule under
     * the current user's id and starts the cloud query with the owner's id.
     */
    private void formatShareRule(OurDeviceInfoBean ourDeviceInfoBean) {
        if (ourDeviceInfoBean.getOwned() == 1) {
            List<OurDeviceInfoBean.ShareInfoBean> shareInfo = ourDeviceInfoBean.getShareInfo();
            if (null != shareInfo && shareInfo.size() > 0) {
                Map<String, ShareRuleHasPowerBean> ruleMap = new HashMap<>();
                ArrayList<UserInfoBean> userList = new ArrayList<>();
                for (OurDeviceInfoBean.ShareInfoBean info : shareInfo) {
                    // A rule that parses to null is left out of ruleMap, but its user is still
                    // added to userList below. mapShared can therefore list a user for whom
                    // getShareRule returns null.
                    ShareRuleHasPowerBean shareRule = JSON.parseObject(info.getRule(), ShareRuleHasPowerBean.class);
                    if (null != shareRule) {
                        // Time zones are corrected and sharelist is sorted before storing, so
                        // every stored rule is in this form whichever path filled it; the 65558
                        // branch does the same.
                        shareRule.rule.correctTimeZone();
                        shareRule.rule.correctWeekTimeZone();
                        List sharelist = shareRule.sharelist;
                        if (null != sharelist) {
                            Collections.sort(sharelist);
                        }
                        addUidIdentity(info.getShareId(), info.getShareIdentity());
                        ruleMap.put(info.getShareId(), shareRule);
                    }
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.ourDeviceInfoBeanToUserInfoBean(info);
                    userList.add(userInfoBean);
                }
                // Both puts replace any earlier maps for the device. An owned device whose share
                // info is null or empty skips them and keeps what was stored before.
                mapShareRule.put(ourDeviceInfoBean.getIotId(), ruleMap);
                mapShared.put(ourDeviceInfoBean.getIotId(), userList);
            }
        } else {
            // A device shared to this user carries one rule. Without it nothing is stored and no
            // cloud query starts.
            String rule = ourDeviceInfoBean.getRule();
            if (!TextUtils.isEmpty(rule)) {
                Map<String, ShareRuleHasPowerBean> ruleMap = new HashMap<>();
                ShareRuleHasPowerBean shareRule = JSON.parseObject(rule, ShareRuleHasPowerBean.class);
                if (null != shareRule) {
                    shareRule.rule.correctTimeZone();
                    shareRule.rule.correctWeekTimeZone();
                    List sharelist = shareRule.sharelist;
                    if (null != sharelist) {
                        Collections.sort(sharelist);
                    }
                }
                // Stored even when parsing returned null, so getShareRule then returns null for
                // the current user on this device and no earlier rule survives.
                ruleMap.put(UserInfoController.getInstance().getUserInfoBean().getUserId(), shareRule);
                DeviceInfoBean deviceInfoBean = map.get(ourDeviceInfoBean.getIotId());
                if (null != deviceInfoBean) {
                    // The owner's id must be set first. For devices not owned, queryHasCloud uses
                    // it and returns without a request when it is empty.
                    deviceInfoBean.setMasterUserId(ourDeviceInfoBean.getUserId());
                    queryHasCloud(deviceInfoBean);
                }
                mapShareRule.put(ourDeviceInfoBean.getIotId(), ruleMap);
            }
        }
    }

    /**
     * Sends sourceWhat 0, which the 65546 branch does not treat as a delete made during adding.
     */
    public void deletDevice(String iotId, HttpResultCallBack callBack) {
        deletDevice(iotId, 0, callBack);
    }

    /**
     * Unbinds the device from the account with the sub-device flag true. sourceWhat goes out as
     * arg2, and the 65546 branch of CallBack compares the reply's arg2 to 65596. The local entry
     * is removed only when this object is the callback and the reply succeeds.
     */
    public void deletDevice(String iotId, int sourceWhat, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/unbindAccountAndDev");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_UNBINDSUBDEVICE, true);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null,65546,1,sourceWhat,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);

    }

    /**
     * Sends the same unbind as deletDevice, but with the sub-device flag false and what 65665,
     * whose failures CallBack resends up to three more times. An empty iotId sends nothing.
     */
    public void deletChildDeviceSign(String iotId){
        if(TextUtils.isEmpty(iotId)){
            return;
        }
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/unbindAccountAndDev");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_UNBINDSUBDEVICE, false);
        bundle.putParcelable("AliyunIoTRequest", request);

        bundle.putInt("ailyun_request_failcount", 0);

        Message msg=Message.obtain(null, 65665, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * Sends one unbind per stored child, addressed by the child's getDeviceId, each starting at
     * fail count 0 for the 65665 resends. The mapChild entry itself stays in place, and a gateway
     * with no stored list sends nothing.
     */
    public void deletChildDevice(String iotId){
        List<DeviceInfoBean> list = mapChild.get(iotId);
        if(null == list) {
            return;
        }
        for (DeviceInfoBean deviceInfoBean : list) {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath("/uc/unbindAccountAndDev");
            request.setAPIVersion("1.0.2");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("iotId", deviceInfoBean.getDeviceId());
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_UNBINDSUBDEVICE, true);
            bundle.putParcelable("AliyunIoTRequest", request);
            //失败次数
            bundle.putInt("ailyun_request_failcount", 0);
            Message msg = Message.obtain(null, 65665, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, this);
        }
    }

    /**
     * Shortcut that asks for the toast (showtoast true).
     */
    public boolean deletDeviceToOurService(String iotId,HttpResultCallBack callBack) {
        return deletDeviceToOurService(iotId, true, callBack);
    }

    /**
     * Removes the device from the app server. With this object as callback, a successful 65597
     * reply goes on to the Aliyun unbind, so the server record is removed first. Returns true once
     * the request is queued, and false for an empty iotId or a JSON error.
     */
    public boolean deletDeviceToOurService(String iotId, boolean isEvent, HttpResultCallBack callBack) {
        if (!TextUtils.isEmpty(iotId)) {
            try {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                Bundle bundle = poolObject.getData();
                JSONObject need = new JSONObject();
                ArrayList<String> list = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(iotId);
                list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
                list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
                list.add(jsonArray.toString());
                // Signed over userId, token and the one-element iotId array text, the same values
                // sent below.
                ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);
                need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
                need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
                need.put("state", parameterVerify.randomIndexString);
                need.put("encode", parameterVerify.md5VerifyString);
                need.put("info", jsonArray);
                bundle.putString("httpRequest", need.toString());
                bundle.putString("iotId", iotId);
                // showtoast is stored only for whoever handles the reply; nothing in this class
                // reads it.
                bundle.putBoolean("showtoast", isEvent);
                Message msg = Message.obtain(null, 65597, 1, 0, poolObject);
                Model.peekInstance().request(msg, callBack);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Same server removal and signature as deletDeviceToOurService, but tagged 65668, which
     * CallBack has no case for, so the Aliyun binding stays. Reconciliation uses it for server
     * entries that map lacks and that are not marked getOwned() 0.
     */
    public boolean deletDeviceToOurServiceNoDeletAliyun(String iotId,boolean isEvent,HttpResultCallBack callBack) {
        if (!TextUtils.isEmpty(iotId)) {
            try {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                Bundle bundle = poolObject.getData();
                JSONObject need = new JSONObject();
                ArrayList<String> list = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(iotId);
                list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
                list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
                list.add(jsonArray.toString());
                ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);
                need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
                need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());

                need.put("state", parameterVerify.randomIndexString);
                need.put("encode", parameterVerify.md5VerifyString);
                need.put("info", jsonArray);

                bundle.putString("httpRequest", need.toString());
                bundle.putString("iotId", iotId);
                bundle.putBoolean("showtoast", isEvent);
                // With this object as callback, the 65668 reply changes nothing locally.
                Message msg = Message.obtain(null, 65668, 1, 0, poolObject);
                Model.peekInstance().request(msg, callBack);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Leaves the share of the given device, identified by its getDeviceId.
     */
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean, HttpResultCallBack httpResultCallBack) {
        deleteSharedDevice(deviceInfoBean.getDeviceId(),httpResultCallBack);
    }

    /**
     * Asks the app server to drop the current user from the share of device iotid, tagged 65640.
     * Any exception, including a JSON error, is printed and nothing is sent.
     */
    public void deleteSharedDevice(String iotid,HttpResultCallBack httpResultCallBack) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<>();
            JSONObject shareInfo = new JSONObject();
            // mainId is the shared device and shareId the current user, so the request withdraws
            // only this user's share.
            shareInfo.put("mainId",iotid);
            shareInfo.put("shareId",UserInfoController.getInstance().getUserInfoBean().getUserId());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(shareInfo);
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            list.add(jsonArray.toString());
            ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);
            need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            need.put("info", jsonArray);
            bundle.putString("httpRequest", need.toString());
            Message msg = Message.obtain(null, 65640, 1, 0, poolObject);
            Model.peekInstance().request(msg, httpResultCallBack);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every queryDeviceInfo overload sends the same product-info query by product key as 65543.
     * They differ only in the extras added to the bundle (serial number, fail count, nickname) for
     * the caller's callback to read back; CallBack here has no 65543 case.
     */
    public void queryDeviceInfo(AliyunDeviceBean info, String sn, int failcount, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/detailInfo/queryProductInfoByProductKey");
        request.setAPIVersion("1.1.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", info.pk);
        bundle.putParcelable("AliyunDeviceBean", info);
        bundle.putString("serialNo", sn);
        bundle.putInt("ailyun_request_failcount",failcount);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65543, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    public void queryDeviceInfo(AliyunDeviceBean info,int failcount, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/detailInfo/queryProductInfoByProductKey");
        request.setAPIVersion("1.1.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", info.pk);
        bundle.putParcelable("AliyunDeviceBean", info);
        bundle.putInt("ailyun_request_failcount",failcount);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65543, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    public void queryDeviceInfo(AliyunDeviceBean info, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/detailInfo/queryProductInfoByProductKey");
        request.setAPIVersion("1.1.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", info.pk);
        bundle.putParcelable("AliyunDeviceBean", info);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65543, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    public void queryDeviceInfo(AliyunDeviceBean info,String nickName, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/detailInfo/queryProductInfoByProductKey");
        request.setAPIVersion("1.1.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", info.pk);
        bundle.putParcelable("AliyunDeviceBean", info);
        bundle.putString("nickName",nickName);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65543, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }


    /**
     * 激活添加：查询产品信息（网络类型），结果 65638 后走 bindDeviceActivate
     */
    public void queryDeviceInfoActivate(AliyunDeviceBean info, String nickName, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/detailInfo/queryProductInfoByProductKey");
        request.setAPIVersion("1.1.1");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", info.pk);
        bundle.putParcelable("AliyunDeviceBean", info);
        bundle.putString("nickName",nickName);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65638, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Resends a request built earlier with a new fail count, for retry loops in the caller's
     * callback.
     */
    public void queryDeviceInfo(AliyunIoTRequest request,int failcount, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        bundle.putInt("ailyun_request_failcount",failcount);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65543, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }


    /**
     * Uses this object as callback, so the reply fills mapChild through the 65550 branch.
     */
    public void getChildDevice(DeviceInfoBean info){
        getChildDevice(info,this);
    }

    /**
     * Asks for page 1 with up to 128 children, and no later page is requested anywhere in this
     * class. With this object as callback, starting the fail count at 0 gives the 65550 branch its
     * three resends.
     */
    public void getChildDevice(DeviceInfoBean info, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/living/device/subdevice/query");
        request.setAPIVersion("1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", info.deviceId);
        request.getParams().put("pageNo", 1);
        // lang is fixed to zh-CN for every child query.
        request.getParams().put("pageSize", 128);
        request.getParams().put("lang", "zh-CN");
        bundle.putParcelable("AliyunIoTRequest",request);
        bundle.putInt("ailyun_request_failcount",0);
        Message msg=Message.obtain(null,65550, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Same query as the bean overload, addressed by iotId directly.
     */
    public void getChildDevice(String iotId,HttpResultCallBack callBack){
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/living/device/subdevice/query");
        request.setAPIVersion("1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("pageNo", 1);
        request.getParams().put("pageSize", 128);
        request.getParams().put("lang", "zh-CN");
        bundle.putParcelable("AliyunIoTRequest",request);
        bundle.putInt("ailyun_request_failcount",0);
        Message msg=Message.obtain(null,65550, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Each bindDevice overload sends the time-window bind for product key and device name as
     * 65544. The bean and any extras (serial number, fail count, nickname) travel in the bundle
     * for the caller's callback. The null check on the path always passes because getPathByDevice
     * returns a fixed path.
     */
    public void bindDevice(AliyunDeviceBean info,String sn,int failcount,HttpResultCallBack callBack) {
        String path = getPathByDevice(info);
        if (null != path){
            ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
            Bundle bundle=poolObject.getData();

            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", info.pk);
            request.getParams().put("deviceName", info.dn);
            bundle.putParcelable("AliyunDeviceBean", info);
            bundle.putString("serialNo",sn);
            bundle.putInt("ailyun_request_failcount",failcount);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg=Message.obtain(null,65544, 1,0,poolObject);
            Model.peekInstance().requestAliyun(msg,callBack);
        }
    }

    public void bindDevice(AliyunDeviceBean info, int failcount, HttpResultCallBack callBack) {
        String path = getPathByDevice(info);
        if (null != path){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();

            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", info.pk);
            request.getParams().put("deviceName", info.dn);
            bundle.putParcelable("AliyunDeviceBean", info);
            bundle.putInt("ailyun_request_failcount", failcount);
            // This overload takes the serial number from the bean itself.
            bundle.putString("serialNo", info.sn);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg = Message.obtain(null, 65544, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, callBack);
        }
    }

    public void bindDevice(AliyunDeviceBean info, HttpResultCallBack callBack) {
        String path = getPathByDevice(info);
        if (null != path){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();

            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", info.pk);
            request.getParams().put("deviceName", info.dn);
            bundle.putParcelable("AliyunDeviceBean", info);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg = Message.obtain(null, 65544, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, callBack);
        }
    }

    public void bindDevice(AliyunDeviceBean info, String nickName, HttpResultCallBack callBack) {
        String path = getPathByDevice(info);
        if (null != path){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();

            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", info.pk);
            request.getParams().put("deviceName", info.dn);
            bundle.putParcelable("AliyunDeviceBean", info);
            bundle.putString("nickName", nickName);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg = Message.obtain(null, 65544, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, callBack);
        }
    }

    /**
     * Binds by raw product key and device name with no bean in the bundle, tagged 20876 so its
     * reply is routed apart from 65544.
     */
    public void bindDevice(String productKey, String deviceName, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/awss/time/window/user/bind");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", productKey);
        request.getParams().put("deviceName", deviceName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 20876, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);
    }

    /**
     * The caller chooses the what code, so search-based binding can route its reply to its own
     * case. The fail count lets that callback resend with the count plus one.
     */
    public void bindDevice4Search(AliyunDeviceBean info, String nickName, int what, int failcount, HttpResultCallBack callBack) {
        String path = getPathByDevice(info);
        if (null != path){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();

            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", info.pk);
            request.getParams().put("deviceName", info.dn);
            bundle.putParcelable("AliyunDeviceBean", info);
            bundle.putString("nickName", nickName);
            bundle.putInt("ailyun_request_failcount", failcount);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg = Message.obtain(null, what, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, callBack);
        }
    }

    public void bindDevice4Search(AliyunDeviceBean info, String nickName, int what, HttpResultCallBack callBack) {
        String path = getPathByDevice(info);
        if (null != path){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();

            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", info.pk);
            request.getParams().put("deviceName", info.dn);
            bundle.putParcelable("AliyunDeviceBean", info);
            bundle.putString("nickName", nickName);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg = Message.obtain(null, what, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, callBack);
        }
    }

    /**
     * Starts the token bind with fail count 0.
     */
    public void addDeviceForToken(String deviceName, String pk,String token, HttpResultCallBack callBack) {
        addDeviceForToken(deviceName,  pk, token,0, callBack);
    }

    /**
     * Binds using the device's token, tagged 65672. The fail count in the bundle lets the caller's
     * callback retry, and the request-only overload below resends the same request.
     */
    public void addDeviceForToken(String deviceName, String pk,String token,int failcount, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/awss/token/user/bind");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", pk);
        request.getParams().put("deviceName", deviceName);
        // The token goes under the key StringConstantResource.AILYUN_REQUEST_TOKEN, next to
        // product key and device name.
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_TOKEN, token);
        bundle.putInt("ailyun_request_failcount", failcount);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65672, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    public void addDeviceForToken(AliyunIoTRequest request,int failcount, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        bundle.putInt("ailyun_request_failcount", failcount);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65672, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Binds a device from a share QR key as 65555 with fail count 0. The overload below resends a
     * built request with a fail count and a type for the callback.
     */
    public void bindDeviceForQR(String qrkey, HttpResultCallBack httpResultCallBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/scanBindByShareQrCode");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("qrKey", qrkey);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message msg = Message.obtain(null, 65555, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, httpResultCallBack);
    }


    public void bindDeviceForQR(AliyunIoTRequest request, int failcount,int type, HttpResultCallBack callBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", failcount);
        bundle.putInt("type", type);
        Message msg = Message.obtain(null, 65555, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }

    /**
     * Sets one event's notice switch on the device. The event id is sent as a string by appending
     * an empty string, and the enabled flag as a boolean.
     */
    public void setPushSet(PushSetBean bean,String iotId, HttpResultCallBack httpResultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/device/notice/set");
        request.setAPIVersion("1.0.6");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_EVENTID, bean.getEventId()+"");
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_NOTICEENABLED, bean.isNoticeEnabled());
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null, 65613, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg,httpResultCallBack);
    }

    /**
     * Sends one request per entry in getPown(), all to the channel iotId and all tagged 65613 with
     * the same callback. The callback gets one reply per entry with nothing to tell them apart,
     * and an empty map sends nothing.
     */
    public void setPushSet(DevicePushSetBean bean, HttpResultCallBack httpResultCallBack) {
        for (Map.Entry v : bean.getPown().entrySet()){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath("/message/center/device/notice/set");
            request.setAPIVersion("1.0.6");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("iotId", bean.getChannelIotid());
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_EVENTID, ((PushSetBean) v.getValue()).getEventId()+"");
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_NOTICEENABLED, ((PushSetBean) v.getValue()).isNoticeEnabled());
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg=Message.obtain(null, 65613, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg,httpResultCallBack);
        }
    }

    /**
     * Same loop as the overload above, but every entry goes to the given iotId instead of the
     * bean's channel iotId.
     */
    public void setPushSet(DevicePushSetBean bean, String iotId, HttpResultCallBack httpResultCallBack) {
        for (Map.Entry v : bean.getPown().entrySet()){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath("/message/center/device/notice/set");
            request.setAPIVersion("1.0.6");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("iotId", iotId);
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_EVENTID, ((PushSetBean) v.getValue()).getEventId()+"");
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_NOTICEENABLED, ((PushSetBean) v.getValue()).isNoticeEnabled());
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg=Message.obtain(null, 65613, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg,httpResultCallBack);
        }
    }


    /**
     * 取pushsetting
     * @param iotId
     * @param httpResultCallBack
     */
    public void getPushSet(String iotId, HttpResultCallBack httpResultCallBack) {
        // Lists the device's notice settings as 65611; only the caller's callback sees the reply.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/message/center/device/notice/list");
        request.setAPIVersion("1.0.6");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null, 65611, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg,httpResultCallBack);
    }


    /**
     * Asks the app server who the device is bound to, signing userId, token and the device name in
     * that order. The whole response bean travels in the bundle for the 1048658 callback. Any
     * exception leaves the method with no request and no trace.
     */
    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean bean,HttpResultCallBack callback){
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<>();
            JSONObject info = new JSONObject();
            info.put("iotId", bean.getAliyunDeviceBean().iotId);
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            list.add(bean.getAliyunDeviceBean().dn);
            ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);
            need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            need.put("deviceName", bean.getAliyunDeviceBean().dn);
            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            bundle.putString("httpRequest", need.toString());
            bundle.putParcelable("AliyunDevice_IoTResponseBean", bean);
            Message msg = Message.obtain(null, 1048658, 1, 0, poolObject);
            Model.peekInstance().request(msg, callback);
        }catch (Exception e){}
    }

    /**
     * Uses this object as callback, so the 65568 branch stores the result and resends failures.
     */
    public void getDeviceProperty(String iotId){
        getDeviceProperty(iotId,this);
    }
    /**
     * Starts with fail count 0. With this object as callback, the 65568 branch resends with the
     * count plus one while the count is below 3, giving at most four attempts.
     */
    public void getDeviceProperty(String iotId,HttpResultCallBack callback){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/get");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message msg = Message.obtain(null, 65568, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callback);
    }

    /**
     * Fetches share rules with this object as callback and tracks progress in mShareRuleState. A
     * null array is left out of both the signature and the request, so the signed list then holds
     * only userId and token.
     */
    public boolean getDeviceShareRule(String userId,String token,JSONArray array){
        try {
            // Set before the request is built, so readers see GETTING at once; a JSON error below
            // moves it to GET_FAIL.
            setShareRuleState(ShareRuleState.GETTING);
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<String>();
            list.add(userId);
            list.add(token);
            if(null != array){
                list.add(array.toString());
            }
            ParameterVerifyBean parameterVerify=EncryptionUtil3.httParameterMd5(list);
            need.put("userId",userId);
            need.put("token",token);
            if(null != array){
                need.put("info",array);
            }
            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            bundle.putString("httpRequest",need.toString());
            Message msg=Message.obtain(null, 65558, 1,0,poolObject);
            Model.peekInstance().request(msg,this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            setShareRuleState(DeviceListController.ShareRuleState.GET_FAIL);
        }
        return false;
    }

    /**
     * Same request, but it leaves mShareRuleState untouched and uses the caller's callback. The
     * 65558 branch here, which fills mapShareRule, runs only if this object is the callback
     * passed.
     */
    public boolean getDeviceShareRule(String userId,String token,JSONArray array,HttpResultCallBack httpResultCallBack){
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<String>();
            list.add(userId);
            list.add(token);
            if(null != array){
                list.add(array.toString());
            }
            ParameterVerifyBean parameterVerify=EncryptionUtil3.httParameterMd5(list);
            need.put("userId",userId);
            need.put("token",token);
            if(null != array){
                need.put("info",array);
            }
            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            bundle.putString("httpRequest",need.toString());
            Message msg=Message.obtain(null, 65558, 1,0,poolObject);
            Model.peekInstance().request(msg,httpResultCallBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops the device from map, mapShareRule and mapChild under intLock. Only when map held it
     * are the counts redone, the list UI told and the stored property record deleted. mapShared
     * and onOffLineMap keep their entries. Returns the removed bean or null.
     */
    public DeviceInfoBean removeDeviceInfoBean(String deviceListBean) {
        DeviceInfoBean bean;
        synchronized (intLock) {
            bean = map.remove(deviceListBean);
            mapShareRule.remove(deviceListBean);
            mapChild.remove(deviceListBean);
            // The null check stops a second removal of the same id from sending the update again
            // or touching the database.
            if(null != bean){
                setDeviceTypeNum(map,true);
                sendMessageDeviceListUpdata();
                deleteDevicePropertyRecord(deviceListBean);
            }
        }
        return bean;
    }
    /**
     * Same removal without the list update message, for loops that send one update after all
     * removals.
     */
    public DeviceInfoBean removeDeviceInfoBeanNoSendMessage(String deviceListBean) {
        DeviceInfoBean bean;
        synchronized (intLock) {
            bean = map.remove(deviceListBean);
            mapShareRule.remove(deviceListBean);
            mapChild.remove(deviceListBean);
            if(null != bean){
                setDeviceTypeNum(map,true);
                deleteDevicePropertyRecord(deviceListBean);
            }
        }
        return bean;
    }

    /**
     * Cancels the device list request first, then every request this controller is waiting on.
     * mapShared, userIdentityMap and mapGroup are kept.
     */
    public void clean() {
        // Resets the first-refresh flag, so isDeviceIsFirstReflash reads false until the next
        // setDeviceMap.
        synchronized (intLock) {
            mDeviceIsFirstReflash = false;
            map.clear();
            Model.peekInstance().cancelHttp(this,65662);
            deviceListRequestFail = false;
            mapChild.clear();
            mapShareRule.clear();
            mDeviceClickNum.clear();
            onOffLineMap.clear();
            // Counts are set to zero directly instead of recounted, which matches the now empty
            // map.
            mIpcNum = 0;
            mNvrNum = 0;
            Model.peekInstance().cancelHttp(this);
        }
    }

    /**
     * Empties map and mapShareRule, cancels the pending 65662 device-list request and sends a list
     * update. mapChild stays, but readers such as getChildDeviceInfoBean look gateways up in map.
     * Recounting over the empty map leaves both counts at 0.
     */
    public void cleanDeviceMap() {
        synchronized (intLock) {
            map.clear();
            Model.peekInstance().cancelHttp(this,65662);
            mapShareRule.clear();
            setDeviceTypeNum(map,true);
            sendMessageDeviceListUpdata();
        }
    }

    /**
     * Deletes the stored "property" record for this device under the current user's id.
     */
    void deleteDevicePropertyRecord(String iotId) {
        DB.getInstance().deletAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                iotId,"property");
    }


    /**
     * Copies rule, power and sharelist into the stored object in place, so anyone holding that
     * object sees the change. A device or user with no stored rule is not added.
     */
    public void editShareRule(String iotid,String userId,ShareRuleHasPowerBean shareRuleHasPowerBean){
        Map<String,ShareRuleHasPowerBean> map = mapShareRule.get(iotid);
        if(null != map){
            ShareRuleHasPowerBean shareRuleHasPowerBean1 =  map.get(userId);
            if(null != shareRuleHasPowerBean1){
                // Only these three fields are copied; the stored object itself stays in the map.
                shareRuleHasPowerBean1.rule = shareRuleHasPowerBean.rule;
                shareRuleHasPowerBean1.power = shareRuleHasPowerBean.power;
                shareRuleHasPowerBean1.sharelist = shareRuleHasPowerBean.sharelist;
            }
        }
    }

    public ShareRuleHasPowerBean getShareRule(String iotId,String userId){
        try {
            return mapShareRule.get(iotId).get(userId);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Looks up the current user's own rule for the item. Returns null when the item or the user
     * info is missing.
     */
    public ShareRuleHasPowerBean getShareRule(DeviceInfoBean deviceItem) {
        if (null == deviceItem || null == UserInfoController.getInstance().getUserInfoBean()){
            return null;
        }

        return getShareRule(deviceItem.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
    }

    /**
     * Requests the users behind every id in the device's rule map; the 65600 reply fills
     * mapShared. A device with no rule map sends nothing.
     */
    public void getSharedInfo(String iotId) {
        Map<String, ShareRuleHasPowerBean> map = mapShareRule.get(iotId);
        if (null != map) {
            getsharedUserInfoForDevice(map, iotId);
        }
    }

    public void clearShared() {
        mapShared.clear();
        mapShareRule.clear();
    }

    /**
     * Returns a new list on each call, empty when the device is unknown, so the caller can change
     * it without touching mapShared. The UserInfoBean items are the stored objects.
     */
    public ArrayList<UserInfoBean> getSharedInfoList(String iotId){
        List<UserInfoBean> list = mapShared.get(iotId);
        if(null != list){
            ArrayList<UserInfoBean> arrayList = new ArrayList<>();
            arrayList.addAll(list);
            return arrayList;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Removes from mapShared and from the device's rule map every user whose id maps to a non-null
     * value in addMap, then sends 65601. A device with no shared list sends nothing.
     */
    public void deletSharedInfoList(String iotId,HashMap<String,String> addMap){
        List<UserInfoBean> list = mapShared.get(iotId);
        if(null != list){
            for (Iterator<UserInfoBean> iterator = list.iterator(); iterator.hasNext();) {
                UserInfoBean value = iterator.next();
                if(addMap.get(value.
                        getUserId()) != null){
                    iterator.remove();
                    Map<String,ShareRuleHasPowerBean> map = mapShareRule.get(iotId);
                    if(null != map)
                        map.remove(value.getUserId());
                }
            }
            // 65601 goes out here without a result object, unlike the 65600 path, which attaches 0
            // or 1.
            LiveDataBusController.getInstance().
                    sendBusMessage("ShareNewFragment",
                            Message.obtain(null,65601));
        }
    }

    /**
     * Sends the firmware query unsigned, with the five fields as given, tagged 65635. Any
     * exception is dropped and nothing is sent.
     */
    public void deviceFirmwareUpgradeRequest(String vendor, String serialNo, String version, String buildDate,
            String language, HttpResultCallBack httpResultCallBack) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();
            need.put("request_vendor", vendor);
            need.put("request_serialNo", serialNo);
            need.put("request_version", version);
            need.put("request_buildDate", buildDate);
            need.put("language", language);
            bundle.putString("httpRequest", need.toString());
            Message msg = Message.obtain(null, 65635, 1, 0, poolObject);
            Model.peekInstance().request(msg, httpResultCallBack);
        } catch (Exception e) {}
    }

    /**
     * The same 65635 query for a device given by its ids: the product key stands as the vendor, the
     * device id as the serial number, the file version as the version, object as the build date and
     * region as the language (the server query has no field for the iotId).
     */
    public void deviceFirmwareUpgradeRequest(String deviceId, String fileVersion, String productKey, String iotId,
            String object, String region, HttpResultCallBack httpResultCallBack) {
        deviceFirmwareUpgradeRequest(productKey, deviceId, fileVersion, object, region, httpResultCallBack);
    }

    /**
     * Unsigned query by uid, tagged 65627; the uid is also stored in the bundle for the callback.
     * Returns true once the request is queued.
     */
    public boolean query4ElementInfo(String userId, HttpResultCallBack httpResultCallBack){
        try {
            ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
            Bundle bundle=poolObject.getData();
            JSONObject need = new JSONObject();
            need.put("uid",userId);
            bundle.putString("httpRequest",need.toString());
            bundle.putString("uid",userId);
            Message msg= Message.obtain(null,65627,1,0,poolObject);
            Model.peekInstance().request(msg,httpResultCallBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same property read as getDeviceProperty, but tagged 1048661 with no fail count, so this
     * class neither stores nor retries the result.
     */
    public void getAlarmSwitchValue(String iotid,HttpResultCallBack callBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/get");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotid);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null, 1048661, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Writes only the AlarmSwitch property. Example: value 1 goes out as items {"AlarmSwitch":1}.
     */
    public void setAlarmSwitchValue(String iotId,int value,HttpResultCallBack callBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/set");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        Map<String,Object> temp = new HashMap<>();
        temp.put("AlarmSwitch",value);
        request.getParams().put("items", temp);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null, 1048662, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Writes only the AlarmFrequencyLevel property. Example: level 2 goes out as items
     * {"AlarmFrequencyLevel":2}, tagged 1048659.
     */
    public void setDeviceProperty(String iotId,int level,HttpResultCallBack callBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/set");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        Map<String,Object> temp = new HashMap<>();
        temp.put("AlarmFrequencyLevel",level);
        request.getParams().put("items", temp);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null, 1048659, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg,callBack);
    }

    /**
     * Unsigned license query by uid, tagged 65628. Returns true once the request is queued, and
     * false on a JSON error.
     */
    public boolean queryLicenseInfo(String userId, HttpResultCallBack httpResultCallBack){
        try {
            ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
            Bundle bundle=poolObject.getData();
            JSONObject need = new JSONObject();
            need.put("uid",userId);
            bundle.putString("httpRequest",need.toString());
            bundle.putString("uid",userId);
            Message msg= Message.obtain(null,65628,1,0,poolObject);
            Model.peekInstance().request(msg,httpResultCallBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requests the user's device list from the app server as 65662, with this object as callback.
     * The reply is reconciled against map, so map must be filled first; otherwise every listed
     * device would be asked for removal on the app server.
     */
    public boolean getOurDeviceMap(Map<String,DeviceInfoBean> map){
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<>();
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);

            need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());

            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            bundle.putString("httpRequest", need.toString());
            Message msg = Message.obtain(null, 65662, 1, 0, poolObject);
            Model.peekInstance().request(msg,DeviceListController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 查询设备云存储状态（按设备名和用户，签名 appKey/deviceName/userId）；分享来的设备用主人的 userId，
     * 主人未知时不查
     */
    public void queryHasCloud(DeviceInfoBean info){
        // For a device shared to this user, the owner's id replaces the user's, so the cloud
        // status requested is the owner's. formatShareRule sets that id before calling here.
        try {
            String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            if(info.getOwned() !=1){
                userId = info.getMasterUserId();
                if(TextUtils.isEmpty(userId))
                    return;
            }
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            ArrayList<String> list = new ArrayList<String>();
            // Signed over the cloud app key, device name and user id, in that order. Unlike the
            // app-server requests, the results go out as random and sign.
            list.add(StringConstantResource.CLOUD_KEY);
            list.add(info.getDeviceName());
            list.add(userId);
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil3.httParameterMd5(list);
            JSONObject need = new JSONObject();
            need.put("appKey", StringConstantResource.CLOUD_KEY);
            need.put("deviceName", info.getDeviceName());
            need.put("userId", userId);
            need.put("random", parameterVerifyBean.randomIndexString);
            need.put("sign", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest",need.toString());
            // The 1048688 branch uses this iotId in the bundle to find the device to update.
            bundle.putString("iotId",info.getDeviceId());
            Message msg=Message.obtain(null,1048688,1,0,poolObject);
            Model.peekInstance().request(msg,DeviceListController.this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否获取布撤防状态：WIFI、4G 摄像机
     */
    private static boolean isGetArmedState(DeviceInfoBean deviceInfoBean) {
        DevicePkTypeUtil.DevicePkType type = deviceInfoBean.getDeviceTypeForPK();
        return type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || type == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G;
    }

    /**
     * Reads the account-device binding for one iotId as 65556; only the caller's callback sees the
     * result.
     */
    public void queryDeviceInfoForIotid(String iotId,HttpResultCallBack httpResultCallBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/getByAccountAndDev");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg = Message.obtain(null, 65556, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, httpResultCallBack);
    }

    /**
     * Refreshes one device's properties through the 65568 branch; an empty iotId is ignored.
     */
    public void updataDevicePropertyForCard(String iotId){
        if (!TextUtils.isEmpty(iotId)){
            getDeviceProperty(iotId);
        }
    }

    /**
     * Replaces the property bean on the given object, whether or not that object is in map.
     */
    public void updataDeviceProperty(DevicePropertyBean propertyBean, DeviceInfoBean deviceInfoBean, String iotId) {
        deviceInfoBean.setDevicePropertyBean(propertyBean);
    }

    /**
     * Updates only a device present in map; this lookup takes no lock.
     */
    public void updataDeviceProperty(DevicePropertyBean propertyBean, String iotId) {
        DeviceInfoBean deviceInfoBean = map.get(iotId);
        if (null != deviceInfoBean) {
            updataDeviceProperty(propertyBean, deviceInfoBean, iotId);
        }
    }

    /**
     * Adds or replaces the device without recounting, notifying or fetching its properties.
     */
    public void addDeviceInfoBean4Group(DeviceInfoBean deviceInfoBean) {
        synchronized (intLock) {
            if(null != deviceInfoBean)
                map.put(deviceInfoBean.getDeviceId(), deviceInfoBean);
        }
    }

    /**
     * Adds or replaces the device, recounts and tells the list UI. It then asks WiFi and 4G
     * cameras for their arm state, and fetches properties only when the bean has none yet.
     */
    public void addDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        synchronized (intLock) {
            if(null != deviceInfoBean) {
                // The crash-report breadcrumb is wrapped in its own try, so missing user info
                // cannot stop the add.
                try {
                    CrashReportBuglyUtil.crashReport("addDeviceInfoBean=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfoBean.getDeviceId());
                }catch (Exception e){}
                map.put(deviceInfoBean.getDeviceId(), deviceInfoBean);
                setDeviceTypeNum(map, true);
                sendMessageDeviceListUpdata();
                // Only WiFi and 4G cameras, as decided by isGetArmedState, get the arm-state
                // request.
                if(isGetArmedState(deviceInfoBean))
                    getWifiDeviceArmedState(deviceInfoBean.getDeviceId());

                // A bean that already carries properties keeps them, and no property request is
                // sent.
                if(deviceInfoBean.getDevicePropertyBean() == null){
                    getDeviceProperty(deviceInfoBean.getDeviceId());
                }
            }
        }
    }

    /**
     * Registers one device with the app server as 65596. Reconciliation calls it for owned devices
     * that the server list lacks.
     */
    private void addDevice(DeviceInfoBean deviceInfoBean) {
        if (null != deviceInfoBean) {
            try {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                Bundle bundle = poolObject.getData();
                JSONObject need = new JSONObject();
                ArrayList<String> list = new ArrayList<>();
                JSONObject info = new JSONObject();
                info.put("iotId", deviceInfoBean.getDeviceId());
                info.put("deviceName", deviceInfoBean.getDeviceName());
                deviceInfoBean.getDeviceType();
                info.put("chNum", 1);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(info);
                list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
                list.add(UserInfoController.getInstance().getUserInfoBean().getToken());
                list.add(UserInfoController.getInstance().getUserInfoBean().getServerSite());
                // Unlike the public addDevice, the signature and userIdentity use the device's
                // identity id, not the user's.
                list.add(deviceInfoBean.getIdentityId());
                list.add(jsonArray.toString());
                ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);
                need.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
                need.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
                need.put("serverSite", UserInfoController.getInstance().getUserInfoBean().getServerSite());
                need.put("userIdentity", deviceInfoBean.getIdentityId());
                need.put("state", parameterVerify.randomIndexString);
                need.put("encode", parameterVerify.md5VerifyString);
                need.put("info", jsonArray);
                bundle.putString("httpRequest", need.toString());
                bundle.putString("iotId", deviceInfoBean.getDeviceId());
                Message msg = Message.obtain(null, 65596, 1, 0, poolObject);
                Model.peekInstance().request(msg, DeviceListController.this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the list update with arg1 0.
     */
    private void sendMessageDeviceListUpdata() {
        sendMessageDeviceListUpdata(0);
    }

    /**
     * Tells DeviceListNewFragment and AddDeviceEditNameFragment to refresh with message 69632. ARG
     * travels as arg1, and only the 65558 branch passes 1.
     */
    private void sendMessageDeviceListUpdata(int ARG) {
        List<String> modleList = LiveDataBusController.getInstance().
                creatChannelList("DeviceListNewFragment",
                        "AddDeviceEditNameFragment");
        LiveDataBusController.getInstance().sendBusMessage(modleList,
                Message.obtain(null, 69632,ARG,0));
    }

    /**
     * 设置设备的名称
     * @param iotID 设备的iod
     * @param name 设备的name
     * @return
     */

    public boolean editDeviceName(String iotID,String name, HttpResultCallBack httpResultCallBack){
        // Sets the nickname as 65545 with the caller's callback. The result is always true because
        // the request is only queued here.
        ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
        Bundle bundle=poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/setDeviceNickName");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotID);
        request.getParams().put("nickName", name);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message msg=Message.obtain(null,65545, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,httpResultCallBack);
        return true;
    }

    /**
     * Handles replies to requests sent with this object as callback. The bundle comes from the
     * ParcelablePoolObject in msg.obj, and each branch below reads arg1 0 as success.
     */
    @Override
    public void CallBack(Message msg) {
        Bundle bundle=((ParcelablePoolObject)msg.obj).getData();
        switch (msg.what){
            case 20605: {
                if (msg.arg1 == 0){
                    AliyunIoTResponse resp = (AliyunIoTResponse)bundle.getParcelable("success_msg");
                    String iotId = bundle.getString("iotId");
                    OfflineTimeBean offBean  =  JSON.parseObject(resp.getData(), OfflineTimeBean.class);

                    DeviceInfoBean deviceInfoBean =  map.get(iotId);
                    // The offline time is set only when the reply's status is not 1 and a time
                    // came back; a device gone from map in the meantime is skipped.
                    if(deviceInfoBean != null && offBean != null && offBean.getTime()!= null && offBean.getStatus() != 1)
                        deviceInfoBean.setOfflineTime(TimeUtils.millisecondToDateForDeviceOfflineTiem(offBean.getTime()));
                }
                break;
            }
            case 65546: {
                if(msg.arg1 == 0){//arg2为发起删除的请求，65596 表示添加过程中删除
                    try {
                        if(msg.arg2 == 65596 &&
                                !TextUtils.isEmpty((String) ((AliyunIoTRequest)
                                        bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId"))) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                        }
                        // The id is read back from the request in the bundle, so the removal
                        // targets exactly the unbound device. An empty id is only reported, not
                        // acted on.
                        String id = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                        if (!TextUtils.isEmpty(id)) {
                            // Removal goes through getInstance, which returns this same object.
                            DeviceListController.getInstance().removeDeviceInfoBean(id);
                        } else {
                            CrashReportBuglyUtil.crashReport("delete device iotid is empty");
                        }
                    }catch (Exception e){
                        CrashReportBuglyUtil.crashReport("delete device" + e.getMessage());
                    }
                } else {
                    CrashReportBuglyUtil.crashReport("delete device failed" + (String)bundle.get("error_msg"));
                }
                break;
            }
            case 65550: {
                if(msg.arg1 == 0){
                    // The check below drops replies for a gateway no longer in map, for example
                    // after clean().
                    DeviceInfoHasPageResultBean info = JSON.parseObject(((AliyunIoTResponse) bundle.
                            getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    String iotId = (String) ((AliyunIoTRequest) bundle.
                            getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    synchronized (intLock) {
                        if(map.get(iotId) != null){
                            ArrayList<DeviceInfoBean> list = (ArrayList)Utils.childDeviceInfoBeanSort(info.data);
                            List<DeviceInfoBean> oldList = mapChild.get(iotId);
                            // oldSize is taken before setDeviceChild replaces the list. Example:
                            // chanNum 16, no stored list, 8 children arrive; 8 > 0, and 16 > 8
                            // asks again. If the next reply also holds 8, then 8 > 8 is false and
                            // the queries stop.
                            int oldSize = null == oldList ? 0 : oldList.size();
                            childDeviceSetFatherChannelNo(iotId,list);
                            setDeviceChild(iotId, list);
                            // If the gateway reports more channels than children came back, this
                            // queries again. A later answer runs the same check only when it
                            // brought more children than were stored before.
                            if (null != list && list.size() > oldSize)
                                checkChildDeviceCount(iotId);
                        }
                    }
                }else{
                    // 失败时最多重试3次
                    int failCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = (AliyunIoTRequest)bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
                    Bundle bundle1=poolObject.getData();
                    // Example: a first failure with count 0 resends with 1, then 2, then 3. A
                    // failure at 3 shows error_msg as a toast, so four attempts are made in all.
                    if(failCount < 3){
                        bundle1.putInt("ailyun_request_failcount",failCount + 1);
                        bundle1.putParcelable("AliyunIoTRequest",request);
                        Message msg1=Message.obtain(null,65550, 1,0,poolObject);
                        Model.peekInstance().requestAliyun(msg1,this);
                    }else {
                        Object object = bundle.get("error_msg");
                        if(object instanceof String){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)object);
                        }else if(object instanceof AliyunIoTResponse){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) object).getLocalizedMsg());
                        }
                    }

                }
                break;
            }
            case 65558: {
                if (msg.arg1 == 0) {
                    setShareRuleState(ShareRuleState.OBTAIN_COMPLETE);
                    HttpResultShareRuleListBean listBean = (HttpResultShareRuleListBean) bundle.get("success_msg");
                    // Groups the rows by main device and then by share user, keeping one rule per
                    // user with every child iotId added to it. Example: rows (A,u,c1), (A,u,c2),
                    // (A,v,c3) give A → {u: rule with c1 and c2, v: rule with c3}, and the second
                    // row's own rule object for u is dropped.
                    Map<String, Map<String, ShareRuleHasPowerBean>> ruleMap = new HashMap<>();
                    for (HttpResultShareRuleBean ruleBean : listBean.list) {
                        Map<String, ShareRuleHasPowerBean> userRuleMap = new HashMap<>();
                        ruleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        ruleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();
                        if (ruleBean.getShareRuleHasPowerBean().sharelist != null) {
                            Collections.sort(ruleBean.getShareRuleHasPowerBean().sharelist);
                        }
                        addUidIdentity(ruleBean.getShareId(), ruleBean.getShareIdentity());
                        // First row for a main device: its user map starts with this row's rule
                        // and child.
                        if (ruleMap.get(ruleBean.getMainId()) == null) {
                            userRuleMap.put(ruleBean.getShareId(), ruleBean.getShareRuleHasPowerBean());
                            ruleBean.getShareRuleHasPowerBean().addChildIotid(ruleBean.getIotId());
                            ruleMap.put(ruleBean.getMainId(), userRuleMap);
                            continue;
                        }
                        // Later rows for the same main device either extend an existing user's
                        // rule or add a new user.
                        Map<String, ShareRuleHasPowerBean> existUserRuleMap = ruleMap.get(ruleBean.getMainId());
                        ShareRuleHasPowerBean existRule = existUserRuleMap.get(ruleBean.getShareId());
                        if (existRule != null) {
                            existRule.addChildIotid(ruleBean.getIotId());
                            continue;
                        }
                        // A further user on an already-seen main device is stored with its own
                        // rule, which records that rule's child iotId.
                        ruleBean.getShareRuleHasPowerBean().addChildIotid(ruleBean.getIotId());
                        existUserRuleMap.put(ruleBean.getShareId(), ruleBean.getShareRuleHasPowerBean());
                    }
                    // addDeviceRule replaces the rule map only for main devices in the reply and
                    // asks for each one's shared users. Devices missing from the reply keep their
                    // old rules.
                    DeviceListController.getInstance().addDeviceRule(ruleMap);
                } else {
                    setShareRuleState(ShareRuleState.GET_FAIL);
                    // On 1016, the request text kept in the bundle is parsed back to learn which
                    // main ids were asked about. Ones shared to this user are removed locally and
                    // unbound, and an owned one puts the state back to OBTAIN_COMPLETE.
                    if (bundle.getInt("error_code") == 1016) {
                        String httpRequest = bundle.getString("httpRequest");
                        try {
                            // Each element of the request's info array carries a mainId; ids not
                            // in map are skipped.
                            JSONArray jsonArray = new JSONObject(httpRequest).getJSONArray("info");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String mainId = jsonArray.getJSONObject(i).getString("mainId");
                                DeviceInfoBean deviceInfoBean = map.get(mainId);
                                // getOwned() 0 is a device shared to this user. It is dropped from
                                // map without its own list update, since one is sent after this
                                // branch, and then unbound from the account.
                                if (deviceInfoBean != null && deviceInfoBean.getOwned() == 0) {
                                    removeDeviceInfoBeanNoSendMessage(mainId);
                                    deletDevice(mainId, this);
                                }
                                if (deviceInfoBean != null && deviceInfoBean.getOwned() == 1) {
                                    setShareRuleState(ShareRuleState.OBTAIN_COMPLETE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other failure drops the whole device map and the share rules and
                        // shows the network error.
                        cleanDeviceMap();
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.network_error));
                    }
                }
                // Sent after success and failure alike, with arg1 1; it is the only list update
                // that carries 1.
                sendMessageDeviceListUpdata(1);
                break;
            }
            case 65568: {
                if(msg.arg1 == 0){
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse)bundle.getParcelable("success_msg");
                    String ikId = (String) ((AliyunIoTRequest) bundle.
                            getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    String data = aliyunIoTResponse.getData();
                    if(!TextUtils.isEmpty(data)){
                        // An empty data string skips the update but still sends 20562 below, as
                        // does a device no longer in map.
                        AliyunDevicePropertyBean bean = new Gson().fromJson(data,AliyunDevicePropertyBean.class);
                        DevicePropertyBean propertyBean = new DevicePropertyBean();
                        propertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(bean);
                        // Under the lock, the new properties are stored, then the child count is
                        // checked against the fresh chanNum, and the cloud status is queried.
                        synchronized (intLock){
                            DeviceInfoBean deviceInfoBean = map.get(ikId);
                            if(null != deviceInfoBean) {
                                updataDeviceProperty(propertyBean, deviceInfoBean, ikId);
                                checkChildDeviceCount(ikId);
                                queryHasCloud(deviceInfoBean);
                            }
                        }
                    }
                    // 20562 names the refreshed device by its iotId in obj.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                            Message.obtain(null, 20562,ikId));

                } else {
                    int failCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = (AliyunIoTRequest)bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
                    Bundle bundle1=poolObject.getData();
                    // Resends up to three times like the 65550 branch, but a final failure sends
                    // no toast and no 20562.
                    if(failCount < 3){
                        bundle1.putInt("ailyun_request_failcount",failCount + 1);
                        bundle1.putParcelable("AliyunIoTRequest",request);
                        Message msg1=Message.obtain(null,65568, 1,0,poolObject);
                        Model.peekInstance().requestAliyun(msg1,this);
                    }
                }
                break;
            }
            case 65597: {
                if (msg.arg1 == 0) {
                    // The app-server removal succeeded, so the Aliyun unbind follows with
                    // sourceWhat 0; its 65546 reply removes the device from map.
                    deletDevice(bundle.getString("iotId"), this);
                }
                break;
            }
            case 65600: {
                Integer result;
                if (msg.arg1 == 0) {
                    HttpResultShareUserListBean shareUserList = (HttpResultShareUserListBean) bundle.getParcelable("success_msg");
                    String iotId = bundle.getString("iotId");
                    // mapShared is replaced only when a body came back, but the result is 0
                    // whenever arg1 is 0, so an empty reply still reports success to
                    // ShareNewFragment.
                    if (shareUserList != null && shareUserList.getBody() != null) {
                        ArrayList<UserInfoBean> list = new ArrayList<>();
                        for (HttpResultShareUserListBean.BodyBean body : shareUserList.getBody()) {
                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean.shareInfoToUserInfoBean(body);
                            list.add(userInfoBean);
                        }
                        mapShared.put(iotId, list);
                    }
                    result = 0;
                } else {
                    result = 1;
                }
                // ShareNewFragment learns the outcome from obj: 0 for success, 1 for failure.
                LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment",
                        Message.obtain(null, 65601, result));
                break;
            }
            case 65661: {
                if (msg.arg1 == 0) {
                    DeviceInfoBean childBean = (DeviceInfoBean) bundle.getParcelable("AliyunDeviceBean");
                    String fatherIotId = bundle.getString("fatherDeviceid");
                    synchronized (intLock) {
                        // Only the first child with the same deviceName is marked, and a gateway
                        // removed in the meantime is skipped.
                        if (map.get(fatherIotId) != null) {
                            List<DeviceInfoBean> list = mapChild.get(fatherIotId);
                            if (list != null) {
                                for (DeviceInfoBean child : list) {
                                    // Matching is by deviceName against the bean carried in the
                                    // bundle.
                                    if (child.getDeviceName().equals(childBean.getDeviceName())) {
                                        child.setChildBound(1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 65662: {
                if (msg.arg1 == 0) {
                    // Reconciliation runs before getDevicesOfflineTime, so offline times are
                    // requested only for devices left in the reconciled map.
                    setDeviceListRequestFail(false);
                    checkDeviceValidityFormOurAndAliyun(bundle.getParcelableArrayList("success_msg"));
                    getDevicesOfflineTime();
                } else {
                    synchronized (intLock) {
                        // 1018 表示用户没有设备
                        if (bundle.getInt("error_code") != 1018) {
                            // A failure other than 1018 empties map and mapChild, so the list
                            // shows nothing instead of stale devices. isDeviceListRequestFail then
                            // reads true until a later 65662 reply other than such a failure.
                            setDeviceListRequestFail(true);
                            map.clear();
                            mapChild.clear();
                            notifyUpdataDeviceList();
                            ToastUtils.getToastUtils().
                                    showToast(AApplication.getInstance(), MyApplication.getResourcesContext().
                                            getResources().getString(R.string.failed_get_device_list));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                    Message.obtain(null, 20606));
                        } else {

                            // An empty server list makes reconciliation register every owned
                            // device in map with the server, and unbind and drop every other one.
                            setDeviceListRequestFail(false);
                            checkDeviceValidityFormOurAndAliyun(new ArrayList<>());
                        }
                    }
                }
                break;
            }
            case 65665: {
                // Only failures matter for 65665. They resend with the count plus one while the
                // count is below 3, and a final failure is silent.
                if (msg.arg1 != 0) {
                    int failCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = (AliyunIoTRequest)bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
                    Bundle bundle1=poolObject.getData();
                    if(failCount < 3){
                        bundle1.putInt("ailyun_request_failcount",failCount + 1);
                        bundle1.putParcelable("AliyunIoTRequest",request);
                        Message msg1=Message.obtain(null,65665, 1,0,poolObject);
                        Model.peekInstance().requestAliyun(msg1,this);
                    }
                }
                break;
            }
            case 1048688: {
                // Read before the success test so that both branches can find the device.
                String iotId1 = bundle.getString("iotId");
                if(msg.arg1 == 0){
                    HttpResultQueryCloud cn = (HttpResultQueryCloud) bundle.get("success_msg");
                    // The cloud fields change only when the reply's own ResultCode is 0 and a body
                    // is present.
                    if(null != cn && cn.getResultCode() == 0 && cn.getBody() != null) {
                        synchronized (intLock) {
                            if (map.get(iotId1) != null) {
                                map.get(iotId1).setDevicecloud(cn.getBody().getUsed());
                                map.get(iotId1).setDevicepaytype(cn.getBody().getPayType());
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                        Message.obtain(null, 20562, iotId1));
                            }
                        }
                    }
                }else{
                    Object code = bundle.get("error_code");
                    // On failure, only code 1000616 refreshes the item, and its cloud fields stay
                    // unchanged.
                    if(code != null && (Integer)code == 1000616){
                        synchronized (intLock) {
                            if (map.get(iotId1) != null) {
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                        Message.obtain(null, 20562, iotId1));
                            }
                        }
                    }
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the time-window bind path for every device, so no caller's null check ever skips its
     * request.
     */
    private String getPathByDevice(AliyunDeviceBean bean){
        bean.netType.toUpperCase();
        return "/awss/time/window/user/bind";
    }


    /**
     * Public entry point for the list update with arg1 0.
     */
    public void notifyUpdataDeviceList(){
        sendMessageDeviceListUpdata();
    }

    /**
     * True after a failed 65662 reply other than 1018; false after a success, after 1018, or after
     * clean().
     */
    public boolean isDeviceListRequestFail() {
        return deviceListRequestFail;
    }

    public void setDeviceListRequestFail(boolean deviceListRequestFail) {
        this.deviceListRequestFail = deviceListRequestFail;
    }
    /**
     * 设置网关的子设备列表
     * @param iotId
     * @param arrayList
     */
    public void setDeviceChild(String iotId, ArrayList<DeviceInfoBean> arrayList) {
        synchronized (intLock) {
            // A gateway not in map gets no list. After storing, the still-unbound children of an
            // owned gateway are bound.
            if(null != map.get(iotId)) {
                mapChild.put(iotId, arrayList);
                checkbindChildDevice(iotId, arrayList);
            }
        }
    }

    /**
     * Stores the list without the child binding that setDeviceChild does.
     */
    public void setDeviceChild4Group(String iotId, ArrayList<DeviceInfoBean> arrayList) {
        synchronized (intLock) {
            if(null != map.get(iotId))
                mapChild.put(iotId, arrayList);
        }
    }

    /**
     * True only when a top-level device matches both the device name and the product key. Children
     * in mapChild are not searched, and an empty name or key gives false.
     */
    public boolean checkDeviceIsExist(String deviceName, String productKey) {
        synchronized (intLock) {
            if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(productKey)) {
                return false;
            }
            // Linear scan over every entry, so the cost grows with the device count.
            for (Map.Entry<String, DeviceInfoBean> v : map.entrySet()) {
                if (deviceName.equals(v.getValue().getDeviceName()) && productKey.equals(v.getValue().getProductKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 以服务器列表校验阿里云设备列表
     * @param list
     */
    public void checkDeviceValidityFormOurAndAliyun(List<OurDeviceInfoBean> list) {
        // First pass over the server list builds ourMap for the second pass. Each server entry is
        // either removed on the server side, when map lacks it, or has its share rules loaded.
        synchronized (intLock) {
            Map<String, OurDeviceInfoBean> ourMap = new HashMap<>();
            for (OurDeviceInfoBean ourDeviceInfoBean : list) {
                ourMap.put(ourDeviceInfoBean.getIotId(), ourDeviceInfoBean);
                // A server entry that map lacks is removed on the server side only. One shared to
                // this user is removed by leaving the share; any other is removed without touching
                // its Aliyun binding.
                if (map.get(ourDeviceInfoBean.getIotId()) == null) {
                    if (ourDeviceInfoBean.getOwned() == 0) {
                        deleteSharedDevice(ourDeviceInfoBean.getIotId(), this);
                        continue;
                    }
                    // false turns off the toast flag for these background removals.
                    deletDeviceToOurServiceNoDeletAliyun(ourDeviceInfoBean.getIotId(), false, this);
                    continue;
                }
                // Only devices present on both sides get share rules.
                formatShareRule(ourDeviceInfoBean);
            }
            // Second pass over map: devices the server does not list are kept and registered with
            // it when owned, and unbound and removed otherwise.
            Iterator<Map.Entry<String, DeviceInfoBean>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DeviceInfoBean> entry = iterator.next();
                if (ourMap.get(entry.getKey()) == null) {
                    // Owned devices stay in map and are registered again; only other devices are
                    // dropped.
                    if (entry.getValue().getOwned() == 1) {
                        addDevice(entry.getValue());
                        continue;
                    }
                    deletDevice(entry.getKey(), this);
                    // iterator.remove must come first, because removing through map during
                    // iteration would throw ConcurrentModificationException. The call after it
                    // then finds no map entry and only clears mapShareRule and mapChild.
                    iterator.remove();
                    removeDeviceInfoBeanNoSendMessage(entry.getKey());
                }
            }
            // initDeviceMap then recounts and requests properties, children and arm state for the
            // devices left, before one list update.
            initDeviceMap();
            sendMessageDeviceListUpdata();
        }
    }

    /**
     * Asks a WiFi or 4G camera for its alarm config through the TransControlv2 service, with an
     * empty data object, type 0 and opt 1. The reply is tagged 1048711 with this object as
     * callback.
     */
    private void getWifiDeviceArmedState(String iotId){
        TransControlV2Bean bean = new TransControlV2Bean();
        TransControlV2DataBean data =new TransControlV2DataBean();
        data.setData(new JsonObject());
        data.setType(0);
        data.setDev(1);
        data.setCh(1);
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setPayloadType(0);
        Gson gson = new Gson();
        String dataString = gson.toJson(data);
        // payloadLen is the length of the serialized data string that the payload field carries.
        bean.setPayloadLen(dataString.length());
        bean.setPayload(dataString);
        bean.setTransUrl("frmIotAlarmCfg");
        String requestString = gson.toJson(bean);
        try {
            JSONObject jsonObject = new JSONObject(requestString);
            aliyunService(1048711,iotId,"TransControlv2",jsonObject,this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the push interval for event type 1 as 65659.
     */
    public void getPushTime(String iotId, HttpResultCallBack httpResultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/vision/customer/bizevent/config/get");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("eventType", 1);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null,65659, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,httpResultCallBack);
    }

    /**
     * Writes the push interval for event type 1 to value as 65660.
     */
    public void setPushTime(String iotId, int value, HttpResultCallBack httpResultCallBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/vision/customer/bizevent/config/set");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("eventType", 1);
        request.getParams().put("eventInterval", value);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null,65660, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,httpResultCallBack);
    }

    /**
     * Sends the frmDeviceRestore command with type 1 and opt 2, tagged 20772. Returns true when
     * the service call was handed to the SDK, not when the device accepted it; a JSON error gives
     * false.
     */
    public boolean setFullRecoveryIpc(String iotId, JsonObject info,HttpResultCallBack httpResultCallBack){
        boolean is = false;
        TransControlV2Bean bean = new TransControlV2Bean();
        TransControlV2DataBean data =new TransControlV2DataBean();
        data.setData(info);
        data.setType(1);
        data.setDev(1);
        data.setCh(1);
        bean.setTransType(1);
        bean.setOpt(2);
        bean.setPayloadType(0);
        Gson gson = new Gson();
        String dataString = gson.toJson(data);
        // payloadLen is the byte count of the data string in the platform charset.
        bean.setPayloadLen(dataString.getBytes().length);
        bean.setPayload(dataString);
        bean.setTransUrl("frmDeviceRestore");
        String requestString = gson.toJson(bean);
        try {
            is = aliyunService(20772,iotId,"TransControlv2",new JSONObject(requestString),httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Builds the same restore payload as setFullRecoveryIpc; only the what code 20771 and the
     * caller's info differ.
     */
    public boolean setSimpleRecoveryIpc(String iotId, JsonObject info,HttpResultCallBack httpResultCallBack){
        boolean is = false;
        TransControlV2Bean bean = new TransControlV2Bean();
        TransControlV2DataBean data =new TransControlV2DataBean();
        data.setData(info);
        data.setType(1);
        data.setDev(1);
        data.setCh(1);
        bean.setTransType(1);
        bean.setOpt(2);
        bean.setPayloadType(0);
        Gson gson = new Gson();
        String dataString = gson.toJson(data);
        bean.setPayloadLen(dataString.getBytes().length);
        bean.setPayload(dataString);
        bean.setTransUrl("frmDeviceRestore");
        String vString = gson.toJson(bean);
        try {
            is = aliyunService(20771,iotId,"TransControlv2",new JSONObject(vString),httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Writes the alarm config with type 1 and the caller's info, tagged 1048712.
     */
    public boolean setWifiDeviceArmedState(DeviceInfoBean item, JsonObject info,HttpResultCallBack httpResultCallBack){
            TransControlV2Bean bean = new TransControlV2Bean();
            TransControlV2DataBean data =new TransControlV2DataBean();
            data.setData(info);
            data.setType(1);
            data.setDev(1);
            data.setCh(1);
            bean.setTransType(1);
            bean.setOpt(1);
            bean.setPayloadType(0);
            Gson gson = new Gson();
            String payload = gson.toJson(data);
            bean.setPayloadLen(payload.length());
            bean.setPayload(payload);
            bean.setTransUrl("frmIotAlarmCfg");

            String requestString = gson.toJson(bean);

            try {
                JSONObject jsonObject = new JSONObject(requestString);
                aliyunService(1048712,item.getDeviceId(),"TransControlv2",jsonObject,httpResultCallBack);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        // Returns true even when building the JSON fails and nothing is sent.
        return true;
    }

    /**
     * Wraps frmDeviceReboot for channel ch inside a frmTranIPCCmd transfer, tagged 20773. Returns
     * whether the service call was handed off.
     */
    public boolean setResetChannel(String iotId, int ch,JsonObject info,HttpResultCallBack httpResultCallBack){
        boolean is = false;
        TransControlV2NVRDataBean bean = new TransControlV2NVRDataBean();

        bean.setCh(ch);
        // The reboot command and the channel go inside the NVR data bean, which becomes the whole
        // payload of the transfer.
        bean.setCommand("frmDeviceReboot");
        bean.setType(1);
        bean.setData(info);
        TransControlV2Bean controlV2Bean = new TransControlV2Bean();

        controlV2Bean.setTransType(1);
        controlV2Bean.setOpt(2);
        controlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String payload = gson.toJson(bean);
        controlV2Bean.setPayloadLen(payload.getBytes().length);
        controlV2Bean.setPayload(payload);

        controlV2Bean.setTransUrl("frmTranIPCCmd");

        String requestString = gson.toJson(controlV2Bean);
        try {
            is = aliyunService(20773, iotId, "TransControlv2", new JSONObject(requestString), httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
            return is;
    }

    /**
     * NVR channel restore through frmTranIPCCmd, tagged 20771 like the IPC simple restore, so one
     * callback can handle both. setFullRecoveryNvr differs only in using 20772.
     */
    public boolean setSimpleRecoveryNvr(String iotId, int ch, JsonObject info, HttpResultCallBack httpResultCallBack) {
        boolean is = false;

        TransControlV2NVRDataBean bean = new TransControlV2NVRDataBean();
        bean.setCh(ch);
        bean.setCommand("frmDeviceRestore");
        bean.setType(1);
        bean.setData(info);

        TransControlV2Bean controlV2Bean = new TransControlV2Bean();
        controlV2Bean.setTransType(1);
        controlV2Bean.setOpt(2);
        controlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String payload = gson.toJson(bean);
        controlV2Bean.setPayloadLen(payload.getBytes().length);
        controlV2Bean.setPayload(payload);

        controlV2Bean.setTransUrl("frmTranIPCCmd");
        String requestString = gson.toJson(controlV2Bean);
        try {
            is = aliyunService(20771, iotId, "TransControlv2", new JSONObject(requestString), httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Same payload as setSimpleRecoveryNvr, tagged 20772 like setFullRecoveryIpc.
     */
    public boolean setFullRecoveryNvr(String iotId,int ch, JsonObject info, HttpResultCallBack httpResultCallBack) {
        boolean is = false;

        TransControlV2NVRDataBean bean = new TransControlV2NVRDataBean();
        bean.setCh(ch);
        bean.setCommand("frmDeviceRestore");
        bean.setType(1);
        bean.setData(info);

        TransControlV2Bean controlV2Bean = new TransControlV2Bean();
        controlV2Bean.setTransType(1);
        controlV2Bean.setOpt(2);
        controlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String payload = gson.toJson(bean);
        controlV2Bean.setPayloadLen(payload.getBytes().length);
        controlV2Bean.setPayload(payload);

        controlV2Bean.setTransUrl("frmTranIPCCmd");
        String requestString = gson.toJson(controlV2Bean);
        try {
            is = aliyunService(20772, iotId, "TransControlv2", new JSONObject(requestString), httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is;
    }


    //测试查询历史音视频
    public void testQueryRecord(String iotId, HttpResultCallBack httpResultCallBack) {
        // Queries records from the fixed beginTime to the current time, which is divided down to
        // seconds; tagged 65565 like queryRecordList.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/vision/customer/record/query");
        request.setAPIVersion("2.1.3");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("beginTime", 1500000000);
        request.getParams().put("endTime", System.currentTimeMillis()/1000);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message msg=Message.obtain(null,65565, 1,0,poolObject);
        Model.peekInstance().requestAliyun(msg,httpResultCallBack);
    }

    /**
     * 查询一段时间的录像文件（设备服务 QueryRecordTimeList），结果 65565：arg2 为开始时间，
     * 成功时 obj 为 AliyunServiceResultBean（data 为 AliyunRecordFileList），失败时为 AliyunIoTResponse；
     * 设备离线时原样转发 6205
     */
    public void queryRecordList(final String iotId, final int beginTime, int endTime, final HttpResultCallBack callBack) {
        // QuerySize and Type are fixed. The wrapping callback below turns the raw service reply
        // into the result message.
        try {
            JSONObject serviceRequest = new JSONObject();
            serviceRequest.put("BeginTime", beginTime);
            serviceRequest.put("EndTime", endTime);
            serviceRequest.put("QuerySize", 128);
            serviceRequest.put("Type", 99);
            aliyunService(65565, iotId, "QueryRecordTimeList", serviceRequest, new HttpResultCallBack() {
                @Override
                public void CallBack(Message msg) {
                    // Any other what, such as the 6205 offline message, goes to the caller
                    // untouched, together with its pooled object.
                    if (msg.what != 65565) {
                        callBack.CallBack(msg);
                        return;
                    }
                    Bundle data = ((ParcelablePoolObject) msg.obj).getData();
                    Object result;
                    if (msg.arg1 == 0) {
                        // The file list is stamped with the iotId, as is the result bean.
                        AliyunRecordFileList fileList = data.getParcelable("success_msg");
                        if (fileList != null) {
                            fileList.setIotid(iotId);
                        }
                        AliyunServiceResultBean resultBean = new AliyunServiceResultBean();
                        resultBean.setIotId(iotId);
                        resultBean.setData(fileList);
                        result = resultBean;
                    } else {
                        result = data.get("error_msg");
                    }
                    // The pooled object is freed before forwarding, so everything the caller gets
                    // is in the new message's obj and no bundle comes with it.
                    Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
                    // beginTime travels as arg2, so a caller with several queries in flight can
                    // match each reply to its request.
                    callBack.CallBack(Message.obtain(null, 65565, msg.arg1, beginTime, result));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the in-memory counts with the database's map for the current user, or empties them
     * when the query returns null.
     */
    public void queryDeviceClickCount(){
        Map<String, Integer> map = DB.getInstance().queryDeviceClickCount(UserInfoController.
                getInstance().getUserInfoBean().getUserId());
        if(null != map)
            mDeviceClickNum = map;
        else
            mDeviceClickNum.clear();
    }

    /**
     * Example: a device never opened is stored as 1, and one at 4 becomes 5. The database is
     * written before memory, then DeviceListNewFragment gets 65569.
     */
    public void addClickCount(String devicePrimary){
        Integer num = mDeviceClickNum.get(devicePrimary);
        int deviceNum = 1;
        if(null == num){
            deviceNum = 1;
        }else{
            deviceNum = num + 1;
        }
        DB.getInstance().insterOrUpdataDeviceClickCount(devicePrimary,deviceNum);
        mDeviceClickNum.put(devicePrimary,deviceNum);
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                Message.obtain(null,65569));
    }
    /**
     * -1 means no count is stored, which is distinct from any stored count.
     */
    public int getDeviceClickCount(String deviceNum){
        Integer num = mDeviceClickNum.get(deviceNum);
        if(null == num){
            return -1;
        }else{
            return num;
        }
    }
    /**
     * Asks for the children again only when a non-empty stored list is shorter than the gateway's
     * chanNum; a missing property bean or an empty list asks nothing. Example: chanNum 8 with 5
     * children sends a new 65550 query, while chanNum 5 with 5 does not.
     */
    public void checkChildDeviceCount(String fatherIotId){
        synchronized (intLock) {
            DeviceInfoBean fatherDeviceInfoBean = map.get(fatherIotId);
            List<DeviceInfoBean> childList = mapChild.get(fatherIotId);
            if (null != fatherDeviceInfoBean && fatherDeviceInfoBean.getDevicePropertyBean() != null
                    && null != childList && childList.size() > 0 &&
                    fatherDeviceInfoBean.getDevicePropertyBean().getChanNum() > childList.size()) {
                getChildDevice(fatherIotId, this);
            }
        }
    }
    /**
     * Sets each child's gateway id and takes its channel number from its device name through
     * Utils.childDeviceInfoBeanNameInt.
     */
    public void childDeviceSetFatherChannelNo(String fatherDeviceId,ArrayList<DeviceInfoBean> arrayList){
        if(null!=arrayList){
            for(DeviceInfoBean deviceInfoBean : arrayList){
                deviceInfoBean.setFatherDeviceId(fatherDeviceId);
                deviceInfoBean.setChannelNo(Utils.childDeviceInfoBeanNameInt(deviceInfoBean.getDeviceName()));
            }
        }
    }

    /**
     * Asks for the offline time of every device whose status is not 1; map is read here without
     * intLock.
     */
    private void getDevicesOfflineTime(){
        if(null != map){
            for (Map.Entry<String,DeviceInfoBean> v : map.entrySet()) {
                // Status 1 is taken as online. Every other value, including the 3 set on offline
                // service replies, gets a time query.
                if(v.getValue().getStatus() != 1){
                    getDeviceOfflineTime(v.getValue().getDeviceId());
                }
            }
        }
    }
    /**
     * The 20605 reply formats the returned time into the device's offline time.
     */
    private void getDeviceOfflineTime(String iotId){
        if (TextUtils.isEmpty(iotId)){
            return;
        }else{
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath("/thing/status/get");
            request.setAPIVersion("1.0.4");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("iotId", iotId);
            bundle.putParcelable("AliyunIoTRequest", request);
            bundle.putString("iotId", iotId);//用于设置更新时间
                Message msg=Message.obtain(null,20605, 1,0,poolObject);
                Model.peekInstance().requestAliyun(msg,this);
        }
    }

    /**
     * 处理设备状态变化消息
     */
    private void registerDownstreamListener(){
        MobileChannel.getInstance().registerDownstreamListener(true, new IMobileDownstreamListener() {
            @Override
            public boolean shouldHandle(String topic) {
                // Every topic is accepted here and filtered in onCommand, which handles only
                // /thing/status.
                return true;
            }

            @Override
            public void onCommand(String topic, String data) {
                if ("/thing/status".equals(topic)) {
                    try {
                        DeviceStatusBean bean = new Gson().fromJson(data, DeviceStatusBean.class);
                        if (null != bean) {
                            synchronized (intLock) {

                                DeviceInfoBean deviceInfoBean = map.get(bean.getIotId());
                                // For a gateway child, only the timestamp is recorded; its status
                                // does not change and no list update is sent. The outer loop stops
                                // after the first gateway that held a newer push.
                                if(deviceInfoBean == null){//NVR子设备变化
                                    for (Map.Entry<String, List<DeviceInfoBean>> stringListEntry : mapChild.entrySet()) {
                                        List<DeviceInfoBean> list = stringListEntry.getValue();
                                        boolean updated = false;
                                        for(int i = 0;i < list.size(); i ++){
                                            if(list.get(i).getDeviceId().equals(bean.getIotId())){
                                                Long time = onOffLineMap.get(bean.getIotId());
                                                // Example: with 100 stored, a push at 90 or 100 is
                                                // ignored, and a push at 120 is stored and applied.
                                                if(time == null) {
                                                    onOffLineMap.put(bean.getIotId(), bean.getStatus().getTime() );
                                                    updated = true;
                                                }else if(time < bean.getStatus().getTime()){
                                                    onOffLineMap.put(bean.getIotId(), bean.getStatus().getTime());
                                                    updated = true;
                                                }
                                            }
                                        }
                                        if(updated)
                                            break;
                                    }

                                }else {
                                    boolean update = false;
                                    Long time = onOffLineMap.get(bean.getIotId());
                                    if (time == null) {
                                        onOffLineMap.put(bean.getIotId(), bean.getStatus().getTime());
                                        update = true;
                                    } else if (time < bean.getStatus().getTime()) {
                                        onOffLineMap.put(bean.getIotId(), bean.getStatus().getTime());
                                        update = true;
                                    }
                                    if (update) {
                                        int oldStatus = deviceInfoBean.getStatus();
                                        deviceInfoBean.setStatus(bean.getStatus().getValue());
                                        // Any status other than 1 also fetches the offline time.
                                        if(bean.getStatus().getValue() != 1){
                                            getDeviceOfflineTime(deviceInfoBean.getDeviceId());
                                        }
                                        // The list is refreshed only when the value actually
                                        // changed, not for a newer push carrying the same status.
                                        if(oldStatus != bean.getStatus().getValue()){
                                            sendMessageDeviceListUpdata();
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                    }
                }
            }
        });
        MobileChannel.getInstance().registerConnectListener(true, new IMobileConnectListener() {
            @Override
            public void onConnectStateChange(MobileConnectState mobileConnectState) {
            }
        });
    }

    /**
     * Sets the counts to zero before the non-resetting recount, then requests properties for
     * devices lacking them and the children of every type-0 device.
     */
    private void initDeviceMap(){
        mIpcNum = 0;
        mNvrNum = 0;
        // The one-argument form adds without resetting, which is why the counts are set to zero on
        // the two lines above.
        setDeviceTypeNum(map);
        updataDevicePropertyMap();
        queryChildDevice(map);
        queryDeviceCloud(map);
    }
    /**
     * Arm state is requested only along with a missing property, so a device that already has
     * properties is not asked again.
     */
    private void updataDevicePropertyMap() {
        synchronized (intLock) {
            for (Map.Entry<String, DeviceInfoBean> entry : map.entrySet()) {
                DeviceInfoBean deviceInfoBean = entry.getValue();
                if (deviceInfoBean.getDevicePropertyBean() == null) {
                    getDeviceProperty(deviceInfoBean.getDeviceId());
                    if(isGetArmedState(deviceInfoBean)){
                        getWifiDeviceArmedState(deviceInfoBean.getDeviceId());
                    }
                }
            }
        }
    }
    /**
     * Children are requested for type-0 devices, the ones setDeviceTypeNum counts as NVRs, each
     * through the 65550 branch.
     */
    private void queryChildDevice(Map<String,DeviceInfoBean> map){
        synchronized (intLock) {
            for (Map.Entry<String, DeviceInfoBean> v : map.entrySet()) {
                DeviceInfoBean deviceItem = v.getValue();
                if (deviceItem.getDeviceType() == 0) {
                    getChildDevice(deviceItem, this);
                }
            }
        }
    }

    private void queryDeviceCloud(Map<String,DeviceInfoBean> map){
    }

    /**
     *
     * 设备分享相关
     *
     */

    public void addDeviceRule(Map<String,Map<String,ShareRuleHasPowerBean>> map){
        for(Map.Entry<String,Map<String,ShareRuleHasPowerBean>> v : map.entrySet()){
            mapShareRule.put(v.getKey(),v.getValue());
            getsharedUserInfoForDevice(v.getValue(),v.getKey());
        }
    }

    /**
     * putAll replaces each device's rule map the same way addDeviceRule does, then asks for the
     * users of every device given.
     */
    public void setDeviceRule(Map<String,Map<String,ShareRuleHasPowerBean>> map){
        mapShareRule.putAll(map);
        getsharedUserInfo(map);
    }

    private void getsharedUserInfo(Map<String, Map<String, ShareRuleHasPowerBean>> map) {
        for (Map.Entry<String, Map<String, ShareRuleHasPowerBean>> v : map.entrySet()) {
            getsharedUserInfoForDevice(v.getValue(), v.getKey());
        }
    }

    /**
     * The user ids are the keys of the rule map. An empty rule map ends in the 65601 failure
     * message without a request.
     */
    private void getsharedUserInfoForDevice(Map<String, ShareRuleHasPowerBean> map, String iotId) {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, ShareRuleHasPowerBean> value : map.entrySet()) {
            jsonArray.put(value.getKey());
        }
        getSharedUserInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                UserInfoController.getInstance().getUserInfoBean().getToken(), iotId, jsonArray, this);
    }

    public void getSharedUserInfo(String userId,String token,String iotId,JSONArray userArray,HttpResultCallBack httpResultCallBack){
        try {
            // With no users, the share screen gets 65601 with result 1 at once, the same value a
            // failed 65600 reply sends.
            if(userArray.length() <= 0){
                LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment"
                        ,Message.obtain(null,65601,Integer.valueOf(1)));
                return;
            }
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();

            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<String>();
            list.add(userId);
            list.add(token);
            list.add(userArray.toString());
            // Signed over userId, token and the user array text, the same values sent as userId,
            // token and info.
            ParameterVerifyBean parameterVerify=EncryptionUtil3.httParameterMd5(list);
            need.put("userId", userId);
            need.put("token", token);
            need.put("state", parameterVerify.randomIndexString);
            need.put("encode", parameterVerify.md5VerifyString);
            need.put("info", userArray);
            bundle.putString("iotId",iotId);
            bundle.putString("httpRequest",need.toString());
            Message msg=Message.obtain(null, 65600, 1,0,poolObject);
            Model.peekInstance().request(msg,httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map itself. The lock covers only reading the reference, and changes by the
     * caller go straight into the controller's state.
     */
    public Map<String, DeviceInfoBean> getDeviceMap() {
        synchronized (intLock) {
            return map;
        }
    }

    /**
     * Copies only the map under the lock. The DeviceInfoBean values are the same objects, so
     * editing one still changes the cached device.
     */
    public Map<String, DeviceInfoBean> getDeviceMapDeepCopy() {
        Map<String, DeviceInfoBean> map1 = new HashMap<>();
        synchronized (intLock) {
            map1.putAll(map);
            return map1;
        }
    }

    /**
     * Leaves out entries whose getDeviceId4group is "group", which the counts from
     * setDeviceTypeNum include. map is read without intLock.
     */
    public ArrayList<DeviceInfoBean> getDeviceList(){
        ArrayList<DeviceInfoBean> deviceInfoBeanArrayList = new ArrayList<>();
        DeviceInfoBean bean;
        for (Map.Entry<String, DeviceInfoBean> v : map.entrySet()) {
            bean = v.getValue();
            // Entries tagged "group" are left out of the list but stay in map.
            if(!TextUtils.isEmpty(bean.getDeviceId4group()) && bean.getDeviceId4group().equals("group"))
                continue;
            deviceInfoBeanArrayList.add(bean);
        }
        return deviceInfoBeanArrayList;
    }


    public DeviceInfoBean getDeviceInfoBean(String iotId){
        synchronized (intLock) {
            return map.get(iotId);
        }
    }

    public Map<String, List<DeviceInfoBean>> getChildDeviceMap(){
        return mapChild;
    }

    /**
     * When chanNum is positive and the list is longer, returns a new list trimmed to chanNum;
     * otherwise returns the stored list itself or null. Example: chanNum 4 with 6 children gives
     * the first 4.
     */
    public List<DeviceInfoBean> getChildDeviceInfoBean(String iotId){
        synchronized (intLock) {
            DeviceInfoBean deviceInfoBean = map.get(iotId);
            int maxNum = -1;
            if (null != deviceInfoBean) {
                if (deviceInfoBean.getDevicePropertyBean() != null
                        && deviceInfoBean.getDevicePropertyBean().getChanNum() > 0) {
                    maxNum = deviceInfoBean.getDevicePropertyBean().getChanNum();
                }
            }
            List<DeviceInfoBean> list = mapChild.get(iotId);
            // maxNum stays -1 when chanNum is unknown or 0, and then the full list is returned.
            if (null != list && list.size() > maxNum && maxNum != -1) {
                return new ArrayList<>(list.subList(0,maxNum));
            }
            return list;
        }
    }
    /**
     * Like getChildDeviceInfoBean, except that a chanNum of 0 is used as the limit. A gateway
     * reporting 0 channels therefore yields an empty list here, while getChildDeviceInfoBean
     * returns all its children. Reads without intLock.
     */
    public List<DeviceInfoBean> getDeviceChild(String iotId){
        DeviceInfoBean deviceInfoBean = map.get(iotId);
        int maxNum = -1;
        if(null != deviceInfoBean) {
            if (deviceInfoBean.getDevicePropertyBean() != null) {
                maxNum = deviceInfoBean.getDevicePropertyBean().getChanNum();
            }
        }
        List<DeviceInfoBean> list = mapChild.get(iotId);
        // Here maxNum comes straight from chanNum, so 0 is a real limit.
        if( null != list && list.size() > maxNum && maxNum != -1){
            ArrayList<DeviceInfoBean> arrayList = new ArrayList<>();
            for(int i = 0; i < maxNum; i++){
                arrayList.add(list.get(i));
            }
            return arrayList;
        }else{
            return list;
        }
    }

    /**
     * Takes the caller's map object as map without copying, recounting or notifying;
     * reconciliation after the 65662 reply does those.
     */
    public void setDeviceMap(Map<String, DeviceInfoBean> map1) {
        synchronized (intLock) {
            mDeviceIsFirstReflash = true;
            map = map1;
        }
    }

    /**
     * True from setDeviceMap until clean().
     */
    public boolean isDeviceIsFirstReflash() {
        return mDeviceIsFirstReflash;
    }

    /**
     *
     * 设备类型相关
     *
     */

    private void setDeviceTypeNum(Map<String, DeviceInfoBean> map) {
        // Adds to the current counts without resetting; initDeviceMap sets them to zero first.
        setDeviceTypeNum(map, false);
    }

    /**
     * Type 1 counts as IPC and type 0 as NVR; other types count as neither. Group entries are
     * counted too, unlike in the Directly getters.
     */
    private void setDeviceTypeNum(Map<String, DeviceInfoBean> map,boolean reset) {
        if(reset){
            mNvrNum = 0;
            mIpcNum = 0;
        }
        for (Map.Entry<String, DeviceInfoBean> v : map.entrySet()) {
            DeviceInfoBean deviceInfoBean = v.getValue();
            if(deviceInfoBean.getDeviceType() == 1){
                mIpcNum += 1;
            }else if(deviceInfoBean.getDeviceType() == 0){
                mNvrNum += 1;
            }
        }
    }

    /**
     * Cached count as of the last recount; getIpcNumDirectly counts the live map instead.
     */
    public int getIpcNum() {
        return mIpcNum;
    }

    public int getNvrNum() {
        return mNvrNum;
    }

    /**
     * Counts type-1 devices in the live map under intLock, skipping group entries.
     */
    public int getIpcNumDirectly(){
        synchronized (intLock) {
            int i = 0;
            DeviceInfoBean bean;
            for (Map.Entry<String, DeviceInfoBean> v : map.entrySet()) {
                bean = v.getValue();
                if(!TextUtils.isEmpty(bean.getDeviceId4group()) && bean.getDeviceId4group().equals("group"))
                    continue;
                if (bean.getDeviceType() == 1)
                    i++;
            }
            return i;
        }
    }

    /**
     * Counts type-0 devices the same way.
     */
    public int getNvrNumDirectly(){
        synchronized (intLock) {
            int i = 0;
            DeviceInfoBean bean;
            for (Map.Entry<String, DeviceInfoBean> v : map.entrySet()) {
                bean = v.getValue();
                if(!TextUtils.isEmpty(bean.getDeviceId4group()) && bean.getDeviceId4group().equals("group"))
                    continue;
                if (bean.getDeviceType() == 0)
                    i++;
            }
            return i;
        }
    }

    public ShareRuleState getShareRuleState() {
        return mShareRuleState;
    }

    public void setShareRuleState(ShareRuleState state) {
        this.mShareRuleState = state;
    }

    public void getDeviceBindUserInfo(AliyunDeviceBean info,HttpResultCallBack callBack){

    }

    /**
     * Joins a share by QR code, signing userId, token, qrcode and identity in that order. The
     * iotId travels only in the bundle, for the 65557 callback.
     */
    public void addUserJoinShare(String userId, String token, String userIdentity, String iotId, String qrcode, HttpResultCallBack httpResultCallBack) {
        try {
            ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
            Bundle bundle=poolObject.getData();
            JSONObject need = new JSONObject();
            ArrayList<String> list = new ArrayList<>();
            list.add(userId);
            list.add(token);
            list.add(qrcode);
            list.add(userIdentity);
            ParameterVerifyBean parameterVerify = EncryptionUtil3.httParameterMd5(list);
            need.put("userId",userId);
            need.put("token",token);
            need.put("qrcode",qrcode);
            need.put("userIdentity",userIdentity);
            need.put("state",parameterVerify.randomIndexString);
            need.put("encode",parameterVerify.md5VerifyString);
            bundle.putString("httpRequest",need.toString());
            bundle.putString("iotId",iotId);
            Message msg= Message.obtain(null, 65557,1,0,poolObject);
            Model.peekInstance().request(msg,httpResultCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Invokes a device service through PanelDevice with iotId, identifier and args, then turns the
     * SDK result into a pooled Message tagged what, with arg1 0 for success and 1 for failure, and
     * hands it to the callback. Returns true when invokeService was called without throwing, which
     * says nothing about the device's answer.
     */
    public boolean aliyunService(final int what, final String iotId, final String identifier, final JSONObject jsonObject, final HttpResultCallBack httpResultCallBack) {
        boolean is;
        try {
            // A new PanelDevice is made on each call for the given iotId.
            PanelDevice device = new PanelDevice(iotId);
            JSONObject object = new JSONObject();
            object.put("iotId",iotId);
            object.put("identifier",identifier);
            // A null argument object is sent as an empty args object, so the request always
            // carries args.
            if(jsonObject!=null) {
                object.put("args", jsonObject);
            }else{
                object.put("args",new JSONObject());
            }
            // The result arrives later in onComplete, where everything below builds the reply
            // message.
            device.invokeService(object.toString(), new IPanelCallback() {
                @Override
                public void onComplete(boolean success, @Nullable Object o) {
                    ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                    Bundle bundle = poolObject.getData();
                    Message msg;

                    // SDK error objects become an AliyunIoTResponse whose message is looked up by
                    // error code. Only the AError path also stores the code, the iotId and the
                    // request text.
                    if(o instanceof CmpError){
                        AliyunIoTResponse aliyunIoTResponse = new AliyunIoTResponse();
                        aliyunIoTResponse.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(((CmpError) o).getCode()));
                        bundle.putParcelable("error_msg",aliyunIoTResponse);
                        msg = Message.obtain(null, what, 1, 0, poolObject);
                    }else if(o instanceof AError){
                        AliyunIoTResponse aliyunIoTResponse = new AliyunIoTResponse();
                        AError error = (AError)o;
                        aliyunIoTResponse.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(error.getCode()));
                        aliyunIoTResponse.setCode(error.getCode());

                        bundle.putParcelable("error_msg",aliyunIoTResponse);
                        bundle.putString("iotId", iotId);
                        if(jsonObject != null)
                        bundle.putString("ailyunServiceRequest", jsonObject.toString());
                        msg = Message.obtain(null, what, 1, 0, poolObject);
                    }else{
                        try {
                            // A result with success false is JSON text. It is either the offline
                            // case or a failure whose code is mapped to a local message when one
                            // exists.
                            if (!success) {
                                JSONObject result = new JSONObject(o.toString());
                                // For what 65621, 65599 and 20609, an offline answer is not turned
                                // into 6205 but handled as an ordinary failure under its own what.
                                if (result.has("message") && "device offline".equals(result.getString("message"))
                                        && what != 65621 && what != 65599 && what != 20609) {
                                    // 设备离线：标记状态并以 6205 通知，arg2 为原请求
                                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                                    if(deviceInfoBean!= null)
                                        deviceInfoBean.setStatus(3);
                                    bundle.putString("iotId", iotId);
                                    if(jsonObject != null)
                                        bundle.putString("ailyunServiceRequest", jsonObject.toString());
                                    msg = Message.obtain(null, 6205, 1, what, poolObject);
                                } else {
                                    bundle.putString("iotId", iotId);
                                    AliyunIoTResponse aliyunIoTResponse = new Gson().
                                            fromJson(o.toString(), AliyunIoTResponse.class);
                                    String string = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                                    if(!TextUtils.isEmpty(string)){
                                        aliyunIoTResponse.setLocalizedMsg(string);
                                    }
                                    // Code 29003 also sends 1009 to HomeAcitivty, and its message
                                    // is replaced by the token-error string after the lookup
                                    // above.
                                    if(aliyunIoTResponse.getCode() == 29003){
                                        //超时
                                        LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty",
                                                Message.obtain(null,1009));
                                        aliyunIoTResponse.setLocalizedMsg(MyApplication.getResourcesContext().getResources().getString(R.string.token_error));
                                    }
                                    if(jsonObject != null)
                                        bundle.putString("ailyunServiceRequest", jsonObject.toString());
                                    bundle.putParcelable("error_msg", aliyunIoTResponse);
                                    msg = Message.obtain(null, what, 1, 0, poolObject);
                                }
                            } else {
                                JSONObject result = new JSONObject(o.toString());
                                // A success flag whose code is missing or other than 200 is still
                                // a failure. arg2 then carries the args' Method, or 0 when there
                                // is none. Example: args {"Method":2} gives arg2 2.
                                if (!result.has("code") || result.getInt("code") != 200) {
                                    if (result.has("message") && "device offline".equals(result.getString("message"))
                                            && what != 65621 && what != 65599 && what != 20609) {
                                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                                        if(deviceInfoBean!= null)
                                            deviceInfoBean.setStatus(3);
                                        bundle.putString("iotId", iotId);
                                        if(jsonObject != null)
                                            bundle.putString("ailyunServiceRequest", jsonObject.toString());
                                        msg = Message.obtain(null, 6205, 1, what, poolObject);
                                    } else {
                                        if(jsonObject != null)
                                            bundle.putString("ailyunServiceRequest", jsonObject.toString());
                                        bundle.putString("iotId", iotId);
                                        msg = Message.obtain(null, what, 1,
                                                jsonObject == null || !jsonObject.has("Method") ? 0 : jsonObject.getInt("Method"),
                                                poolObject);
                                    }
                                } else if (what == 36 || what == 37) {
                                    String data = result.getString("data");
                                    int errorCode = checkResultCode(data);
                                    int isMsg;
                                    if(errorCode != 0){
                                        AliyunIoTResponse aliyunIoTResponse = new AliyunIoTResponse();
                                        aliyunIoTResponse.setCode(errorCode);
                                        aliyunIoTResponse.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(errorCode));
                                        aliyunIoTResponse.setMessage(AliyunErrorInfoUtils.getAilyunModelErrorInfo(errorCode));
                                        bundle.putParcelable("error_msg", aliyunIoTResponse);
                                        isMsg = 1;
                                    } else {
                                        isMsg = 0;
                                    }
                                    // Cmd must be in the args: a missing Cmd throws JSONException,
                                    // which ends in the bare failure below.
                                    bundle.putInt("cmd", jsonObject.getInt("Cmd"));
                                    int params = jsonObject == null || !jsonObject.has("Method") ? 0 : jsonObject.getInt("Method");
                                    msg = Message.obtain(null, what, isMsg, params, poolObject);
                                } else {
                                    // Other what codes turn data into success_msg through
                                    // AliyunServiceUtil.resultFromat when ResultCode is 0. A
                                    // non-zero ResultCode or a parse exception becomes a failure,
                                    // the latter with code -1 and the data-error text.
                                    String data = result.getString("data");
                                    int errorCode = checkResultCode(data);
                                    int isMsg;
                                    if(errorCode != 0){
                                        AliyunIoTResponse aliyunIoTResponse = new AliyunIoTResponse();
                                        aliyunIoTResponse.setCode(errorCode);
                                        aliyunIoTResponse.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(errorCode));
                                        aliyunIoTResponse.setMessage(AliyunErrorInfoUtils.getAilyunModelErrorInfo(errorCode));
                                        bundle.putParcelable("error_msg", aliyunIoTResponse);
                                        isMsg = 1;
                                    }else {
                                        try {
                                            bundle.putParcelable("success_msg",
                                                    AliyunServiceUtil.resultFromat(what, data));
                                            isMsg = 0;
                                        } catch (Exception e) {
                                            AliyunIoTResponse aliyunIoTResponse = new AliyunIoTResponse();
                                            aliyunIoTResponse.setCode(-1);
                                            aliyunIoTResponse.setLocalizedMsg(MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                                            aliyunIoTResponse.setMessage(MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                                            bundle.putParcelable("error_msg", aliyunIoTResponse);
                                            isMsg = 1;
                                        }
                                    }
                                    bundle.putString("iotId", iotId);
                                    if(jsonObject != null)
                                        bundle.putString("ailyunServiceRequest", jsonObject.toString());
                                    int params = jsonObject == null || !jsonObject.has("Method") ? 0 : jsonObject.getInt("Method");
                                    msg = Message.obtain(null, what, isMsg, params, poolObject);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON error anywhere above yields a failure with arg2 0 and no
                            // error_msg added by this step.
                            msg = Message.obtain(null, what, 1, 0, poolObject);
                        }
                    }
                    // With no callback, the message is not delivered anywhere.
                    if(httpResultCallBack!=null)
                        httpResultCallBack.CallBack(msg);
                }
            });
            is = true;
        } catch (Exception e) {
            is = false;
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Returns null for a uid whose identity was never recorded.
     */
    public String getIdentityFromUid(String uid){
        return userIdentityMap.get(uid);
    }

    /**
     * A later identity for the same uid replaces the earlier one.
     */
    public void addUidIdentity(String uid, String identity) {
        userIdentityMap.put(uid,identity);
    }

    /**
     * Second step of the activation add started by queryDeviceInfoActivate. It sends the
     * time-window bind tagged 65639, with the bean and nickname in the bundle for the callback.
     */
    public void bindDeviceActivate(AliyunDeviceBean bean, String nickName, HttpResultCallBack httpResultCallBack) {
        String path = getPathByDevice(bean);
        if (null != path){
            ParcelablePoolObject poolObject= Model.peekInstance().getPoolObject();
            Bundle bundle=poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath(path);
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("productKey", bean.pk);
            request.getParams().put("deviceName", bean.dn);
            bundle.putParcelable("AliyunDeviceBean", bean);
            bundle.putString("nickName", nickName);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg=Message.obtain(null, 65639, 1,0,poolObject);
            Model.peekInstance().requestAliyun(msg,httpResultCallBack);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="设备组列表">

    public void setDevice4Group(List<DeviceGroupInfo.BodyBean> list) {
        // Clears first, so groups missing from the new list are gone; a repeated group id keeps
        // its last device list.
        mapGroup.clear();
        for(int i = 0;i<list.size();i++){
            mapGroup.put(list.get(i).getGroupId(),list.get(i).getDeviceList());
        }
    }

    /**
     * Returns null for an unknown group id.
     */
    public List<DeviceGroupInfo.BodyBean.DeviceListBean> getDevice4Group(String groupId){
        return mapGroup.get(groupId);
    }

    //</editor-fold>
}

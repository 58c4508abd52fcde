/*
 * Drives a device settings screen. Each public request method sends one cloud service call, mostly
 * through DeviceListController.aliyunService, with a numeric request code and this presenter as
 * the callback, and many then post a 65592 message carrying that code to the view through
 * MessageToView. Replies return to CallBack under the same code; it parses the bundle, stores many
 * results in the local DB cache keyed by user id, iot id and a service string, keeps some in
 * fields or per-device maps, and forwards results or a 65593 message to the view. Several readers
 * first emit or load the cached value and then refresh from the device, so the view can receive a
 * cached result followed by a fresh one. Ability replies chain further requests: a channel ability
 * reply can start encode ability requests, whose replies in turn start encode config requests.
 * CallBack reads deviceInfoBean and mFlagValue, so setDeviceInfoBean and restoreDefault must run
 * before the replies that depend on them arrive.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunServiceQueryBean;
import com.ml.yunmonitord.model.ChannelAbilityBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so every request below can pass this as its callback; all replies
 * therefore arrive in the single CallBack method and are told apart only by message.what.
 */
public class DeviceSetHighFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    public enum RequestAbilityStatus {
        START_REQUEST, REQUESTING, NO_REQUEST
    }

    /**
     * Encode ability per iot id for the main stream, filled only when deviceInfoBean has device
     * type 0; for other device types the reply goes to mChannelEcondeAbilityBeanMain instead.
     */
    Map<String, ChannelEcondeAbilityBean> mainChannelEcondeAbilityBeanMap = new HashMap<>();
    /**
     * Child stream counterpart of the map above, filled from 65579 or 65654 replies when the
     * device type is 0.
     */
    Map<String, ChannelEcondeAbilityBean> childChannelEcondeAbilityBeanMap = new HashMap<>();
    /**
     * Channel ability per iot id, filled from 65574, 65650 or 65655 replies when the device type
     * is 0; other device types store into mChannelAbilityBean.
     */
    Map<String, ChannelAbilityBean> mChannelAbilityBeanMap = new HashMap<>();

    /**
     * Set either from the DB cache in getDiveceAbility or from a 65582 reply in CallBack; stays
     * null until one of those succeeds.
     */
    private DeviceAbilityBean mDeviceAbilityBean;

    /**
     * Moves to START_REQUEST when getDiveceAbility begins, to NO_REQUEST on a cache hit, to
     * REQUESTING when a request is sent, and back to NO_REQUEST when the 65582 reply arrives,
     * whether it succeeded or failed.
     */
    private MediaPlayFragmentPersenter.RequestAbilityStatus nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST;

    /**
     * Left empty: all state here is initialised at declaration and filled by later requests and
     * replies.
     */
    @Override
    public void onCreat() {

    }

    /**
     * Holds the last main stream encode ability for a device whose type is not 0, or whatever
     * getDeviceEcodeAbility last parsed from the cache for stream 0.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanMain() {
        return mChannelEcondeAbilityBeanMain;
    }

    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanMain;

    /**
     * Child stream counterpart of getChannelEcondeAbilityBeanMain, set from the cache for non-zero
     * stream types or from 65579 and 65654 replies on non-type-0 devices.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanChild() {
        return mChannelEcondeAbilityBeanChild;
    }

    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanChild;

    /**
     * Returns the single channel ability set from the cache in getDeviceSetAbility or from a reply
     * for a device whose type is not 0; type 0 devices use the per-iot-id overload instead.
     */
    public ChannelAbilityBean getChannelAbilityBean() {
        return mChannelAbilityBean;
    }

    private ChannelAbilityBean mChannelAbilityBean;

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * Must be set before any channel ability or encode ability reply arrives, because CallBack
     * calls getDeviceType on it for those codes and branches the whole handling on the result.
     */
    public DeviceInfoBean deviceInfoBean;

    private void dismissLoading(int what) {
        MessageToView(Message.obtain(null, 65593, what, 0));
        ShowLoadWindowUtil.dismiss();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Loads the cached channel ability into mChannelAbilityBean, then sends a ChannelAbility
     * request under code 65574 unless the cache row is fresh; the reply is handled by the 65574
     * case in CallBack, which may chain encode ability requests.
     */
    public void getDeviceSetAbility(String iotId) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_ChannelAbility");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            // Only the single field is filled from the cache, not mChannelAbilityBeanMap, so
            // callers of the per-iot-id getter see nothing until a reply arrives.
            mChannelAbilityBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), ChannelAbilityBean.class);
        }
        // The stored time is compared with System.currentTimeMillis against a threshold of 1; for
        // example a stored time of 1000 and a clock of 1500 gives 500 > 1 and a request.
        // Long.parseLong throws NumberFormatException if the stored time is not a plain integer.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            DeviceListController.getInstance().aliyunService(65574, iotId, "ChannelAbility", null, this);
            // Tells the view a 65574 request is in flight; the 65574 case in CallBack later posts
            // 65593 with the same code.
            MessageToView(Message.obtain(null, 65592, 65574, 0));
        }
    }

    /**
     * Skips the cache and uses the caller's code; CallBack handles this service under 65574, 65650
     * and 65655, and for 65655 only checks whether record config is supported.
     */
    public void getDeviceSetAbility(String iotId, int codeWhat) {
        DeviceListController.getInstance().aliyunService(codeWhat, iotId, "ChannelAbility", null, this);
    }

    /**
     * Reads the cached encode ability for one stream into a single field, then asks the device for
     * EncodeConfigAbility unless the cache is fresh. A streamType of 0 means the main stream;
     * every other value is treated as the child stream, both for the cache key and the reply code.
     */
    public void getDeviceEcodeAbility(String iotId, int streamType) {
        AliyunServiceQueryBean aliyunServiceQueryBean;
        if (streamType == 0) {
            aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceEncodeAbility_main");
        } else {
            aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceEncodeAbility_child");
        }
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            if (streamType == 0) {
                mChannelEcondeAbilityBeanMain = gson.fromJson(aliyunServiceQueryBean.getContent(), ChannelEcondeAbilityBean.class);
            } else {
                mChannelEcondeAbilityBeanChild = gson.fromJson(aliyunServiceQueryBean.getContent(), ChannelEcondeAbilityBean.class);
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same freshness test as in getDeviceSetAbility; the reply arrives as 65577 for the main
        // stream and 65579 for the child stream, and no 65592 message is posted here.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            if (streamType == 0) {
                DeviceListController.getInstance().aliyunService(65577, iotId, "EncodeConfigAbility", jsonObject, this);
            } else {
                DeviceListController.getInstance().aliyunService(65579, iotId, "EncodeConfigAbility", jsonObject, this);
            }
        }
    }

    /**
     * Sends the ability request under the caller's code without touching the cache. Both branches
     * make the same call, so the stream type reaches the device only through the StreamType field
     * in the payload.
     */
    public void getDeviceEcodeAbility(String iotId, int codeWhat, int streamType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
            // 65652 and 65654 are the codes of the chained flow; on a failure here the same 65593
            // message with arg1 65576 is posted that CallBack posts when that flow fails.
            if (codeWhat == 65654 || codeWhat == 65652) {
                MessageToView(Message.obtain(null, 65593, 65576, 0));
            }
        }
        if (streamType == 0) {
            DeviceListController.getInstance().aliyunService(codeWhat, iotId, "EncodeConfigAbility", jsonObject, this);
        } else {
            DeviceListController.getInstance().aliyunService(codeWhat, iotId, "EncodeConfigAbility", jsonObject, this);
        }
    }

    /**
     * Convenience overload that allows the cached encode config to be shown before the refresh.
     */
    public void getDeviceEcode(String iotId, int streamType) {
        getDeviceEcode(iotId, streamType, true);
    }

    /**
     * When isUserCach is true, posts the cached ChannelEncodeBean straight away under 65575 for
     * the main stream or 65578 for the child, then requests EncodeConfig with Method 1. When it is
     * false the query bean stays null, so the request is sent unconditionally.
     */
    public void getDeviceEcode(String iotId, int streamType, boolean isUserCach) {
        AliyunServiceQueryBean aliyunServiceQueryBean = null;
        if (isUserCach) {
            if (streamType == 0) {
                aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceEncode_main");
                if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
                    MessageToView(Message.obtain(null, 65575, 0, 0, new Gson().fromJson(aliyunServiceQueryBean.getContent(), ChannelEncodeBean.class)));
                }
            } else {
                aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceEncode_child");
                if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
                    MessageToView(Message.obtain(null, 65578, 0, 0, new Gson().fromJson(aliyunServiceQueryBean.getContent(), ChannelEncodeBean.class)));
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            jsonObject.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With a cache row present, the same 1-unit age test as elsewhere decides whether to
        // refresh, so a row with an older timestamp leads to a second message with the fresh
        // value.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            if (streamType == 0) {
                DeviceListController.getInstance().aliyunService(65575, iotId, "EncodeConfig", jsonObject, this);
                MessageToView(Message.obtain(null, 65592, 65575, 0));
            } else {
                DeviceListController.getInstance().aliyunService(65578, iotId, "EncodeConfig", jsonObject, this);
                MessageToView(Message.obtain(null, 65592, 65578, 0));
            }
        }
    }

    /**
     * Sends a Method 1 EncodeConfig read under the caller's code, but the 65592 message uses 65575
     * or 65578 by stream type; for example codeWhat 65653 with streamType 1 posts 65592 with
     * 65578. CallBack for 65651 and 65653 posts 65593 for both related codes, which keeps the two
     * messages paired.
     */
    public void getDeviceEcode(String iotId, int codeWhat, int streamType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            jsonObject.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
            if (codeWhat == 65651 || codeWhat == 65653) {
                MessageToView(Message.obtain(null, 65593, 65576, 0));
            }
        }
        if (streamType == 0) {
            DeviceListController.getInstance().aliyunService(codeWhat, iotId, "EncodeConfig", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65575, 0));
        } else {
            DeviceListController.getInstance().aliyunService(codeWhat, iotId, "EncodeConfig", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65578, 0));
        }
    }

    /**
     * Writes an encode configuration: the bean is turned into JSON with Gson, reparsed as an
     * org.json object and given Method 2, the write marker that CallBack's arg2 == 2 branch treats
     * as a set. The reply comes back as 65575 or 65578 depending on the bean's stream type.
     */
    public void setDeviceEncode(String iotId, AliyunChannelEncodeBean aliyunChannelEncodeBean) {
        Gson gson = new Gson();
        try {
            String json = gson.toJson(aliyunChannelEncodeBean);
            // A null bean serializes to the text null, which the JSONObject constructor rejects
            // with JSONException, so nothing is sent and no message is posted.
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("Method", 2);
            if (aliyunChannelEncodeBean.getStreamType() == 0) {
                DeviceListController.getInstance().aliyunService(65575, iotId, "EncodeConfig", jsonObject, this);
                MessageToView(Message.obtain(null, 65592, 65575, 0));
            } else {
                DeviceListController.getInstance().aliyunService(65578, iotId, "EncodeConfig", jsonObject, this);
                MessageToView(Message.obtain(null, 65592, 65578, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Convenience overload that also posts the cached recording plan before refreshing.
     */
    public void deviceRecordingPlan(String iotId, int method) {
        deviceRecordingPlan(iotId, method, true);
    }

    /**
     * Unlike the other readers, the RecordConfig request is sent every time, whatever the cache
     * age; the cache only supplies an early 65580 message when isUserCach is true and the stored
     * content parses to a bean.
     */
    public void deviceRecordingPlan(String iotId, int method, boolean isUserCach) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_recording_plan");
        if (isUserCach) {
            if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
                RecordPlanBean recordPlanBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), RecordPlanBean.class);
                if (recordPlanBean != null) {
                    MessageToView(Message.obtain(null, 65580, 0, 0, recordPlanBean));
                }
            }
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // The method value is passed through unchanged; CallBack treats a 65580 reply with
            // arg2 of 2 as a write and rebuilds the plan from the request text.
            jsonObject.put("Method", method);
            DeviceListController.getInstance().aliyunService(65580, iotId, "RecordConfig", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65580, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the whole RecordConfig payload, including its Method field; the reply
     * shares code 65580 with the read, so the same CallBack branch updates the cache and the view.
     */
    public void setDeviceRecordingPlan(String iotId, JSONObject jsonObject) {
        DeviceListController.getInstance().aliyunService(65580, iotId, "RecordConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 65580, 0));
    }

    /**
     * Returns null until a channel ability reply for this iot id has been handled on a device of
     * type 0.
     */
    public ChannelAbilityBean getChannelAbilityBean(String iotId) {
        return mChannelAbilityBeanMap.get(iotId);
    }

    /**
     * Returns null until a 65577 or 65652 reply for this iot id has been handled on a device of
     * type 0.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanMain(String iotId) {
        return mainChannelEcondeAbilityBeanMap.get(iotId);
    }

    /**
     * Returns null until a 65579 or 65654 reply for this iot id has been handled on a device of
     * type 0.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanChild(String iotId) {
        return childChannelEcondeAbilityBeanMap.get(iotId);
    }

    /**
     * Reads the microphone volume through a TransControlv2 tunnel to the frmAudioPara URL, only
     * for devices of type 1; for any other type it returns without sending or posting anything.
     * The reply is handled under 65709.
     */
    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceType() == 1) {
            TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
            transControlV2DataBean.setCh(1);
            transControlV2DataBean.setDev(1);
            transControlV2DataBean.setType(0);
            // An empty data object with type 0 marks this envelope as a read; setMicrophoneVolume
            // fills data and uses type 1.
            JsonObject jsonObject = new JsonObject();
            transControlV2DataBean.setData(jsonObject);
            TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
            transControlV2Bean.setTransType(1);
            transControlV2Bean.setOpt(1);
            transControlV2Bean.setPayloadType(0);
            String jsonData = new Gson().toJson(transControlV2DataBean);
            // PayloadLen is String.length of the serialized inner bean, that is a count of UTF-16
            // characters, which equals the byte count only for ASCII text.
            transControlV2Bean.setPayloadLen(jsonData.length());
            transControlV2Bean.setPayload(jsonData);
            transControlV2Bean.setTransUrl("frmAudioPara");
            // The outer bean is serialized with Gson and reparsed into an org.json JSONObject
            // because aliyunService takes that type.
            String jsonObj = new Gson().toJson(transControlV2Bean);
            try {
                JSONObject jsonObject1 = new JSONObject(jsonObj);
                DeviceListController.getInstance().aliyunService(65709, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
                MessageToView(Message.obtain(null, 65592, 65709, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the microphone volume with the same frmAudioPara envelope as the read, but with type
     * 1 and the volume bean as data; again only devices of type 1 are served. The result is
     * checked in the 65710 case.
     */
    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean microphoneVolumeBean) {
        if (deviceInfoBean.getDeviceType() == 1) {
            TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
            transControlV2DataBean.setCh(1);
            transControlV2DataBean.setDev(1);
            transControlV2DataBean.setType(1);
            // toJsonTree of a null bean yields JsonNull, and getAsJsonObject then throws
            // IllegalStateException, so a volume bean must be supplied.
            transControlV2DataBean.setData(new Gson().toJsonTree(microphoneVolumeBean).getAsJsonObject());

            TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
            transControlV2Bean.setTransType(1);
            transControlV2Bean.setOpt(1);
            transControlV2Bean.setPayloadType(0);
            String json = new Gson().toJson(transControlV2DataBean);
            transControlV2Bean.setPayloadLen(json.length());
            transControlV2Bean.setPayload(json);
            transControlV2Bean.setTransUrl("frmAudioPara");
            String jsonObj = new Gson().toJson(transControlV2Bean);
            try {
                JSONObject jsonObject1 = new JSONObject(jsonObj);
                DeviceListController.getInstance().aliyunService(65710, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
                MessageToView(Message.obtain(null, 65592, 65710, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the one-key drive settings through the frmOneKeyDriveCfg URL with the same read
     * envelope as getMicrophoneVolume, but without a device type check. The reply is handled under
     * 65713.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        JsonObject jsonObject = new JsonObject();
        transControlV2DataBean.setData(jsonObject);
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String jsonData = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(jsonData.length());
        transControlV2Bean.setPayload(jsonData);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String jsonObj = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObj);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
            MessageToView(Message.obtain(null, 65592, 65713, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes drive settings with type 1 and the bean as data, under code 65714; like
     * setMicrophoneVolume, a null bean makes getAsJsonObject throw.
     */
    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        transControlV2DataBean.setData(new Gson().toJsonTree(driveSetBean).getAsJsonObject());

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String json = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(json.length());
        transControlV2Bean.setPayload(json);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String jsonObj = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObj);
            DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
            MessageToView(Message.obtain(null, 65592, 65714, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every reply. In most cases arg1 of 0 means success with the result in the bundle
     * under success_msg and anything else means failure with details under error_msg. Most handled
     * codes first post 65593 with the code and then either forward the result to the view or show
     * a toast. Codes not listed fall through to default and are ignored.
     */
    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject; this cast runs before the switch, so it
        // holds for every code, including those that end up ignored.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 6205:
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                MessageToView(Message.obtain(null, 6205));
                break;
            case 65568:
                if (message.arg1 == 0) {
                    // The raw property JSON is read from the response's data string, converted
                    // into a DevicePropertyBean, saved to the controller under the iot id from the
                    // original request's params, and sent to the view.
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    String data = aliyunIoTResponse.getData();
                    if (!TextUtils.isEmpty(data)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                        String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        MessageToView(Message.obtain(null, 65568, 0, 0, devicePropertyBean));
                    } else {
                        // An empty data string is reported the same way as a failed request: code
                        // 65568 with arg1 1 and no object.
                        MessageToView(Message.obtain(null, 65568, 1, 0));
                    }
                } else {
                    MessageToView(Message.obtain(null, 65568, 1, 0));
                }
                break;
            case 65582: {
                // Reset before the success check so a failed reply also ends the REQUESTING state
                // reported by getNowRequestAbilityStatus.
                nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST;
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    Gson gson = new Gson();
                    mDeviceAbilityBean = bundle.getParcelable("success_msg");
                    // The ability bean is cached as JSON so the next getDiveceAbility can load it;
                    // the view gets only a bare 65582 message and reads the bean through
                    // getDeviceAbilityBean.
                    String json = gson.toJson(mDeviceAbilityBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceAbility", json);
                    MessageToView(Message.obtain(null, 65582, 0, 0));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
            }
            break;
            case 65685:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // The success parcel is forwarded unchanged as the message object.
                    MessageToView(Message.obtain(null, 65685, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65574:
            case 65650:
            case 65655:
                // Type 0 devices keep channel ability per iot id in the map and drive the chained
                // encode requests; every other type keeps a single bean and only notifies the
                // view.
                if (deviceInfoBean.getDeviceType() == 0) {
                    // Only the 65574 code posts 65593 here; 65650 and 65655 rely on the 65593
                    // messages posted later in their own chains.
                    if (message.what == 65574) {
                        MessageToView(Message.obtain(null, 65593, 65574, 0));
                    }
                    if (message.arg1 == 0) {
                        Gson gson = new Gson();
                        ChannelAbilityBean channelAbilityBean = bundle.getParcelable("success_msg");
                        mChannelAbilityBeanMap.put(bundle.getString("iotId"), channelAbilityBean);
                        String json = gson.toJson(channelAbilityBean);
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_ChannelAbility", json);
                        // For 65655 the reply is only used to check record support: the code is
                        // forwarded when supported, otherwise a not-supported toast is shown.
                        if (message.what == 65655) {
                            if (channelAbilityBean != null && channelAbilityBean.isHasRecordConfig()) {
                                MessageToView(Message.obtain(null, message.what, 0, 0));
                            } else if (message.what == 65655) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.equipment_not_supported));
                            }
                        } else {
                            // For 65650 only the main stream ability is fetched with code 65652,
                            // whose reply chains on to the main encode config. For 65574 the
                            // cached-variant method fetches child then main, sending codes 65579
                            // and 65577.
                            if (channelAbilityBean != null && channelAbilityBean.isHasEncodeConfig()) {
                                if (message.what == 65650) {
                                    getDeviceEcodeAbility(bundle.getString("iotId"), 65652, 0);
                                } else {
                                    getDeviceEcodeAbility(bundle.getString("iotId"), 1);
                                    getDeviceEcodeAbility(bundle.getString("iotId"), 0);
                                }
                            } else {
                                // Only the 65650 flow reports lack of encode support; a 65574
                                // reply on a device without encode config stores the ability
                                // silently.
                                if (message.what == 65650) {
                                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.equipment_not_supported));
                                    MessageToView(Message.obtain(null, 65593, 65576, 0));
                                }
                            }
                        }
                    } else {
                        // error_msg may hold either a plain String or an AliyunIoTResponse, so the
                        // type is checked before choosing the toast text.
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                        if (message.what == 65650) {
                            MessageToView(Message.obtain(null, 65593, 65576, 0));
                        }
                    }
                } else {
                    // Here 65593 is posted with whichever code arrived, but the success message is
                    // always 65574, so a 65650 or 65655 reply on these devices reaches the view as
                    // 65574.
                    MessageToView(Message.obtain(null, 65593, message.what, 0));
                    if (message.arg1 == 0) {
                        Gson gson = new Gson();
                        mChannelAbilityBean = bundle.getParcelable("success_msg");
                        String json = gson.toJson(mChannelAbilityBean);
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_ChannelAbility", json);
                        MessageToView(Message.obtain(null, 65574, 0, 0));
                    } else {
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                    }
                }
                break;
            case 65575:
            case 65651:
                // Both related codes are released together, since getDeviceEcode with a caller
                // code posts 65592 under 65575 while the request itself may use 65651.
                MessageToView(Message.obtain(null, 65593, 65651, 0));
                MessageToView(Message.obtain(null, 65593, 65575, 0));
                if (message.arg1 == 0) {
                    Gson gson = new Gson();
                    AliyunChannelEncodeBean aliyunChannelEncodeBean;
                    // With arg2 of 2 the reply is for a write made by setDeviceEncode: the
                    // settings are rebuilt from the request text under ailyunServiceRequest and a
                    // success toast is shown. Otherwise the device's settings come from the
                    // success parcel.
                    if (message.arg2 == 2) {
                        aliyunChannelEncodeBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));
                    } else {
                        aliyunChannelEncodeBean = bundle.getParcelable("success_msg");
                    }
                    // The settings are wrapped with the iot id, cached as
                    // service_DeviceEncode_main for the cache path of getDeviceEcode, and posted
                    // under 65575 even when the reply came as 65651.
                    String iotid = bundle.getString("iotId");
                    ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                    channelEncodeBean.setIotid(iotid);
                    channelEncodeBean.setmAliyunChannelEncodeBean(aliyunChannelEncodeBean);
                    String json = gson.toJson(channelEncodeBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceEncode_main", json);
                    MessageToView(Message.obtain(null, 65575, 0, 0, channelEncodeBean));
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                }
                break;
            case 65578:
            case 65653:
                // Child stream twin of the case above: releases 65653 and 65578 together, caches
                // under service_DeviceEncode_child and always posts 65578.
                MessageToView(Message.obtain(null, 65593, 65653, 0));
                MessageToView(Message.obtain(null, 65593, 65578, 0));
                if (message.arg1 == 0) {
                    Gson gson = new Gson();
                    AliyunChannelEncodeBean aliyunChannelEncodeBean;
                    if (message.arg2 == 2) {
                        aliyunChannelEncodeBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));
                    } else {
                        aliyunChannelEncodeBean = bundle.getParcelable("success_msg");
                    }
                    String iotid = bundle.getString("iotId");
                    ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                    channelEncodeBean.setIotid(iotid);
                    channelEncodeBean.setmAliyunChannelEncodeBean(aliyunChannelEncodeBean);
                    String json = gson.toJson(channelEncodeBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceEncode_child", json);
                    MessageToView(Message.obtain(null, 65578, 0, 0, channelEncodeBean));
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                }
                break;
            case 65577:
            case 65652:
                // Type 0 devices run addCustomBitRate2 on the ability before storing it in the
                // main map, while other types run addCustomBitRate on the single field; both
                // results are cached under service_DeviceEncodeAbility_main.
                if (deviceInfoBean.getDeviceType() == 0) {
                    if (message.arg1 == 0) {
                        Gson gson = new Gson();
                        ChannelEcondeAbilityBean channelEcondeAbilityBean = bundle.getParcelable("success_msg");
                        channelEcondeAbilityBean.addCustomBitRate2();
                        mainChannelEcondeAbilityBeanMap.put(bundle.getString("iotId"), channelEcondeAbilityBean);
                        String json = gson.toJson(channelEcondeAbilityBean);
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceEncodeAbility_main", json);
                        // Only the 65652 flow goes on to read the main encode config, under code
                        // 65575; a plain 65577 reply stops after caching. If the chained read
                        // fails, the view gets the same 65593 with 65576.
                        if (message.what == 65652) {
                            getDeviceEcode(bundle.getString("iotId"), 65575, 0);
                        }
                    } else {
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                        if (message.what == 65652) {
                            MessageToView(Message.obtain(null, 65593, 65576, 0));
                        }
                    }
                } else {
                    if (message.arg1 == 0) {
                        Gson gson = new Gson();
                        // On these devices nothing is posted to the view on success; callers read
                        // the result through getChannelEcondeAbilityBeanMain.
                        mChannelEcondeAbilityBeanMain = bundle.getParcelable("success_msg");
                        mChannelEcondeAbilityBeanMain.addCustomBitRate();
                        String json = gson.toJson(mChannelEcondeAbilityBeanMain);
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceEncodeAbility_main", json);
                    } else {
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                    }
                }
                break;
            case 65579:
            case 65654:
                if (deviceInfoBean.getDeviceType() == 0) {
                    if (message.arg1 == 0) {
                        Gson gson = new Gson();
                        ChannelEcondeAbilityBean channelEcondeAbilityBean = bundle.getParcelable("success_msg");
                        channelEcondeAbilityBean.addCustomBitRate2();
                        childChannelEcondeAbilityBeanMap.put(bundle.getString("iotId"), channelEcondeAbilityBean);
                        String json = gson.toJson(channelEcondeAbilityBean);
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceEncodeAbility_child", json);
                        // Unlike the main stream case, a type 0 child ability reply always goes on
                        // to read the child encode config, choosing 65653 for the 65654 flow and
                        // 65578 otherwise. So a 65574 reply leads to 65579, then to 65578 and a
                        // child config message.
                        if (message.what == 65654) {
                            getDeviceEcode(bundle.getString("iotId"), 65653, 1);
                        } else {
                            getDeviceEcode(bundle.getString("iotId"), 65578, 1);
                        }
                    } else {
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                        if (message.what == 65654) {
                            MessageToView(Message.obtain(null, 65593, 65576, 0));
                        }
                    }
                } else {
                    if (message.arg1 == 0) {
                        Gson gson = new Gson();
                        mChannelEcondeAbilityBeanChild = bundle.getParcelable("success_msg");
                        mChannelEcondeAbilityBeanChild.addCustomBitRate();
                        String json = gson.toJson(mChannelEcondeAbilityBeanChild);
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_DeviceEncodeAbility_child", json);
                    } else {
                        Object o = bundle.get("error_msg");
                        if (o instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                    }
                }
                break;
            case 65580:
                // The recording plan reply releases 65593 first, then refreshes the cache and
                // posts the plan.
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    Gson gson = new Gson();
                    RecordPlanBean recordPlanBean;
                    if (message.arg2 == 2) {
                        // For a write, the plan is rebuilt from the request text and
                        // parseRecordSched is run on it before caching, so the cached and posted
                        // bean matches what a read returns.
                        recordPlanBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), RecordPlanBean.class);
                        recordPlanBean.parseRecordSched();
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_recording_plan_success));
                    } else {
                        recordPlanBean = bundle.getParcelable("success_msg");
                    }
                    // The iot id is put on the bean before caching, so a later cached 65580
                    // message carries it as well.
                    recordPlanBean.setIotid(bundle.getString("iotId"));
                    String json = gson.toJson(recordPlanBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_recording_plan", json);
                    MessageToView(Message.obtain(null, 65580, 0, 0, recordPlanBean));
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                }
                break;
            case 65598:
                MessageToView(Message.obtain(null, 65593, 65598, 0));
                if (message.arg1 == 0) {
                    // On a successful reboot the device list presenter is notified through the
                    // live data bus with message 69641, as well as a toast here.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListPersenter", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65599:
                MessageToView(Message.obtain(null, 65593, 65599, 0));
                // mFlagValue is the flag from the most recent restoreDefault call, so only a full
                // restore (flag 0) shows a result toast. A flag 1 restore, or a reply judged after
                // a later call changed the flag, only posts 65593.
                if (mFlagValue == 0) {
                    if (message.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListPersenter", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                        if (aliyunIoTResponse != null) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                        }
                    }
                }
                break;
            case 65635:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                // Unlike most cases, only arg1 of 1 counts as failure here, and its error_msg is
                // read as a String; every other arg1 value is treated as success.
                if (message.arg1 == 1) {
                    MessageToView(Message.obtain(null, 65635, 1, 0, bundle.getString("error_msg")));
                } else {
                    FirmwareUpgradeBean firmwareUpgradeBean = bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65635, 0, 0, firmwareUpgradeBean));
                }
                break;
            case 65636:
                // Upgrade check replies post no 65593 message; the view receives 65636 with arg1 1
                // on failure or 0 with the check bean.
                if (message.arg1 == 1) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65636, 0, 0, firmwareUpgradeCheckBean));
                }
                break;
            case 65637:
                // Progress replies follow the same pattern as the check: arg1 1 means failure with
                // a toast and a null object, anything else forwards the progress bean.
                if (message.arg1 == 1) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65637, 0, 0, firmwareUpgradeProgressBean));
                }
                break;
            case 65709:
                MessageToView(Message.obtain(null, 65593, 65709, 0));
                if (message.arg1 == 0) {
                    MicrophoneVolumeBean microphoneVolumeBean = bundle.getParcelable("success_msg");
                    // A successful reply with no parsed bean is turned into a failure message with
                    // arg1 1 plus a data error toast, so the view sees the same failure shape as a
                    // request error.
                    if (microphoneVolumeBean != null) {
                        MessageToView(Message.obtain(null, 65709, 0, 0, microphoneVolumeBean));
                    } else {
                        MessageToView(Message.obtain(null, 65709, 1, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                    MessageToView(Message.obtain(null, 65709, 1, 0));
                }
                break;
            case 65710:
                MessageToView(Message.obtain(null, 65593, 65710, 0));
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    // The device's own result field decides success: 0 shows a success toast and
                    // echoes the original what, arg1 and arg2 to the view; any other value only
                    // shows a failure toast and sends no message.
                    if (osdPayloadBean.getResult() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), (AliyunIoTResponse) o);
                    }
                }
                break;
            case 65713:
                MessageToView(Message.obtain(null, 65593, 65713, 0));
                if (message.arg1 == 0) {
                    // Same null check as the microphone volume read: a missing bean is reported as
                    // 65713 with arg1 1.
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        MessageToView(Message.obtain(null, 65713, 0, 0, driveSetBean));
                    } else {
                        MessageToView(Message.obtain(null, 65713, 1, 0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                    MessageToView(Message.obtain(null, 65713, 1, 0));
                }
                break;
            case 65714:
                MessageToView(Message.obtain(null, 65593, 65714, 0));
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    // Same result rule as the microphone write, except the view message is posted
                    // before the toast.
                    if (osdPayloadBean.getResult() == 0) {
                        MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), (AliyunIoTResponse) o);
                    }
                }
                break;
            case 1048704:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // On failure the view is still told, with the original arg1, so it can leave
                    // its waiting state; the 1048705 group below only shows a toast on failure.
                    MessageToView(Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                    MessageToView(Message.obtain(null, message.what, message.arg1, 0));
                }
                break;
            case 1048705:
            case 1048706:
            case 1048709:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 1048707:
            case 1048708:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // For these two codes the view gets no message besides 65593; success or
                    // failure is shown only through a toast based on the ResultBean code.
                    ResultBean resultBean = bundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 1048710:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    ResultBean resultBean = bundle.getParcelable("success_msg");
                    // Like the 1048707 group, but on a zero result code the message is also echoed
                    // to the view with its original arguments.
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, message.what, message.arg1, message.arg2));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null until getDiveceAbility finds a cached bean or a 65582 reply succeeds.
     */
    public DeviceAbilityBean getDeviceAbilityBean() {
        return mDeviceAbilityBean;
    }

    /**
     * Read together with getDeviceAbilityBean to tell whether the bean is current or a request is
     * still running.
     */
    public MediaPlayFragmentPersenter.RequestAbilityStatus getNowRequestAbilityStatus() {
        return nowRequestAbilityStatus;
    }


    /**
     * The property request goes through the controller's own getDeviceProperty; its reply is
     * handled under 65568, which is the code posted with 65592 here.
     */
    public void getDeviceProperty(String iotId) {
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * Written by restoreDefault and read by the 65599 case in CallBack; only the latest call's
     * flag is kept.
     */
    private int mFlagValue;

    /**
     * Builds the RestoreDefault payload from the flag: 0 sets Network, Alarm, Account, OtherCfg
     * and IoTReboot all to 1, and 1 sets the first four to 0 with IoTReboot still 1. Any other
     * flag sends an empty object.
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flagValue) {
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            if (flagValue == 0) {
                jsonObject.put("Network", 1);
                jsonObject.put("Alarm", 1);
                jsonObject.put("Account", 1);
                jsonObject.put("OtherCfg", 1);
                jsonObject.put("IoTReboot", 1);
            } else if (flagValue == 1) {
                jsonObject.put("Network", 0);
                jsonObject.put("Alarm", 0);
                jsonObject.put("Account", 0);
                jsonObject.put("OtherCfg", 0);
                jsonObject.put("IoTReboot", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 65592 is posted only when aliyunService returns true, so a request the controller
        // refuses leaves the view without a message to pair.
        boolean result = DeviceListController.getInstance().aliyunService(65599, deviceInfoBean.getDeviceId(), "RestoreDefault", jsonObject, this);
        if (result) {
            MessageToView(Message.obtain(null, 65592, 65599, 0));
        }
    }

    /**
     * Delegates with the device id of the given bean.
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * Sends a Reboot with DelayTime 8 under code 65598 and, as with restoreDefault, posts 65592
     * only if the controller accepted the request.
     */
    public void resetDevice(String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DelayTime", 8);
            boolean result = DeviceListController.getInstance().aliyunService(65598, deviceId, "Reboot", jsonObject, this);
            if (result) {
                MessageToView(Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards all five strings to the controller's own upgrade request method; the reply is
     * handled under 65635, the code posted with 65592.
     */
    public void deviceFirmwareUpgradeRequest(String deviceId, String token, String cmd, String rw, String fv) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(deviceId, token, cmd, rw, fv, this);
        MessageToView(Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * Asks the device to fetch and check a firmware image described by version, build date, size,
     * MD5 and URL. The reply comes under 65636 and no 65592 is posted; the broad catch also hides
     * any runtime exception from aliyunService.
     */
    public void deviceFirmwareUpgradeCheck(String deviceId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("BuildDate", buildDate);
            jsonObject.put("FileSize", fileSize);
            jsonObject.put("Md5", md5);
            jsonObject.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, deviceId, "UpgradeFirmware", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the upgrade progress with no parameters; the reply comes under 65637 and nothing is
     * posted to the view when sending.
     */
    public void deviceFirmwareUpgradeProgress(String deviceId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, deviceId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the caller's URL and payload in a TransControlv2 envelope with TransType 1, Opt 1 and
     * PayloadType 0; PayloadLen is taken as given, not computed from Payload. The reply is
     * forwarded under 65685.
     */
    public void getDiskInfoForUpdata(String devicedId, String TransUrl, String Payload, int PayloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", TransUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(65685, devicedId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cached device ability, then requests DevConfigAbility under 65582 unless a fresh
     * cached bean exists, updating nowRequestAbilityStatus at each step.
     */
    public void getDiveceAbility(String iotId) {
        nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.START_REQUEST;
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceAbility");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            mDeviceAbilityBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), DeviceAbilityBean.class);
            nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.NO_REQUEST;
        }
        // mDeviceAbilityBean is also checked because the field can still be null if the cached
        // content was empty; with the usual 1-unit age test a cache hit is normally followed by a
        // request as well, ending in REQUESTING.
        if (mDeviceAbilityBean == null || aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
            nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING;
        }
    }

    /**
     * Sends an empty GetWifiInfo request under the caller's code and posts 65592 only when the
     * controller accepted it.
     */
    public void getWifiInfo(String deviceId, int eventCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            boolean result = DeviceListController.getInstance().aliyunService(eventCode, deviceId, "GetWifiInfo", jsonObject, this);
            if (result) {
                MessageToView(Message.obtain(null, 65592, eventCode, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nests the credentials in an AuthCfg object, as ModifyWifi expects, and sends it under the
     * caller's code; as with getWifiInfo, 65592 is posted only on acceptance.
     */
    public void changeWifi(String deviceId, String ssid, String psk, int authType, int eventCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("Ssid", ssid);
            jsonObject1.put("Psk", psk);
            jsonObject1.put("AuthType", authType);
            jsonObject.put("AuthCfg", jsonObject1);
            boolean result = DeviceListController.getInstance().aliyunService(eventCode, deviceId, "ModifyWifi", jsonObject, this);
            if (result) {
                MessageToView(Message.obtain(null, 65592, eventCode, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same TransControlv2 envelope as getDiskInfoForUpdata, but with a caller-chosen
     * code, so the reply lands in whichever CallBack case matches that code.
     */
    public void getVideoManage(String deviceId, String TransUrl, String Payload, int PayloadLen, int eventCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", TransUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(eventCode, deviceId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, eventCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical request construction to getVideoManage; only the caller's URL, payload and code
     * set the read or write meaning.
     */
    public void setVideoManage(String deviceId, String TransUrl, String Payload, int PayloadLen, int eventCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", TransUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(eventCode, deviceId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, eventCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same envelope again, with the caller's URL, payload, length and code.
     */
    public void setVideoManageSDFormat(String deviceId, String TransUrl, String Payload, int PayloadLen, int eventCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", TransUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(eventCode, deviceId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, eventCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 字幕叠加获取
     *
     * @param deviceId
     * @param TransUrl
     * @param Payload
     * @param PayloadLen
     * @param eventCode
     */
    public void getOSDConfig(String deviceId, String TransUrl, String Payload, int PayloadLen, int eventCode) {
        // The same TransControlv2 envelope as the video manage methods; PayloadLen must be
        // supplied by the caller to match Payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", TransUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(eventCode, deviceId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, eventCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 字幕叠加设定
     *
     * @param deviceId
     * @param TransUrl
     * @param Payload
     * @param PayloadLen
     * @param eventCode
     */
    public void setOSDConfig(String deviceId, String TransUrl, String Payload, int PayloadLen, int eventCode) {
        // Identical to getOSDConfig apart from the caller's URL, payload and code, which carry the
        // write.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", TransUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(eventCode, deviceId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, eventCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

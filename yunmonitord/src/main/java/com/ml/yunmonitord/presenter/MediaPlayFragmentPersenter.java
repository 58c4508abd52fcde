/*
 * Sends preview-page actions to devices through DeviceListController, or to the cloud through
 * Model. These cover abilities, channels, sub-devices, PTZ, presets, cruise, colour, mirror/flip,
 * fill light, OSD, alarm, drive-away and cloud status. Each request carries an integer code that
 * returns as message.what in CallBack. Many senders post 65592 with that code in arg1 once the
 * request is accepted. For most results CallBack posts 65593 with the code before the result
 * itself. The ability set is kept in memory and in the database. The colorGetting flag separates
 * colour reads from writes that share code 35.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunServiceQueryBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.LiveViewAbilityBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.sql.SQLOpenHelper;
import com.ml.yunmonitord.util.EncryptionUtil3;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 云端预览页的 presenter：能力集、通道、子设备、云台/预置点/巡航、色彩、镜像翻转、补光灯、OSD、布防、一键驱离、云录像状态。
 * 请求都带上结果码，CallBack 以同一个结果码把 success_msg 交给界面（arg1 0 成功 / 1 失败）
 */
public class MediaPlayFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /** 能力集请求状态 */
    public enum RequestAbilityStatus {
        NO_REQUEST, START_REQUEST, REQUESTING
    }

    /** 巡航命令，经 TransControlv2 透传给设备 */
    public static final String CRUISE_URL = "frmIotCruiseControl";

    /**
     * Filled first from the database cache by getDeviceAbilityList, then replaced by any non-null
     * 65570 reply; stays null if neither supplies one.
     */
    private LiveViewAbilityBean mLiveViewAbilityBean;

    /**
     * Goes to START_REQUEST, then REQUESTING or NO_REQUEST in getDeviceAbilityList, and back to
     * NO_REQUEST on every 65570 result, successful or not.
     */
    private RequestAbilityStatus nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;

    /** 色彩读和写同用结果码 35，只有读的回复交给界面 */
    private boolean colorGetting;

    public LiveViewAbilityBean getLiveViewAbilityBean() {
        return mLiveViewAbilityBean;
    }

    public RequestAbilityStatus getNowRequestAbilityStatus() {
        return nowRequestAbilityStatus;
    }

    /**
     * 预览能力集：先用数据库缓存，再向设备请求（65570）
     */
    public void getDeviceAbilityList(String iotId) {
        // START_REQUEST covers the synchronous cache read; REQUESTING lasts from an accepted send
        // until CallBack receives 65570.
        nowRequestAbilityStatus = RequestAbilityStatus.START_REQUEST;
        AliyunServiceQueryBean queryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, SQLOpenHelper.ALIYUN_SERVICE_TYPE_SERVICE_LIVEVIEWABILITY);
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            // Parsing the cached JSON before sending gives callers a bean at once; a later
            // successful reply overwrites it.
            mLiveViewAbilityBean = new Gson().fromJson(queryBean.getContent(), LiveViewAbilityBean.class);
        }
        if (DeviceListController.getInstance().aliyunService(65570, iotId, "LiveViewAbility", null, this)) {
            nowRequestAbilityStatus = RequestAbilityStatus.REQUESTING;
        } else {
            nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
        }
    }

    public void getChannelInfo(String iotId) {
        JSONObject mode = new JSONObject();
        try {
            // The reply returns under 65586 and is passed to the view by the generic forwarding
            // case in CallBack.
            mode.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", mode, this);
    }

    /**
     * 获取子设备信息，结果 65550
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        // Returns true whatever the controller does with the request; the result comes back as
        // 65550.
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * 云台控制：115/116/117 发预置位编号，其余发速度
     */
    public void onRemoteListener(String iotId, int cmd, int speed, int PresetIndex) {
        try {
            JSONObject j = new JSONObject();
            j.put("Cmd", cmd);
            // For cmd 115, 116 or 117 only the preset index is sent, under the key PersetIndex,
            // and speed is dropped; any other command sends Speed and ignores PresetIndex.
            // CallBack checks the same three values to decide when a failure is toasted.
            if (cmd == 115 || cmd == 116 || cmd == 117) {
                j.put("PersetIndex", PresetIndex);
            } else {
                j.put("Speed", speed);
            }
            DeviceListController.getInstance().aliyunService(36, iotId, "PtzControl", j, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传：TransType 1，Opt 1，Payload 为设备命令的 json 文本
     */
    private boolean transControl(int what, String iotId, String transUrl, String payload, int payloadLen) {
        try {
            JSONObject data = new JSONObject();
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", transUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", payloadLen);
            data.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The bean is serialized with Gson and reparsed as org.json, so its own fields form the whole
     * TransControlv2 argument object, with no envelope built here.
     */
    private boolean transControl(int what, String iotId, TransControlV2Bean bean) {
        try {
            return DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", new JSONObject(new Gson().toJson(bean)), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 设备命令：Type 0 读 / 1 写，Dev 1，通道 ch，Data */
    private boolean deviceCommand(int what, String iotId, String transUrl, int type, int ch, JsonObject data) {
        // A null data becomes an empty object, so Data is always present in the payload.
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setType(type);
        dataBean.setDev(1);
        dataBean.setCh(ch);
        dataBean.setData(data == null ? new JsonObject() : data);
        String payload = new Gson().toJson(dataBean);
        // PayloadLen is payload.length(), a count of Java chars, which equals the byte count only
        // for ASCII text.
        return transControl(what, iotId, transUrl, payload, payload.length());
    }

    /**
     * getPreset and getAlarmSupport post nothing on send. Their reply reaches the view only if the
     * caller's what is one of the codes listed in CallBack's forwarding case.
     */
    public void getPreset(String iotId, String transUrl, String payload, int payloadLen, int what) {
        transControl(what, iotId, transUrl, payload, payloadLen);
    }

    public void setPreset(String iotId, String transUrl, String payload, int payloadLen, int what) {
        if (transControl(what, iotId, transUrl, payload, payloadLen)) {
            // 65592 with the caller's code in arg1 is posted only when the send was accepted.
            MessageToView(Message.obtain(null, 65592, what, 0));
        }
    }

    public void getAlarmSupport(String iotId, String transUrl, String payload, int payloadLen, int what) {
        transControl(what, iotId, transUrl, payload, payloadLen);
    }

    public void setAlarmOnOff(String iotId, String transUrl, String payload, int payloadLen, int what) {
        if (transControl(what, iotId, transUrl, payload, payloadLen)) {
            MessageToView(Message.obtain(null, 65592, what, 0));
        }
    }

    /**
     * Both OSD methods send the bean unchanged; whether it reads or writes depends on the bean's
     * contents, not on which method is called.
     */
    public void getOSDInfo(String iotId, TransControlV2Bean bean, int what) {
        if (transControl(what, iotId, bean)) {
            MessageToView(Message.obtain(null, 65592, what, 0));
        }
    }

    public void setOSDInfo(String iotId, TransControlV2Bean bean, int what) {
        if (transControl(what, iotId, bean)) {
            MessageToView(Message.obtain(null, 65592, what, 0));
        }
    }

    // 巡航：65689 取巡航线，65690 删除，65692 加巡航点，65693 开关；IPC 走通道 1，NVR 走子设备通道
    private JsonObject cruiseData(int cruise) {
        // Base object for every cruise command. Add puts Opt 1, delete Opt 2 and switch Opt 3 on
        // top of CruiseNo.
        JsonObject data = new JsonObject();
        data.addProperty("CruiseNo", cruise);
        return data;
    }

    public void getCruise(int cruise, String iotId) {
        // The IPC forms call the NVR forms with channel 1.
        getNVRCruise(cruise, iotId, 1);
    }

    public void getNVRCruise(int cruise, String iotId, int ch) {
        // A read (Type 0) carrying only CruiseNo.
        deviceCommand(65689, iotId, CRUISE_URL, 0, ch, cruiseData(cruise));
    }

    public void addCruise(int cruise, int presetNo, String captureUrl, String iotId) {
        addNVRCruise(cruise, presetNo, captureUrl, iotId, 1);
    }

    public void addNVRCruise(int cruise, int presetNo, String captureUrl, String iotId, int ch) {
        JsonObject data = cruiseData(cruise);
        data.addProperty("Opt", 1);
        data.addProperty("PresetNo", presetNo);
        data.addProperty("CaptureURL", captureUrl);
        deviceCommand(65692, iotId, CRUISE_URL, 1, ch, data);
    }

    public void deletCruise(int cruise, String iotId) {
        deletNVRCruise(cruise, iotId, 1);
    }

    public void deletNVRCruise(int cruise, String iotId, int ch) {
        JsonObject data = cruiseData(cruise);
        data.addProperty("Opt", 2);
        deviceCommand(65690, iotId, CRUISE_URL, 1, ch, data);
    }

    /** IPC 不带开关状态，由设备切换 */
    public void useCruise(int cruise, String iotId) {
        JsonObject data = cruiseData(cruise);
        data.addProperty("Opt", 3);
        deviceCommand(65693, iotId, CRUISE_URL, 1, 1, data);
    }

    public void useNVRCruise(int cruise, String iotId, int ch, int cruiseStatus) {
        JsonObject data = cruiseData(cruise);
        data.addProperty("Opt", 3);
        // Unlike useCruise, the NVR switch sends the wanted Enable state explicitly.
        data.addProperty("Enable", cruiseStatus);
        deviceCommand(65693, iotId, CRUISE_URL, 1, ch, data);
    }

    /**
     * 读色彩：四个值为 0、Method 1，结果 35
     */
    public void getColorInfo(String iotId) {
        try {
            // All four values are zero placeholders for a read; Method 1 marks it as one.
            JSONObject obj = new JSONObject(new Gson().toJson(new VideoeffectBean(0, 0, 0, 0)));
            obj.put("Method", 1);
            // The flag becomes true only if the send was accepted. If the send is refused, the
            // next 35 reply is handled as a write result. A JSONException leaves the flag
            // unchanged.
            colorGetting = DeviceListController.getInstance().aliyunService(35, iotId, "VideoEffect", obj, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写色彩：Method 2
     */
    public void changeColour(String iotId, int brigthness, int saturation, int hue, int contrast) {
        try {
            // Values go to the constructor in the order brightness, contrast, saturation, hue,
            // which differs from this method's parameter order.
            JSONObject obj = new JSONObject(new Gson().toJson(new VideoeffectBean(brigthness, contrast, saturation, hue)));
            obj.put("Method", 2);
            // A write leaves colorGetting as it is. If a read is still pending, the next 35 reply
            // is delivered to the view as the read result, whichever request it answers.
            DeviceListController.getInstance().aliyunService(35, iotId, "VideoEffect", obj, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 读镜像翻转，结果 65667 */
    public void getMirrorFlip(String iotId, int method) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", method);
            // 65592 is posted only when the send was accepted; the result is forwarded by the
            // generic case for 65667.
            if (DeviceListController.getInstance().aliyunService(65667, iotId, "LightConfig", args, this)) {
                MessageToView(Message.obtain(null, 65592, 65667, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 写镜像翻转，结果 65669 */
    public void setMirrorFlip(String iotId, MirrorFlipbean mirrorFlipbean, int method) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", method);
            // MinorMode is the only field taken from the bean.
            args.put("MinorMode", mirrorFlipbean.getMinorMode());
            if (DeviceListController.getInstance().aliyunService(65669, iotId, "LightConfig", args, this)) {
                MessageToView(Message.obtain(null, 65592, 65669, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 读补光灯参数，结果 65641 */
    public void LightConfig(String iotId, int method) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", method);
            // No 65592 is posted here. CallBack forwards 65641 only on success with a non-null
            // payload, otherwise it shows a fixed failure toast.
            DeviceListController.getInstance().aliyunService(65641, iotId, "LightConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 写补光灯参数，结果 65648 */
    public void LightConfigSet(String iotId, int method, String lightType, int icrLightMode, int lightLevel, LightConfigResultBean.DayNightMode dayNightMode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", method);
            jsonObject.put("LightType", lightType);
            jsonObject.put("IcrLightMode", icrLightMode);
            // lightLevel is sent under the key IcrLightAue.
            jsonObject.put("IcrLightAue", lightLevel);
            // Gson turns a null dayNightMode into "null", which JSONObject rejects with a
            // JSONException, so nothing is sent in that case.
            jsonObject.put("DayNightMode", new JSONObject(new Gson().toJson(dayNightMode)));
            if (DeviceListController.getInstance().aliyunService(65648, iotId, "LightConfig", jsonObject, this)) {
                MessageToView(Message.obtain(null, 65592, 65648, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 一键驱离：65713 读配置，65715 开，65716 关，65717 读状态
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        // The device id serves as the iotId, on channel 1, as a read with an empty Data object.
        deviceCommand(65713, deviceInfoBean.getDeviceId(), "frmOneKeyDriveCfg", 0, 1, null);
    }

    public boolean startDrive(DeviceInfoBean deviceInfoBean) {
        JsonObject data = new JsonObject();
        data.addProperty("Enable", 1);
        // startDrive and stopDrive return whether the send was accepted; their results come back
        // through the generic forwarding case.
        return deviceCommand(65715, deviceInfoBean.getDeviceId(), "frmOneKeyDriveControl", 1, 1, data);
    }

    public boolean stopDrive(DeviceInfoBean deviceInfoBean) {
        JsonObject data = new JsonObject();
        data.addProperty("Enable", 0);
        return deviceCommand(65716, deviceInfoBean.getDeviceId(), "frmOneKeyDriveControl", 1, 1, data);
    }

    public void getDrive(DeviceInfoBean deviceInfoBean) {
        deviceCommand(65717, deviceInfoBean.getDeviceId(), "frmOneKeyDriveControl", 0, 1, null);
    }

    /**
     * 查询设备云存储状态（签名 appKey/deviceName/userId），结果 1048688
     */
    public void queryHasCloud(String deviceName) {
        try {
            // Unlike the requestAliyun calls, this request carries its JSON body as the
            // httpRequest string in the pooled bundle.
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = parcelablePoolObject.getData();
            String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            ArrayList<String> list = new ArrayList<String>();
            list.add(StringConstantResource.CLOUD_KEY);
            list.add(deviceName);
            list.add(userId);
            // The signature covers appKey, deviceName and userId in that list order. The random
            // string and signature from the helper are sent beside the plain values.
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil3.httParameterMd5(list);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appKey", StringConstantResource.CLOUD_KEY);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("userId", userId);
            jsonObject.put("random", parameterVerifyBean.randomIndexString);
            jsonObject.put("sign", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Model.peekInstance().request(Message.obtain(null, 1048688, 1, 0, parcelablePoolObject), this);
            // Posted without checking the outcome of request.
            MessageToView(Message.obtain(null, 65592, 1048688, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toasts error_msg only when it is a String or an AliyunIoTResponse; any other type, or no
     * value, shows nothing.
     */
    private void showError(Bundle data) {
        Object error = data.get("error_msg");
        if (error instanceof String) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) error);
        } else if (error instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
        }
    }

    @Override
    public void CallBack(Message message) {
        // The cast runs before the switch, so every result must carry a ParcelablePoolObject in
        // obj, even codes that have no case.
        Bundle data = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 36:
                // 云台命令只在预置点操作失败时提示
                if (message.arg1 != 0) {
                    // cmd is read from the result bundle, so failed speed-based moves stay silent.
                    int cmd = data.getInt("cmd");
                    if (cmd == 115 || cmd == 116 || cmd == 117) {
                        showError(data);
                    }
                }
                break;
            case 35:
                // Trace: getColorInfo sets the flag, reply 35 clears it, and the view gets 35 with
                // arg1 and the bean, or null on failure. With the flag false, a write reply only
                // toasts on failure; success is silent.
                if (!colorGetting) {
                    if (message.arg1 != 0) {
                        showError(data);
                    }
                    break;
                }
                colorGetting = false;
                MessageToView(Message.obtain(null, 35, message.arg1, 0, message.arg1 == 0 ? data.getParcelable("success_msg") : null));
                break;
            case 65570:
                // Reset before the success check, so a failed reply also ends REQUESTING. The view
                // always receives 65593 with 65570 in arg1 and reads the bean through
                // getLiveViewAbilityBean.
                nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
                if (message.arg1 == 0) {
                    LiveViewAbilityBean bean = data.getParcelable("success_msg");
                    if (bean != null) {
                        mLiveViewAbilityBean = bean;
                        // Stored as JSON under the user id and the iotId from the result bundle,
                        // so the next getDeviceAbilityList can start from it.
                        DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), data.getString("iotId"), SQLOpenHelper.ALIYUN_SERVICE_TYPE_SERVICE_LIVEVIEWABILITY, new Gson().toJson(bean));
                    }
                }
                MessageToView(Message.obtain(null, 65593, 65570, 0));
                break;
            case 65550:
                if (message.arg1 == 0) {
                    // 子设备排序、记下父设备通道号后存到父设备下，界面再从 DeviceListController 取
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean pageResultBean = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    // The parent iotId is read from the params of the original request, not from
                    // the response.
                    String iotId = (String) request.getParams().get("iotId");
                    ArrayList<DeviceInfoBean> list = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(pageResultBean.data);
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId, list);
                    DeviceListController.getInstance().setDeviceChild(iotId, list);
                    // arg1 is 0 here; a failure produces only a toast and no message to the view.
                    MessageToView(Message.obtain(null, 65550, 0, 0, pageResultBean));
                } else {
                    showError(data);
                }
                break;
            case 65648:
                // 65593 goes out before the success check; success then shows a fixed toast
                // instead of a message with data.
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    showError(data);
                }
                break;
            case 65641:
                if (message.arg1 == 0 && data.getParcelable("success_msg") != null) {
                    MessageToView(Message.obtain(null, 65641, 0, 0, data.getParcelable("success_msg")));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_light_configuration_information));
                }
                break;
            // Each listed code gets 65593 with the code first. Then the code itself follows, with
            // arg1 0 and success_msg, or arg1 1 and error_msg. data.get passes whatever type the
            // bundle holds.
            case 65586:
            case 65667:
            case 65669:
            case 65673:
            case 65674:
            case 65689:
            case 65690:
            case 65692:
            case 65693:
            case 65713:
            case 65715:
            case 65716:
            case 65717:
            case 66560:
            case 66561:
            case 66562:
            case 66563:
            case 1048688:
            case 1048722:
            case 1048724:
            case 1048725:
            case 1048726:
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    MessageToView(Message.obtain(null, message.what, 0, 0, data.get("success_msg")));
                } else {
                    MessageToView(Message.obtain(null, message.what, 1, 0, data.get("error_msg")));
                }
                break;
            // Any code not listed is dropped without a message or toast.
            default:
                break;
        }
    }

    /**
     * The lifecycle hooks do nothing; state lives only in the fields above.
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
}

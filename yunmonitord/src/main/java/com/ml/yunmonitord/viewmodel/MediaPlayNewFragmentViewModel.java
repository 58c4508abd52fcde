/*
 * Builds device requests for a live-view screen and relays their replies to the screen over the
 * in-app message bus. The requests cover pan-tilt moves, presets, timed guard positions, one-key
 * drive settings, SD record configuration, channel status and cloud storage status. Most request
 * methods wrap a small JSON payload in a TransControlv2 envelope and hand it to
 * DeviceListController.aliyunService, together with a request code and this object as the
 * callback. CallBack later switches on that same code in message.what and posts a bus message
 * keyed "MediaPlayNewFragment". Mostly the reply is forwarded; for some codes it is cached or
 * written into a device record. The one piece of shared state is the channel list from the last
 * successful channel-status reply, which is cleared when the view is destroyed.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.GuardBean;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.AliyunErrorInfoUtils;
import com.ml.yunmonitord.util.EncryptionUtil3;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method passes this instance as the result callback, so the request code chosen in a
 * method and the case label in CallBack must stay in step.
 */
public class MediaPlayNewFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * 通道列表信息
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Returns null until a successful channel-status reply has been stored by CallBack, and null
     * again after clearDataFor0nDestroyView, so callers have to handle null.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    /**
     * Resetting here means a getChannelListInfoBean call made after the view is destroyed sees
     * null until a new channel-status reply arrives.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        mChannelListInfoBean = null;
    }

    /**
     * Sends a ChannelStatus call with the body {"Mode":0} under request code 65586; the result is
     * not returned here but arrives in CallBack, which caches it and posts it to the screen.
     */
    public void getChannelInfo(String iotId) {
        JSONObject mode = new JSONObject();
        try {
            mode.put("Mode", 0);
        } catch (JSONException e) {
            // If the put fails, the stack trace is printed and the request below still goes out
            // with an empty JSON object.
            e.printStackTrace();
        }
        DeviceListController.getInstance().
                aliyunService(65586,
                        iotId,
                        "ChannelStatus", mode, this);
    }

    /**
     * 获取子设备信息
     *
     * @param deviceInfoBean
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        // Returns true no matter what happens to the request; whether the child-device query
        // worked is known only when its reply reaches CallBack.
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * message.obj must be a ParcelablePoolObject whose bundle holds "success_msg" or "error_msg",
     * plus fields echoed from the request such as "iotId" or "AliyunIoTRequest". For most codes
     * arg1 of 0 is the success branch and any other value the failure branch; cases 36 and 37
     * instead test arg1 == 1.
     */
    @Override
    public void CallBack(Message message) {
        // A null obj fails on the next line, and an obj of another type fails this cast, before
        // any case is chosen.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
        Bundle dataBundle = parcelablePoolObject.getData();
        switch (message.what) {
            // Code 36 is the one onRemoteListener uses; 37 shares the same handling.
            case 36:
            case 37:
                if (message.arg1 == 1) {
                    int cmd = dataBundle.getInt("cmd");
                    Log.e("PtzFragment", "onRemoteListener result=" + cmd);

                    // Only the preset commands 115, 116 and 117 show their error to the user. The
                    // payload may be a plain String, shown as is; anything else is cast to
                    // AliyunIoTResponse and its localized message is shown.
                    if (cmd == 115 || cmd == 116 || cmd == 117) {
                        Object object = dataBundle.get("error_msg");
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                        }
                    }
                } else {
                    // Any other arg1 value only logs the command number and shows nothing.
                    Log.e("PtzFragment", "11111onRemoteListener result=" + dataBundle.getInt("cmd"));
                }
                break;
            // The 65593 message is posted before arg1 is checked, so the screen hears that the
            // request finished on success and failure alike, with arg1 carrying the request code.
            // On success a second message, 65586, follows with the channel list. A failed reply
            // therefore yields one bus message and a successful one yields two.
            case 65586:
                LiveDataBusController.getInstance().
                        sendBusMessage("MediaPlayNewFragment",
                                Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // Stored before posting so that getChannelListInfoBean returns the same object
                    // the screen receives.
                    mChannelListInfoBean = dataBundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().
                            sendBusMessage("MediaPlayNewFragment",
                                    Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;
            // On success the response data string is parsed with fastjson into a paged device
            // result. The parent iotId is read back from the params of the echoed request. The
            // child list is then sorted, given its parent channel numbers, stored on the parent,
            // and the whole page object is posted.
            case 65550:
                if (message.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = dataBundle.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest aliyunIoTRequest = dataBundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    // The cast assumes the sort helper hands back an ArrayList; any other List
                    // type would fail here.
                    ArrayList<DeviceInfoBean> list = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data);
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId, list);
                    DeviceListController.getInstance().setDeviceChild(iotId, list);
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65550, message.arg1, 0, deviceInfoHasPageResultBean));
                } else {
                    // The error text starts empty and stays empty when error_msg is neither a
                    // String nor an AliyunIoTResponse, for example when it is absent.
                    String errorInfo = "";
                    Object object = dataBundle.get("error_msg");
                    if (object instanceof String) {
                        errorInfo = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        // A response object is turned into text through its error code, not its
                        // own message, unlike the pan-tilt case above.
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) object).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65550, message.arg1, 0, errorInfo));
                }
                break;
            // The whole reply bundle is posted, not just the bean, and nothing is posted when the
            // bean is null. On failure, arg1 1 is posted with the device id echoed in the bundle
            // so the screen can tell which device failed.
            case 65713:
                if (message.arg1 == 0) {
                    DriveSetBean driveSetBean = dataBundle.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65713, 0, 0, dataBundle));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65713, 1, 0, dataBundle.getString("iotId")));
                }
                break;
            // A transport success can still be a device failure: a non-zero result field posts
            // set_failed with arg1 1. For example, a result of 0 posts SET_SUCCESS with arg1 0,
            // while a result of 2 posts set_failed with arg1 1. The early return has the same
            // effect as the break.
            case 65715:
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = dataBundle.getParcelable("success_msg");
                    int result = osdPayloadBean.getResult().intValue();
                    if (result != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65715, 1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)));
                        return;
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65715, 0, 0, MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS)));
                } else {
                    String errorInfo = "";
                    Object object = dataBundle.get("error_msg");
                    if (object instanceof String) {
                        errorInfo = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) object).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65715, 1, 0, errorInfo));
                }
                break;
            // Same handling as the 65715 start reply, applied to the stop request built by
            // stopDrive.
            case 65716:
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = dataBundle.getParcelable("success_msg");
                    int result = osdPayloadBean.getResult().intValue();
                    if (result != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65716, 1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.set_failed)));
                        return;
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65716, 0, 0, MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS)));
                } else {
                    String errorInfo = "";
                    Object object = dataBundle.get("error_msg");
                    if (object instanceof String) {
                        errorInfo = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) object).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65716, 1, 0, errorInfo));
                }
                break;
            // On success the full bundle is passed on for the screen to read. On failure arg1 1 is
            // posted with no object attached.
            case 65717:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65717, 0, 0, dataBundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, 65717, 1, 0));

                }
                break;
            // Nothing is posted to the bus for this code. A reply with resultCode 0 and a body
            // writes the used and payType values into the cached device record, and each missing
            // level (no reply, non-zero code, no body, unknown device) stops the update silently.
            case 1048688:
                if (message.arg1 == 0) {
                    String iotId = dataBundle.getString("iotId");
                    if (message.arg1 == 0) {
                        HttpResultQueryCloud httpResultQueryCloud =
                                (HttpResultQueryCloud) dataBundle.get("success_msg");
                        if (httpResultQueryCloud != null) {
                            if (httpResultQueryCloud.getResultCode() == 0) {
                                if (httpResultQueryCloud.getBody() != null) {
                                    int used = httpResultQueryCloud.getBody().getUsed();
                                    int payType = httpResultQueryCloud.getBody().getPayType();
                                    // The device is looked up by the iotId that queryHasCloud
                                    // placed in the request bundle; if that device is no longer
                                    // known, the values are dropped.
                                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                                    if (deviceInfoBean != null) {
                                        deviceInfoBean.setDevicecloud(used);
                                        deviceInfoBean.setDevicepaytype(payType);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Pass-through case: success forwards success_msg with arg1 0, and failure forwards
            // error_msg with arg1 1. If error_msg holds a String rather than a Parcelable,
            // Bundle.getParcelable returns null instead of throwing, so the screen gets arg1 1
            // with a null object.
            case 1048722:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 0, 0, dataBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = dataBundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // These three codes share the same pass-through handling as the case above.
            case 20590:
            case 20591:
            case 20592:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 0, 0, dataBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = dataBundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // Same pass-through shape: arg1 0 with success_msg, or arg1 1 with error_msg read as
            // an AliyunIoTResponse.
            case 1048724:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 0, 0, dataBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = dataBundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // Same pass-through shape again, keyed on this code.
            case 1048726:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 0, 0, dataBundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = dataBundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // This is the reply to getWifiDeviceSD. Only an SD status of -1 together with a
            // non-empty echoed iotId produces a bus message, with arg1 set to that status and obj
            // set to the iotId. A status of 1, a null status or a failed reply posts nothing.
            case 1048706:
                if (message.arg1 == 0) {
                    VideoManageBean videoManageBean = dataBundle.getParcelable("success_msg");
                    if (videoManageBean != null && videoManageBean.getData() != null) {
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus().intValue() == -1) {
                            String iotId = dataBundle.getString("iotId");
                            if (!TextUtils.isEmpty(iotId)) {
                                LiveDataBusController.getInstance().
                                        sendBusMessage("MediaPlayNewFragment",
                                                Message.
                                                        obtain(null, message.what,
                                                                videoManageBean.getData().getSDStatus().intValue(),
                                                                0, iotId));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reads the one-key drive configuration by sending a Type 0 query with empty Data to
     * frmOneKeyDriveCfg under code 65713. The inner payload is serialized to a JSON string first,
     * and its character length goes into PayloadLen. The whole envelope is then serialized with
     * Gson and re-parsed into an org.json object, because aliyunService takes a JSONObject.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        JsonObject data = new JsonObject();
        transControlV2DataBean.setData(data);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        Gson gson1 = new Gson();
        String payloadGson = gson1.toJson(transControlV2DataBean);
        // PayloadLen is the String length in UTF-16 characters, so a 40-character payload string
        // gives 40; it equals the byte count only for ASCII text.
        transControlV2Bean.setPayloadLen(payloadGson.length());
        transControlV2Bean.setPayload(payloadGson);

        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        Gson gson = new Gson();
        String contentGson = gson.toJson(transControlV2Bean);
        JSONObject jsonObject = null;
        try {
            // If re-parsing fails, the catch prints the trace and no request is sent, since the
            // service call sits inside the try.
            jsonObject = new JSONObject(contentGson);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from getDriveSetBean in three ways: Type 1, Data {"Enable":1}, and the
     * frmOneKeyDriveControl URL, under code 65715. A return of true means the request was handed
     * off, not that the device accepted it; the outcome arrives in CallBack as SET_SUCCESS or
     * set_failed text.
     */
    public boolean startDrive(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        JsonObject data = new JsonObject();
        data.addProperty("Enable", 1);
        transControlV2DataBean.setData(data);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        Gson gson1 = new Gson();
        String payloadGson = gson1.toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payloadGson.length());
        transControlV2Bean.setPayload(payloadGson);

        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");
        Gson gson = new Gson();
        String contentGson = gson.toJson(transControlV2Bean);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(contentGson);
            DeviceListController.getInstance().aliyunService(65715, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            // False is returned only when the envelope cannot be re-parsed into a JSONObject; the
            // request has not been sent in that case.
            return false;
        }
        return true;
    }

    /**
     * Same envelope as startDrive but with Data {"Enable":0} and code 65716, so the two replies
     * can be told apart in CallBack.
     */
    public boolean stopDrive(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        JsonObject data = new JsonObject();
        data.addProperty("Enable", 0);
        transControlV2DataBean.setData(data);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        Gson gson1 = new Gson();
        String payloadGson = gson1.toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payloadGson.length());
        transControlV2Bean.setPayload(payloadGson);

        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");
        Gson gson = new Gson();
        String contentGson = gson.toJson(transControlV2Bean);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(contentGson);
            DeviceListController.getInstance().aliyunService(65716, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            // As in startDrive, false means the request never left; true means it was handed to
            // the service.
            return false;
        }
        return true;
    }

    /**
     * Sends a Type 0 query with empty Data to frmOneKeyDriveControl under code 65717. Its reply
     * bundle is forwarded to the screen unchanged, and no result is returned here.
     */
    public void getDrive(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        JsonObject data = new JsonObject();
        transControlV2DataBean.setData(data);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        Gson gson1 = new Gson();
        String payloadGson = gson1.toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payloadGson.length());
        transControlV2Bean.setPayload(payloadGson);

        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");
        Gson gson = new Gson();
        String contentGson = gson.toJson(transControlV2Bean);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(contentGson);
            DeviceListController.getInstance().aliyunService(65717, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 云台控制
     *
     * @param iotId
     * @param cmd         控制命令，115/116/117 时发送预置位编号，其余发送速度
     * @param speed       速度
     * @param PresetIndex 预置位编号
     */
    public void onRemoteListener(String iotId, int cmd, int speed, int PresetIndex) {
        // Sends a PtzControl call under code 36. Preset commands 115 to 117 carry the index under
        // the key "PersetIndex" and no speed; every other command carries "Speed" and no index.
        // For example, cmd 117 with preset 3 sends {"Cmd":117,"PersetIndex":3}, while cmd 1 with
        // speed 5 sends {"Cmd":1,"Speed":5}.
        try {
            JSONObject j = new JSONObject();
            if (cmd == 115 || cmd == 116 || cmd == 117) {
                j.put("Cmd", cmd);
                j.put("PersetIndex", PresetIndex);
            } else {
                j.put("Cmd", cmd);
                j.put("Speed", speed);
            }
            Log.e("PtzFragment", "onRemoteListener=" + j);
            DeviceListController.getInstance().aliyunService(36, iotId, "PtzControl", j, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取预置位
     */
    public boolean getPreset(String iotId, String frmTransUrl, int APIModel) {
        // Builds a Type 0 payload with Dev 1, Ch 1 and Data {"ApiVersion":1}. It is sent through
        // TransControlv2 to the caller's URL under the caller's request code. The return value is
        // aliyunService's own result, or false if building the JSON throws.
        Gson gson1 = new Gson();
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject playloadData = new JSONObject();
        JSONObject playload = new JSONObject();
        try {
            playloadData.put("ApiVersion", 1);
            playload.put("Type", 0);
            playload.put("Dev", 1);
            playload.put("Ch", 1);
            playload.put("Data", playloadData);
            String playloadGson = gson1.toJson(map);

            JSONObject data = new JSONObject();
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            // PayloadLen and Payload both come from playload.toString(), so the length always
            // matches the exact string sent.
            data.put("PayloadLen", playload.toString().length());
            data.put("Payload", playload.toString());


            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取定时守望
     *
     * @param iotId
     * @param frmTransUrl 透传链接
     * @param APIModel    接口
     * @return
     */
    public boolean getGuard(String iotId, String frmTransUrl, int APIModel) {
        // Queries the guard setting with a Type 0 payload. Data is a Gson JsonObject, which Gson
        // writes as an empty object {}. The map goes through Gson here, while the envelope is
        // built with org.json.
        Gson gson1 = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", new JsonObject());
        String playloadGson = gson1.toJson(map);
        JSONObject data = new JSONObject();
        try {
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            // The request code comes from the caller, so the reply is handled in CallBack only if
            // that code has a case there.
            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置守望
     *
     * @param iotId
     * @param frmTransUrl 透传链接
     * @param APIModel    接口
     * @param guardBean
     * @return
     */
    public boolean setGuard(String iotId, String frmTransUrl, int APIModel, GuardBean guardBean) {
        // Writes the guard setting with a Type 1 payload whose Data holds PresetNo and ResetTime
        // from guardBean, and sends it with envelope Opt 0 instead of 1. Only JSONException is
        // caught, so a null guardBean throws out of this method rather than returning false.
        Gson gson1 = new Gson();
        String playloadGson = null;
        JSONObject playLoadJson = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            playLoadJson.put("Type", 1);
            playLoadJson.put("Dev", 1);
            playLoadJson.put("Ch", 1);
            JSONObject playloadData = new JSONObject();
            playloadData.put("PresetNo", guardBean.getPresetNo());
            playloadData.put("ResetTime", guardBean.getResetTime());
            playLoadJson.put("Data", playloadData);
            playloadGson = playLoadJson.toString();
            data.put("TransType", 1);
            data.put("Opt", 0);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除定时守望
     *
     * @param iotId
     * @param frmTransUrl 透传链接
     * @param APIModel    接口
     * @return
     */
    public boolean deleteGuard(String iotId, String frmTransUrl, int APIModel) {

        // Removes the guard setting with a Type 2 payload and empty Data, sent with envelope Opt
        // 3.
        Gson gson1 = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 2);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", new JsonObject());
        String playloadGson = gson1.toJson(map);
        JSONObject data = new JSONObject();
        try {
            data.put("TransType", 1);
            data.put("Opt", 3);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);

            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 调用预置位
     *
     * @param iotId
     * @param frmTransUrl 透传链接
     * @param PresetNo    预置位编号
     * @param APIModel    接口
     * @return
     */
    public boolean callPreset(String iotId, String frmTransUrl, int PresetNo, int APIModel) {
        // Moves the camera to a stored preset with a Type 2 payload whose Data holds ApiVersion 1
        // and the preset number under "No".
        JSONObject playLoadJson = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            playLoadJson.put("Type", 2);
            playLoadJson.put("Dev", 1);
            playLoadJson.put("Ch", 1);
            JSONObject playloadData = new JSONObject();
            playloadData.put("ApiVersion", 1);
            playloadData.put("No", PresetNo);
            playLoadJson.put("Data", playloadData);
            playLoadJson.put("Data", playloadData);
            String playloadGson = playLoadJson.toString();
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置预置位
     *
     * @param iotId
     * @param frmTransUrl 透传链接
     * @param PresetNo    预置位编号
     * @param Title       预置位的标题
     * @param Opt         预置位操作
     * @param APIModel    接口
     * @return
     */
    public boolean setPreset(String iotId, String frmTransUrl, int PresetNo, String Title, int Opt, int APIModel) {
        // Stores or edits a preset with a Type 1 payload. The inner Data Opt is the caller's
        // preset operation and is separate from the envelope Opt, which stays 1. Putting a null
        // Title into an org.json object removes the key, so a null title sends no Title field at
        // all.
        JSONObject playLoadJson = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            playLoadJson.put("Type", 1);
            playLoadJson.put("Dev", 1);
            playLoadJson.put("Ch", 1);
            JSONObject playloadData = new JSONObject();
            playloadData.put("ApiVersion", 1);
            playloadData.put("No", PresetNo);
            playloadData.put("Title", Title);
            playloadData.put("Opt", Opt);
            playLoadJson.put("Data", playloadData);
            String playloadGson = playLoadJson.toString();
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as the six-argument setPreset, but Data also carries HomePosition and ResetTime for the
     * preset.
     */
    public boolean setPreset(String iotId, String frmTransUrl, int PresetNo, String Title, int Opt, int HomePosition, int ResetTime, int APIModel) {
        JSONObject playLoadJson = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            playLoadJson.put("Type", 1);
            playLoadJson.put("Dev", 1);
            playLoadJson.put("Ch", 1);
            JSONObject playloadData = new JSONObject();
            playloadData.put("ApiVersion", 1);
            playloadData.put("No", PresetNo);
            playloadData.put("Title", Title);
            playloadData.put("Opt", Opt);
            playloadData.put("HomePosition", HomePosition);
            playloadData.put("ResetTime", ResetTime);
            playLoadJson.put("Data", playloadData);
            String playloadGson = playLoadJson.toString();
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除预置位
     *
     * @param iotId
     * @param frmTransUrl 透传链接
     * @param APIModel    接口
     * @return
     */
    public boolean deletePreset(String iotId, String frmTransUrl, int PresetNo, int APIModel) {
        // Deletes a preset with a Type 3 payload naming it by "No"; the rest of the envelope is
        // the same as in the other preset calls.
        JSONObject playLoadJson = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            playLoadJson.put("Type", 3);
            playLoadJson.put("Dev", 1);
            playLoadJson.put("Ch", 1);
            JSONObject playloadData = new JSONObject();
            playloadData.put("ApiVersion", 1);
            playloadData.put("No", PresetNo);
            playLoadJson.put("Data", playloadData);
            String playloadGson = playLoadJson.toString();
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", frmTransUrl);
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            return DeviceListController.getInstance().aliyunService(APIModel, iotId, "TransControlv2", data, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询设备云存储状态
     *
     * @param deviceInfoBean
     */
    public void queryHasCloud(DeviceInfoBean deviceInfoBean) {
        // Sends a cloud storage query through Model rather than aliyunService, using a pooled
        // ParcelablePoolObject whose bundle carries the request JSON and the device id. CallBack
        // reads that same iotId back under code 1048688 to find the device record it updates.
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = parcelablePoolObject.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> list = new ArrayList<String>();
            list.add(StringConstantResource.CLOUD_KEY);//APPKEY
            list.add(deviceInfoBean.getDeviceName());
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            // The app key, device name and user id are signed in this order, and the random value
            // and signature produced here are sent alongside those same three values.
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil3.httParameterMd5(list);
            jsonObject.put("appKey", StringConstantResource.CLOUD_KEY);//APPKEY
            jsonObject.put("deviceName", deviceInfoBean.getDeviceName());
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("random", parameterVerifyBean.randomIndexString);
            jsonObject.put("sign", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            // Echoed back in the reply bundle; without it CallBack could not find the device whose
            // cloud fields it writes.
            bundle.putString("iotId", deviceInfoBean.getDeviceId());
            Message message = Message.obtain(null, 1048688, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param iotId
     */
    public void getWifiDeviceSD(String iotId) {
        // Queries the SD record configuration through frmIotRecordCfg with a Type 0 payload and
        // empty Data, under code 1048706. The screen hears back only when CallBack sees an SD
        // status of -1.
        Gson gson1 = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", new JsonObject());
        String playloadGson = gson1.toJson(map);
        JSONObject data = new JSONObject();
        try {
            data.put("TransType", 1);
            data.put("Opt", 1);
            data.put("TransUrl", "frmIotRecordCfg");
            data.put("PayloadType", 0);
            data.put("PayloadLen", playloadGson.length());
            data.put("Payload", playloadGson);
            DeviceListController.getInstance().aliyunService(
                    1048706, iotId, "TransControlv2", data, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

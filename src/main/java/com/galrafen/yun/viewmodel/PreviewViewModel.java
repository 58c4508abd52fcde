/*
 * Builds device control requests and routes their replies to the PreviewFragment bus channel. Most
 * senders wrap an inner JSON object of Type, Dev, Ch and Data into a string Payload, put it with
 * its length into an outer TransControlv2 object, and hand it to
 * DeviceListController.aliyunService with a numeric request code and this object as callback.
 * queryHasCloud instead goes through Model with a signed JSON body. Replies arrive in CallBack,
 * which switches on msg.what, reads success_msg or error_msg from the pooled Bundle and reposts
 * results to the bus. The only state this class holds is the last channel list, cached on success
 * and cleared by clearDataFor0nDestroyView.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.HttpResultQueryCloud;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.EncryptionUtil3;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request started here passes this object as its callback, so all replies land in CallBack.
 * CallBack has cases for the codes 36, 1048706, 1048688, 65586, 65713, 65715, 65716 and 65717 used
 * by the senders below.
 */
public class PreviewViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Set only by a successful 65586 reply in CallBack. It is null before the first such reply and
     * after clearDataFor0nDestroyView.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Sends presentNo, presentName and opt with inner Type 1 and Data {ApiVersion 1, No, Title,
     * Opt}. The caller supplies the request code type, so CallBack handles the reply only if that
     * code has a case there. Returns aliyunService's result, or false if building the JSON throws.
     */
    public boolean setPreset(String iotId, String transUrl, int presentNo, String presentName, int opt, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Dev and Ch are fixed at 1 in every TransControlv2 payload in this class. No method
            // takes them as parameters.
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", presentNo);
            // org.json removes a key whose value is null, so a null presentName sends no Title at
            // all rather than an empty one.
            jsonObject1.put("Title", presentName);
            jsonObject1.put("Opt", opt);
            jsonObject.put("Data", jsonObject1);
            // The inner object travels as a string, not as a nested object. PayloadLen below is
            // that string's length() in UTF-16 chars, so a non-ASCII Title counts one per
            // character, not one per UTF-8 byte.
            String payload = jsonObject.toString();

            // Outer wrapper: TransType 1, Opt 1, PayloadType 0. TransUrl passes through from the
            // caller unchanged.
            JSONObject transControl = new JSONObject();
            transControl.put("TransType", 1);
            transControl.put("Opt", 1);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);

            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same request as the six-argument overload, plus HomePosition and ResetTime inside Data. The
     * outer wrapper and the return rule are identical.
     */
    public boolean setPreset(String iotId, String transUrl, int presentNo, String presentName, int opt, int presetHomePosition, int resetTime, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", presentNo);
            jsonObject1.put("Title", presentName);
            jsonObject1.put("Opt", opt);
            jsonObject1.put("HomePosition", presetHomePosition);
            jsonObject1.put("ResetTime", resetTime);
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();

            JSONObject transControl = new JSONObject();
            transControl.put("TransType", 1);
            transControl.put("Opt", 1);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);

            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends guardBean's PresetNo and ResetTime with inner Type 1 and no ApiVersion in Data. It is
     * the only sender here with outer Opt 0. guardBean must be non-null, because the catch covers
     * only JSONException.
     */
    public boolean setGuard(String iotId, String transUrl, int type, GuardBean guardBean) {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("PresetNo", guardBean.getPresetNo());
            jsonObject1.put("ResetTime", guardBean.getResetTime());
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();

            JSONObject transControl = new JSONObject();
            transControl.put("TransType", 1);
            transControl.put("Opt", 0);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends presentNo with inner Type 2 and Data {ApiVersion 1, No}. Returns aliyunService's
     * result, or false on JSONException.
     */
    public boolean callPreset(String iotId, String transUrl, int presentNo, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 2);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", presentNo);
            jsonObject.put("Data", jsonObject1);
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();

            JSONObject transControl = new JSONObject();
            transControl.put("TransType", 1);
            transControl.put("Opt", 1);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);

            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends inner Type 2 with empty Data and outer Opt 3. Unlike the JSONObject senders, the
     * payload is built through Gson from a HashMap, so only the outer puts need the try.
     */
    public boolean deleteGuard(String iotId, String transUrl, int type) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 2);
        map.put("Dev", 1);
        map.put("Ch", 1);
        JsonObject jsonObject1 = new JsonObject();
        map.put("Data", jsonObject1);
        // HashMap key order can vary, but the length cannot. {"Type":2,"Dev":1,"Ch":1,"Data":{}}
        // is 35 chars in any key order, so PayloadLen is 35.
        String payload = gson.toJson(map);

        JSONObject transControl = new JSONObject();
        try {
            transControl.put("TransType", 1);
            transControl.put("Opt", 3);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);

            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends presentNo with inner Type 3 and Data {ApiVersion 1, No}, using the same outer wrapper
     * as setPreset.
     */
    public boolean deletePreset(String iotId, String transUrl, int presentNo, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 3);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", presentNo);
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();

            JSONObject transControl = new JSONObject();
            transControl.put("TransType", 1);
            transControl.put("Opt", 1);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);

            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends inner Type 0 with Data {ApiVersion 1}. Here transControl holds the inner payload and
     * jsonObject1 the outer wrapper, the reverse of the other senders.
     */
    public boolean getPreset(String iotId, String transUrl, int type) {
        Gson gson = new Gson();
        try {
            Map<String, Object> map = new HashMap<>();
            JSONObject payLoad = new JSONObject();
            JSONObject transControl = new JSONObject();
            payLoad.put("ApiVersion", 1);
            transControl.put("Type", 0);
            transControl.put("Dev", 1);
            transControl.put("Ch", 1);
            transControl.put("Data", payLoad);
            gson.toJson(map);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("TransType", 1);
            jsonObject1.put("Opt", 1);
            jsonObject1.put("TransUrl", transUrl);
            jsonObject1.put("PayloadType", 0);
            // Both PayloadLen and Payload come from transControl.toString() after all puts are
            // done, so the stated length matches the sent string.
            jsonObject1.put("PayloadLen", transControl.toString().length());
            jsonObject1.put("Payload", transControl.toString());

            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the same Gson payload as deleteGuard but with Type 0, so it is also 35 chars. The
     * outer Opt is 1 instead of 3.
     */
    public boolean getGuard(String iotId, String transUrl, int type) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        JsonObject jsonObject1 = new JsonObject();
        map.put("Data", jsonObject1);
        String payload = gson.toJson(map);
        JSONObject transControl = new JSONObject();
        try {
            transControl.put("TransType", 1);
            transControl.put("Opt", 1);
            transControl.put("TransUrl", transUrl);
            transControl.put("PayloadType", 0);
            transControl.put("PayloadLen", payload.length());
            transControl.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", transControl, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hands the query to the controller with this as callback. Returns true whatever the outcome.
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * Requests ChannelStatus with code 65586 and params {Mode 0}. The send sits outside the try,
     * so it goes out even if the put fails. CallBack's 65586 case caches the reply in
     * mChannelListInfoBean.
     */
    public void getChannelInfo(String iotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
    }

    /**
     * Forwards a caller-built StreamControl body unchanged with code 20751. CallBack has no case
     * for 20751, so a reply with that code reaches default and is ignored.
     */
    public void sendForcedIFrame(String iotId, JSONObject jsonObject) {
        DeviceListController.getInstance().aliyunService(20751, iotId, "StreamControl", jsonObject, this);
    }

    /**
     * Returns the list from the latest successful 65586 reply, or null; callers must handle null.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    /**
     * Clears the cached channel list. Until the next successful 65586 reply,
     * getChannelListInfoBean returns null.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        mChannelListInfoBean = null;
    }

    /**
     * Sends PtzControl with code 36. Commands 115, 116 and 117 carry PersetIndex and ignore speed;
     * every other command carries Speed and ignores presetIndex. For example, ptzCmd 116 with
     * presetIndex 3 sends Cmd 116 and PersetIndex 3, with no Speed.
     */
    public void onRemoteListener(String iotId, int ptzCmd, int speed, int presetIndex) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (ptzCmd == 115 || ptzCmd == 116 || ptzCmd == 117) {
                jsonObject.put("Cmd", ptzCmd);
                jsonObject.put("PersetIndex", presetIndex);
            } else {
                jsonObject.put("Cmd", ptzCmd);
                jsonObject.put("Speed", speed);
            }
            Log.e("PtzFragment", "onRemoteListener=" + jsonObject);
            DeviceListController.getInstance().aliyunService(36, iotId, "PtzControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends to the fixed TransUrl frmIotRecordCfg with code 1048706. The inner payload matches
     * getGuard's: Type 0 with empty Data. CallBack forwards the reply only when it reports
     * SDStatus -1.
     */
    public void getWifiDeviceSD(String iotId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        JsonObject jsonObject = new JsonObject();
        map.put("Data", jsonObject);
        String payload = gson.toJson(map);
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("TransType", 1);
            jsonObject1.put("Opt", 1);
            jsonObject1.put("TransUrl", "frmIotRecordCfg");
            jsonObject1.put("PayloadType", 0);
            jsonObject1.put("PayloadLen", payload.length());
            jsonObject1.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(1048706, iotId, "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a signed JSON request through Model with code 1048688. In CallBack's 1048688 case, the
     * reply's used and payType values are written onto the matching DeviceInfoBean.
     */
    public void queryHasCloud(DeviceInfoBean deviceInfoBean) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            // The request travels in a pooled ParcelablePoolObject's Bundle. httpRequest holds the
            // JSON body, and iotId holds the device id under the key CallBack's 1048688 case
            // reads.
            Bundle payloadBundle = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> list = new ArrayList<>();
            list.add(StringConstantResource.CLOUD_KEY);
            list.add(deviceInfoBean.getDeviceName());
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            // The list holds the same three values later sent as appKey, deviceName and userId.
            // httParameterMd5 returns the random and md5 strings that go out as random and sign.
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil3.httParameterMd5(list);
            jsonObject.put("appKey", StringConstantResource.CLOUD_KEY);
            jsonObject.put("deviceName", deviceInfoBean.getDeviceName());
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("random", parameterVerifyBean.randomIndexString);
            jsonObject.put("sign", parameterVerifyBean.md5VerifyString);
            payloadBundle.putString("httpRequest", jsonObject.toString());
            payloadBundle.putString("iotId", deviceInfoBean.getDeviceId());
            // what is 1048688, arg1 is 1, and obj is the pool object carrying the bundle filled
            // above.
            Message msg = Message.obtain(null, 1048688, 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches each reply by msg.what. In most cases arg1 0 means success with the result under
     * success_msg, and other values mean failure with error_msg. Results are reposted to
     * PreviewFragment as new Messages, mostly with the same what. msg.obj is cast to
     * ParcelablePoolObject without a check.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        final Bundle bundle = poolObject.getData();
        switch (msg.what) {
            // Forwards only a successful reply whose SDStatus is exactly -1 and which has a
            // non-empty iotId. The posted message has arg1 -1 and obj the iotId; any other status
            // is dropped.
            case 1048706:
                if (msg.arg1 == 0) {
                    VideoManageBean videoManageBean = bundle.getParcelable("success_msg");
                    if (videoManageBean != null && videoManageBean.getData() != null && videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                        String iotId = bundle.getString("iotId");
                        if (!TextUtils.isEmpty(iotId))
                            LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, videoManageBean.getData().getSDStatus(), 0, iotId));
                    }
                }
                break;
            // Writes used and payType onto the controller's DeviceInfoBean for iotId and posts
            // nothing to the bus. A failed reply, a non-zero resultCode, a missing body or an
            // unknown device changes nothing.
            case 1048688:
                if (msg.arg1 == 0) {
                    String iotId = bundle.getString("iotId");
                    if (msg.arg1 == 0) {
                        HttpResultQueryCloud httpResultQueryCloud = (HttpResultQueryCloud) bundle.get("success_msg");
                        if (httpResultQueryCloud != null && httpResultQueryCloud.getResultCode() == 0 && httpResultQueryCloud.getBody() != null) {
                             int used = httpResultQueryCloud.getBody().getUsed();
                             int payType = httpResultQueryCloud.getBody().getPayType();
                            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                            if (deviceInfoBean != null) {
                                deviceInfoBean.setDevicecloud(used);
                                deviceInfoBean.setDevicepaytype(payType);
                            }
                        }
                    }
                }
                break;
            // Codes 36 and 37 share handling. When arg1 is 1, error_msg is either a String shown
            // as is or an AliyunIoTResponse whose localized message is shown. Other arg1 values
            // are only logged.
            case 36:
            case 37:
                if (msg.arg1 == 1) {
                    int cmd = bundle.getInt("cmd");
                    Log.e("PtzFragment", "onRemoteListener result=" + cmd);
                    //115 116 117 是预置点才回调所以只拿这个作为返回
                    if (cmd == 115 || cmd == 116 || cmd == 117) {
                        Object msgObj = bundle.get("error_msg");
                        if (msgObj instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msgObj);
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) msgObj).getLocalizedMsg());
                        }
                    }
                } else {
                    int cmd = bundle.getInt("cmd");
                    Log.e("PtzFragment", "11111onRemoteListener result=" + cmd);
                }
                break;
            // On success, parses the reply's data string with fastjson and takes iotId from the
            // original request's params. It then sorts the child list and passes it to
            // childDeviceSetFatherChannelNo and setDeviceChild before posting the parsed bean.
            // Sorting first means both controller calls receive the sorted list.
            case 65550:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    String payload = aliyunIoTResponse.getData();
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(payload, DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    ArrayList<DeviceInfoBean> deviceInfoBeans = deviceInfoHasPageResultBean.data;
                    Utils.childDeviceInfoBeanSort(deviceInfoBeans);
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId, deviceInfoBeans);
                    DeviceListController.getInstance().setDeviceChild(iotId, deviceInfoBeans);
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, msg.arg1, 0, deviceInfoHasPageResultBean));
                } else {
                    // A String error_msg is used directly, and an AliyunIoTResponse is mapped by
                    // its code through AliyunErrorInfoUtils. Any other value, including null,
                    // leaves the empty string. The 65715 and 65716 cases use the same rule.
                    String errorMessage = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        errorMessage = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        int errorCode = aliyunIoTResponse.getCode();
                        errorMessage = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, msg.arg1, 0, errorMessage));
                }
                break;
            // These six codes only relay. Success posts success_msg with arg1 0; failure posts
            // error_msg with arg1 1. If error_msg holds a String, Bundle.getParcelable returns
            // null, so the posted obj is null.
            case 20590:
            case 20591:
            case 20592:
            case 1048722:
            case 1048724:
            case 1048726:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errorResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, errorResponse));
                }
                break;
            case 65586:
                // Posted for every 65586 reply, success or not, and before the data message. Its
                // arg1 is the original code 65586, and it carries no obj.
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The list is cached before the data message is posted, so a receiver can
                    // already read it through getChannelListInfoBean. A failed reply leaves the
                    // previous cache in place.
                    mChannelListInfoBean = (ChannelListInfoBean) bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, mChannelListInfoBean));
                }
                break;
            // On success, posts the whole bundle rather than just the DriveSetBean, and only if
            // that bean is non-null; a null bean posts nothing. On failure, posts the iotId string
            // with arg1 1.
            case 65713:
                if (msg.arg1 == 0) {
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, bundle));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, bundle.getString("iotId")));
                }
                break;
            // A successful reply can still report a device-side failure. Result 0 posts the
            // localized SET_SUCCESS text with arg1 0; any other result posts set_failed with arg1
            // 1. Failed replies build their text as in the 65550 case.
            case 65715:
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() == 0) {
                        String success = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, success));
                    } else {
                        String error = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, error));
                    }
                } else {
                    String errorMessage = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        errorMessage = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        int errorCode = aliyunIoTResponse.getCode();
                        errorMessage = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, errorMessage));
                }
                break;
            // Handled the same way as 65715. The separate what lets receivers tell stopDrive's
            // result from startDrive's.
            case 65716:
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() == 0) {
                        String success = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, success));
                    } else {
                        String error = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, error));
                    }
                } else {
                    String errorMessage = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        errorMessage = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        int errorCode = aliyunIoTResponse.getCode();
                        errorMessage = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, errorMessage));
                }
                break;

            // Success posts the whole bundle. Failure posts arg1 1 with no obj, so receivers get
            // no error text here.
            case 65717:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65717, 1, 0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends inner Type 0 with empty Data to TransUrl frmOneKeyDriveCfg, using code 65713. The
     * request is built through TransControlV2Bean and Gson, then reparsed into an org.json
     * JSONObject because aliyunService takes that type. The JSONException path is reached only if
     * Gson's output fails to parse.
     */
    public void getDriveSetBean(DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        // The payload's key names come from the inner bean's serialized fields. PayloadLen is set
        // from this string before the outer bean is serialized.
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");

        String jsonObject = new Gson().toJson(transControlV2Bean);

        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(jsonObject);
            DeviceListController.getInstance().aliyunService(65713, bean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends Data {Enable 1} with inner Type 1 to frmOneKeyDriveControl, using code 65715. Returns
     * true once the call is made, without reading aliyunService's result, unlike the preset
     * senders.
     */
    public boolean startDrive(DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Enable", 1);
        transControlV2DataBean.setData(jsonObject);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");

        String jsonObject1 = new Gson().toJson(transControlV2Bean);

        JSONObject jsonObject2 = null;
        try {
            jsonObject2 = new JSONObject(jsonObject1);
            DeviceListController.getInstance().aliyunService(65715, bean.getDeviceId(), "TransControlv2", jsonObject2, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as startDrive, but with Enable 0 and code 65716, so CallBack reports its result under a
     * separate what.
     */
    public boolean stopDrive(DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Enable", 0);
        transControlV2DataBean.setData(jsonObject);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");

        String jsonObject1 = new Gson().toJson(transControlV2Bean);

        JSONObject jsonObject2 = null;
        try {
            jsonObject2 = new JSONObject(jsonObject1);
            DeviceListController.getInstance().aliyunService(65716, bean.getDeviceId(), "TransControlv2", jsonObject2, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Sends inner Type 0 with empty Data to frmOneKeyDriveControl, the same TransUrl that
     * startDrive and stopDrive use, with code 65717. getDriveSetBean builds the same payload but
     * targets frmOneKeyDriveCfg under code 65713.
     */
    public void getDrive(DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");

        String jsonObject = new Gson().toJson(transControlV2Bean);

        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(jsonObject);
            DeviceListController.getInstance().aliyunService(65717, bean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

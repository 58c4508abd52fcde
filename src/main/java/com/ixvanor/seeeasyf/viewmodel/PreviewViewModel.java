/*
 * Builds device commands for the preview screen and sends them through
 * DeviceListController.aliyunService or Model.request, passing this view model as the
 * HttpResultCallBack. Every reply therefore comes back into CallBack. Most builders wrap a small
 * Type/Dev/Ch/Data JSON payload in a TransControlv2 envelope: TransUrl selects the device feature
 * and PayloadLen holds the payload string's length. The request code given to each call is the
 * value CallBack later switches on as msg.what. CallBack reads success_msg or error_msg from the
 * pooled Bundle and forwards results over LiveDataBusController to PreviewFragment,
 * TrajectoryFragment, MainAcitivty or DeviceListNewFragment. The only state kept is the last
 * channel list reply, which clearDataFor0nDestroyView resets.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.ChargeStateBean;
import com.ixvanor.seeeasyf.bean.CloudNewBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoHasPageResultBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.NetLteConfigBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.ixvanor.seeeasyf.bean.TransControlV2DataBean;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.AliyunErrorInfoUtils;
import com.ixvanor.seeeasyf.util.CardFor4GUtil;
import com.ixvanor.seeeasyf.util.EncryptionUtil3;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HttpResultCallBack, so each request issued below reports back into CallBack on
 * this same instance, and the results leave only through bus messages or toasts, never as return
 * values.
 */
public class PreviewViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Last channel list from a successful 65586 reply. It stays null until that reply arrives and
     * is reset by clearDataFor0nDestroyView, so callers of getChannelListInfoBean must handle
     * null.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Dispatches each reply by msg.what. Apart from the 36/37 branch, which tests arg1 == 1, the
     * branches treat arg1 0 as success and anything else as failure. Codes with no case here, such
     * as 20751, fall out of the switch with no effect.
     */
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject; any other object makes this cast throw before
        // the switch is reached.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = poolObject.getData();
        switch (msg.what) {
            // PTZ replies; 36 is the code onRemoteListener sends. On failure, only the preset
            // commands 115, 116 and 117 show a toast, and nothing is forwarded to the fragment on
            // either outcome.
            case 36:
            case 37:
                if (msg.arg1 == 1) {
                    // The command number is read back from the reply Bundle, so whether a toast
                    // appears depends on which PTZ command failed, not on the request code.
                    int result = data.getInt("cmd");
                    if (result == 115 || result == 116 || result == 117) {
                        // error_msg may be a plain String, which is shown as is. Any other value
                        // is cast to AliyunIoTResponse and its localized message is shown.
                        Object errorObj = data.get("error_msg");
                        if (errorObj instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorObj);
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) errorObj).getLocalizedMsg());
                        }
                    }
                    // Returning here has the same effect as break, because nothing runs after the
                    // switch.
                    return;
                } else {
                    int result = data.getInt("cmd");
                }
                break;
            // Pass-through group: the reply object goes to PreviewFragment unchanged under the
            // same what, with arg1 narrowed to 0 or 1. For example, a failure arriving with arg1 2
            // is forwarded with arg1 1. 20769 and 20770 are the intercom support queries issued
            // below.
            case 20590:
            case 20591:
            case 20592:
            case 20769:
            case 20770:
            case 1048722:
            case 1048724:
            case 1048726: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse));
                }
            }
            break;
            // Charge state reply from getChargeState. PreviewFragment always gets a 65593 message
            // carrying 65657 in arg1 first, whatever the outcome. The ChargeStateBean follows only
            // on success, and a failure sends nothing more.
            case 65657:
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ChargeStateBean chargeStateBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, chargeStateBean));
                }
                break;
            // Child device list reply. On success, the list is parsed, sorted, given parent
            // channel data and stored on the parent device before PreviewFragment receives the
            // paged result.
            case 65550: {
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                    // The response's data field is JSON text rather than an object, so fastjson
                    // parses it here into the paged result bean.
                    String Context = aliyunIoTResponse.getData();
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(Context, DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    // The parent iotId comes from the original request echoed back under
                    // AliyunIoTRequest; this is what ties the children to their parent device.
                    String t = (String) aliyunIoTRequest.getParams().get("iotId");
                    // The cast requires Utils.childDeviceInfoBeanSort to hand back an ArrayList.
                    // The same sorted list instance is used by both DeviceListController calls
                    // that follow.
                    ArrayList<DeviceInfoBean> childDevicesInfoTbDtos = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data);
                    // childDeviceSetFatherChannelNo runs on the list before setDeviceChild stores
                    // it for parent t, so the stored children already carry whatever that call
                    // sets.
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(t, childDevicesInfoTbDtos);
                    DeviceListController.getInstance().setDeviceChild(t, childDevicesInfoTbDtos);
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, msg.arg1, 0, deviceInfoHasPageResultBean));

                } else {
                    // Failure text: a String error is used as is, and an AliyunIoTResponse is
                    // turned into text from its code by AliyunErrorInfoUtils. Anything else, null
                    // included, leaves the empty string, which is still forwarded with arg1 set.
                    Object errorObj = data.get("error_msg");
                    String result = "";
                    if (errorObj instanceof String) {
                        result = (String) errorObj;
                    } else if (errorObj instanceof AliyunIoTResponse) {
                        result = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) errorObj).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, msg.arg1, 0, result));

                }
            }
            break;
            // 4G flow reply to queryFlow. The iotId that queryFlow put in the Bundle is copied
            // onto the bean so the receiver knows which device the figures belong to.
            case 20753: {
                if (msg.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = data.getParcelable("success_msg");
                    card4GFlowInfoBean.setIotId(data.getString("iotId"));
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, card4GFlowInfoBean));
                } else {
                    // Failure is always forwarded with no object. A toast appears only when
                    // error_msg is a String and error_code is 26 at the same time.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0));
                    Object errorObj = data.get("error_msg");
                    int code = data.getInt("error_code");
                    if (errorObj instanceof String && code == 26) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorObj);
                    }
                }
            }
            break;
            // Broadcast talk preparation reply to prepareTalkBack. The channel list is recovered
            // from the original request JSON stored under ailyunServiceRequest, not from the
            // device's answer, so the fragment gets back the channels it asked for.
            case 20768: {
                try {
                    String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                    ArrayList<Integer> mSelectionChannel = new ArrayList<>();
                    // Channels holds JSON array text such as [1,2], matching what prepareTalkBack
                    // puts there. It is read as a String and parsed again into a List of Integer.
                    // A request without Channels leaves the empty list, which is still forwarded
                    // on success.
                    JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                    if (jsonObject.has("Channels")) {
                        JsonParser parser = new JsonParser();
                        JsonArray jsonArray = parser.parse(jsonObject.getString("Channels")).getAsJsonArray();
                        Gson gson = new Gson();
                        mSelectionChannel = gson.fromJson(jsonArray, new TypeToken<List<Integer>>() {
                        }.getType());
                    }
                    if (msg.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, mSelectionChannel));
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0));
                }
            }
            break;
            // Channel list reply to getChannelInfo. As in the charge state branch, 65593 with the
            // request code goes out first. On success, the bean is cached in mChannelListInfoBean
            // before being forwarded. A failure sends nothing more and leaves the previous cache
            // in place.
            case 65586:
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, mChannelListInfoBean));
                }
                break;

            // Cruise trajectory replies go to TrajectoryFragment instead of PreviewFragment: 20881
            // from getTrajectory, 20882 from setTrajectory, and 20883/20884 from
            // setTrajectoryOpenOrClose. Each forwards success_msg with arg1 0, or error_msg with
            // arg1 1.
            case 20881:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse));
                }
                break;
            case 20882:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse));
                }
                break;
            case 20883:
            case 20884:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // Recording configuration reply to getWifiDeviceSD. Only a successful reply whose
            // SDStatus is exactly -1 and whose iotId is non-empty reaches PreviewFragment, with
            // SDStatus in arg1 and the iotId as obj. Every other outcome, failures included, is
            // dropped.
            case 1048706:
                if (msg.arg1 == 0) {
                    VideoManageBean videoManageBean = data.getParcelable("success_msg");
                    if (videoManageBean != null && videoManageBean.getData() != null) {
                        // SDStatus is tested for null first because it is a boxed value. Comparing
                        // a null with -1 would unbox it and throw.
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                            String iotId = data.getString("iotId");
                            if (!TextUtils.isEmpty(iotId)) {
                                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, videoManageBean.getData().getSDStatus(), 0, iotId));
                            }
                        }
                    }
                }
                break;
            // One-key drive config reply to getDriveSetBean. On success with a non-null bean, the
            // whole Bundle is forwarded rather than the bean, so the receiver gets both
            // success_msg and iotId. On failure, only the iotId is sent.
            case 65713:
                if (msg.arg1 == 0) {
                    DriveSetBean driveSetBean = data.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, data));
                    }
                } else {
                    String iotId = data.getString("iotId");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, iotId));
                }
                break;
            // Reply to getDrive. Success forwards the whole Bundle as in 65713, while failure
            // carries no object at all.
            case 65717:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, data));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0));
                }
                break;
            // Start and stop drive replies. A transport success can still be a device refusal, so
            // the payload's result field decides: 0 sends the localized SET_SUCCESS text with arg1
            // 0, and any other value sends set_failed with arg1 1.
            case 65715:
            case 65716: {
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = data.getParcelable("success_msg");
                    // osdPayloadBean is dereferenced directly, so a successful reply is expected
                    // to carry success_msg.
                    if (osdPayloadBean.getResult() != 0) {
                        String result = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, result));
                    } else {
                        String result = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 0, 0, result));
                    }
                } else {
                    // Same error text mapping as the child device failure branch. An unrecognised
                    // error type yields the empty string.
                    Object errorObj = data.get("error_msg");
                    String result = "";
                    if (errorObj instanceof String) {
                        result = (String) errorObj;
                    } else if (errorObj instanceof AliyunIoTResponse) {
                        result = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) errorObj).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, msg.what, 1, 0, result));
                }
            }
            break;
            // Upgrade progress reply to deviceFirmwareUpgradeProgress. MainAcitivty gets 65593
            // with 65637 in arg1 first, pairing the 65592 sent when the request went out.
            case 65637: {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65637, 0));
                String iotId = data.getString("iotId");
                if (msg.arg1 == 0) {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = data.getParcelable("success_msg");
                    if (firmwareUpgradeProgressBean != null) {
                        // Status values 3 through 8 stop here with a toast. PreviewFragment gets
                        // no message, and MainAcitivty receives the 65593 message a second time.
                        // Any other status, a null bean or a failed call falls through and sends
                        // the iotId to PreviewFragment.
                        if (firmwareUpgradeProgressBean.getStatus() == 3 || firmwareUpgradeProgressBean.getStatus() == 4 || firmwareUpgradeProgressBean.getStatus() == 5 || firmwareUpgradeProgressBean.getStatus() == 6 || firmwareUpgradeProgressBean.getStatus() == 7 || firmwareUpgradeProgressBean.getStatus() == 8) {
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65637, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.device_being_upgraded));
                            return;
                        }
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65637, 0, 0, iotId));
            }
            break;
            // Cloud status reply to queryHasCloud. The CloudNewBean is attached to the cached
            // device found by iotId, and DeviceListNewFragment is sent 20562 with that iotId.
            // Nothing happens when the call failed, the bean is null or no cached device matches.
            case 1048688: {

                if (msg.arg1 == 0) {
                    String iotId = data.getString("iotId");
                    CloudNewBean cloudNewBean = (CloudNewBean) data.get("success_msg");
                    if (cloudNewBean != null) {
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                        if (deviceInfoBean != null) {
                            deviceInfoBean.setCloudNewBean(cloudNewBean);
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20562, iotId));
                        }
                    }
                }
            }
            break;
        }

    }

    /**
     * 调用预置点
     *
     * @param iotId
     * @param TransUrl
     * @param Index
     * @param signal
     * @return
     */

    public boolean callPreset(String iotId, String TransUrl, int Index, int signal) {
        // Recalls a preset: the payload has Type 2 and Data holding ApiVersion 1 and No set to
        // Index, inside a TransControlv2 envelope with Opt 1. signal becomes the request code, so
        // CallBack handles the reply only if signal matches one of its cases.
        JSONObject js = new JSONObject();

        try {
            js.put("Type", 2);
            js.put("Dev", 1);
            js.put("Ch", 1);
            JSONObject js1 = new JSONObject();
            js1.put("ApiVersion", 1);
            js1.put("No", Index);
            js.put("Data", js1);

            // Payload travels as a string, and PayloadLen is its character count. For example,
            // Index 3 gives {"Type":2,"Dev":1,"Ch":1,"Data":{"ApiVersion":1,"No":3}}, which is 56
            // characters.
            String string = js.toString();
            JSONObject aliyunIotRequest = new JSONObject();
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", string.length());
            aliyunIotRequest.put("Payload", string);

            // Returns whatever aliyunService returns; the method yields false only when building
            // the JSON throws.
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Drops the cached channel list so that getChannelListInfoBean returns null until a new
        // 65586 reply arrives.
        mChannelListInfoBean = null;
    }

    /**
     * 删除守望
     */

    public boolean deleteGuard(String iotId, String TransUrl, int signal) {
        // Guard payload built from a HashMap with Gson, with Type 2 and Data as an empty Gson
        // JsonObject serialized as {}. Key order in the string follows HashMap iteration, not
        // insertion order. The envelope uses Opt 3.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();

        map.put("Type", 2);
        map.put("Dev", 1);
        map.put("Ch", 1);
        JsonObject js1 = new JsonObject();
        map.put("Data", js1);
        String payload = gson.toJson(map);
        JSONObject aliyunIotRequest = new JSONObject();
        try {
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 3);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            // PayloadLen is the String length of the Gson output, so it always matches the Payload
            // placed on the next line.
            aliyunIotRequest.put("PayloadLen", payload.length());
            aliyunIotRequest.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除预置点
     *
     * @param iotId
     * @param TransUrl
     * @param Index
     * @return
     */
    public boolean deletePreset(String iotId, String TransUrl, int Index, int signal) {
        // Identical to callPreset except that the payload Type is 3; the envelope Opt stays 1.
        JSONObject js = new JSONObject();
        try {
            js.put("Type", 3);
            js.put("Dev", 1);
            js.put("Ch", 1);
            JSONObject js1 = new JSONObject();
            js1.put("ApiVersion", 1);
            js1.put("No", Index);
            js.put("Data", js1);
            String string = js.toString();
            JSONObject aliyunIotRequest = new JSONObject();
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", string.length());
            aliyunIotRequest.put("Payload", string);
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 修改预置点
     *
     * @param iotId
     * @param TransUrl
     * @param Index
     * @param title
     * @param Opt
     * @return
     */
    public boolean setPreset(String iotId, String TransUrl, int Index, String title, int Opt, int signal) {
        // Type 1 payload whose Data carries Title and the caller's Opt. That inner Opt is separate
        // from the envelope Opt, which stays 1.
        JSONObject js = new JSONObject();
        try {
            js.put("Type", 1);
            js.put("Dev", 1);
            js.put("Ch", 1);
            JSONObject js1 = new JSONObject();
            js1.put("ApiVersion", 1);
            js1.put("No", Index);
            js1.put("Title", title);
            js1.put("Opt", Opt);
            js.put("Data", js1);
            String string = js.toString();
            JSONObject aliyunIotRequest = new JSONObject();
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            // String.length counts UTF-16 units, so for a Title with characters outside ASCII,
            // PayloadLen differs from the payload's UTF-8 byte count.
            aliyunIotRequest.put("PayloadLen", string.length());
            aliyunIotRequest.put("Payload", string);


            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 修改预置点
     *
     * @param iotId
     * @param TransUrl
     * @param Index
     * @param title
     * @param Opt
     * @param HomePosition
     * @param ResetTime
     * @return
     */
    public boolean setPreset(String iotId, String TransUrl, int Index, String title, int Opt, int HomePosition, int ResetTime, int signal) {
        // Same as the shorter setPreset, plus HomePosition and ResetTime inside Data; both
        // overloads send Type 1 with envelope Opt 1.
        JSONObject js = new JSONObject();
        try {
            js.put("Type", 1);
            js.put("Dev", 1);
            js.put("Ch", 1);
            JSONObject js1 = new JSONObject();
            js1.put("ApiVersion", 1);
            js1.put("No", Index);
            js1.put("Title", title);
            js1.put("Opt", Opt);
            js1.put("HomePosition", HomePosition);
            js1.put("ResetTime", ResetTime);
            js.put("Data", js1);
            String string = js.toString();
            JSONObject aliyunIotRequest = new JSONObject();
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", string.length());
            aliyunIotRequest.put("Payload", string);
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 设置守望
     *
     * @param iotId
     * @param TransUrl
     * @param signal
     * @param guardBean
     * @return
     */
    public boolean setGuard(String iotId, String TransUrl, int signal, GuardBean guardBean) {
        // Type 1 payload with PresetNo and ResetTime from guardBean, sent with envelope Opt 0, the
        // only builder here using 0. guardBean must be non-null, because only JSONException is
        // caught.
        try {
            Gson gson = new Gson();
            JSONObject js = new JSONObject();

            js.put("Type", 1);
            js.put("Dev", 1);
            js.put("Ch", 1);
            JSONObject js1 = new JSONObject();
            js1.put("PresetNo", guardBean.getPresetNo());
            js1.put("ResetTime", guardBean.getResetTime());
            js.put("Data", js1);
            String payload = js.toString();
            JSONObject aliyunIotRequest = new JSONObject();
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 0);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", payload.length());
            aliyunIotRequest.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;

    }


    /**
     * 获取守望配置
     *
     * @param iotId
     * @param TransUrl
     * @param signal
     * @return
     */
    public boolean getGuard(String iotId, String TransUrl, int signal) {
        // Type 0 guard read with empty Data. The envelope is the same as in getWifiDeviceSD except
        // that TransUrl comes from the caller.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();

        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        JsonObject js1 = new JsonObject();
        map.put("Data", js1);
        String payload = gson.toJson(map);
        JSONObject aliyunIotRequest = new JSONObject();
        try {
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", payload.length());
            aliyunIotRequest.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * 获取预置点
     *
     * @param iotId
     * @param TransUrl
     * @param signal
     * @return
     */
    public boolean getPreset(String iotId, String TransUrl, int signal) {
        // Payload and PayloadLen both come from js.toString(): Type 0 with Data holding only
        // ApiVersion 1.
        Gson gson = new Gson();
        try {
            Map<String, Object> map = new HashMap<>();
            JSONObject js1 = new JSONObject();
            JSONObject js = new JSONObject();
            js1.put("ApiVersion", 1);
            js.put("Type", 0);
            js.put("Dev", 1);
            js.put("Ch", 1);
            js.put("Data", js1);
            String payload = gson.toJson(map);
            JSONObject aliyunIotRequest = new JSONObject();
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", TransUrl);
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", js.toString().length());
            aliyunIotRequest.put("Payload", js.toString());
            return DeviceListController.getInstance().aliyunService(signal, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * Sends a PtzControl command under request code 36, so failed preset commands reach the toast
     * path in CallBack. The boolean returned by aliyunService is not used.
     */
    public void onRemoteListener(String iotId, int cmd, int value, int index) {
        try {
            JSONObject jsonObject = new JSONObject();
            // 预置点相关命令携带预置点序号，其余命令携带速度
            if (cmd == 116 || cmd == 117 || cmd == 115) {
                jsonObject.put("Cmd", cmd);
                jsonObject.put("PersetIndex", index);

            } else {
                jsonObject.put("Cmd", cmd);
                jsonObject.put("Speed", value);
            }

            DeviceListController.getInstance().aliyunService(36, iotId, "PtzControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    /**
     * Mode 0 channel status query. The request is sent after the try block, so it goes out even if
     * the put had thrown. The reply fills mChannelListInfoBean through the 65586 branch.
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
     * Always returns true whatever the outcome. The child list itself arrives later through
     * CallBack.
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * Reads frmIotRecordCfg with a Type 0 payload and empty Data. The 1048706 reply is filtered in
     * CallBack so that only SDStatus -1 is reported.
     */
    public void getWifiDeviceSD(String iotId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();

        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        JsonObject js1 = new JsonObject();
        map.put("Data", js1);
        String payload = gson.toJson(map);
        JSONObject aliyunIotRequest = new JSONObject();
        try {
            aliyunIotRequest.put("TransType", 1);
            aliyunIotRequest.put("Opt", 1);
            aliyunIotRequest.put("TransUrl", "frmIotRecordCfg");
            aliyunIotRequest.put("PayloadType", 0);
            aliyunIotRequest.put("PayloadLen", payload.length());
            aliyunIotRequest.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(1048706, iotId, "TransControlv2", aliyunIotRequest, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signed HTTP query for 4G card data. A lower-cased key map feeds CardFor4GUtil.getSign, then
     * the body repeats the same values plus Signature under code 20753. packagename and
     * accesssecret appear only in the signed map.
     */
    public void queryFlow(DeviceInfoBean deviceInfoBean) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();

            NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            Bundle bundle = poolObject.getData();
            // Timestamp in whole seconds; for example, 12345678 ms becomes 12345. The same value
            // goes into both the signed map and the body.
            long ttt = System.currentTimeMillis() / 1000;
            String ND = EncryptionUtil3.creatRandom();
            String SN = netLteConfigBean.getCCID();
            String customerId = netLteConfigBean.getCustomerID();
            // Without a CCID the request is not sent, and the caller gets no callback at all.
            if (TextUtils.isEmpty(SN)) {
                return;
            }
            JSONObject js = new JSONObject();
            HashMap<String, String> data = new HashMap<String, String>();
            // Keys are lower-cased before signing, so the map holds timestamp, nonce, factoryid,
            // ccid, packagename, nettype and accesssecret, while the body keeps the mixed-case
            // names.
            data.put("Timestamp".toLowerCase(), ttt + "");
            data.put("Nonce".toLowerCase(), ND);
            // An empty customer id becomes 000 and an empty net info becomes CHN-CT. Both defaults
            // are applied identically in the signed map and the body, so the signature covers the
            // values actually sent.
            data.put("factoryId".toLowerCase(), TextUtils.isEmpty(customerId) ? "000" : customerId);
            data.put("ccid".toLowerCase(), SN);
            data.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
            data.put("netType".toLowerCase(), TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo());
            data.put("AccessSecret".toLowerCase(), "YOUR_ACCESS_SECRET");
            String sign = CardFor4GUtil.getSign(data);
            js.put("Timestamp", ttt);
            js.put("Signature", sign);
            js.put("Nonce", ND);
            js.put("factoryId", TextUtils.isEmpty(customerId) ? "000" : customerId);
            js.put("ccid", SN);
            js.put("netType", TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo());
            bundle.putString("httpRequest", js.toString());
            bundle.putString("iotId", deviceInfoBean.getDeviceId());
            // The reply returns through the 20753 branch of CallBack, which reads iotId from the
            // Bundle as it is put here.
            Message msg = Message.obtain(null, 20753, 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * 看云中是否已开通
     *
     * @param deviceInfoBean
     */
    public void queryHasCloud(DeviceInfoBean deviceInfoBean) {
        // For a device the user does not own (getOwned other than 1), the master user's id
        // replaces the current user's. The query is skipped if that id is empty. The reply comes
        // back under 1048688.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject js = new JSONObject();
            js.put("sn", deviceInfoBean.getDevicePropertyBean().getSerialNo());
            String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            if (deviceInfoBean.getOwned() != 1) {
                userId = deviceInfoBean.getMasterUserId();

                if (TextUtils.isEmpty(userId)) {
                    return;
                }
            }
            js.put("user_id", userId);
            js.put("server_site", UserInfoController.getInstance().getUserInfoBean().serverSite);
            js.put("pk", deviceInfoBean.getProductKey());
            js.put("dn", deviceInfoBean.getDeviceName());
            js.put("iot_id", deviceInfoBean.getDeviceId());

            bundle.putString("httpRequest", js.toString());
            bundle.putString("iotId", deviceInfoBean.getDeviceId());
            // The Bundle also carries iotId, which the 1048688 branch uses to find the cached
            // device to update.
            Message msg = Message.obtain(null, 1048688, 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // GetUpgradeProgress takes null params. The following 65592 message with 65637 in arg1
            // pairs with the 65593 that CallBack sends when the reply arrives.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65637, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取充电状态
     *
     * @param iotId
     */
    public void getChargeState(String iotId) {
        JSONObject jsonObject = new JSONObject();
        // Empty params; the reply lands in the 65657 branch, which sends 65593 before anything
        // else.
        DeviceListController.getInstance().aliyunService(65657, iotId, "ChargeState", jsonObject, this);
    }

    /**
     * 请求强制I帧
     *
     * @param iotId
     * @param jsonParamsObj
     */
    public void sendForcedIFrame(String iotId, JSONObject jsonParamsObj) {
        // Code 20751 has no case in CallBack, so the reply produces no bus message.
        DeviceListController.getInstance().aliyunService(20751, iotId, "StreamControl", jsonParamsObj, this);
    }


    /**
     * getSupportIntercomRadio   ChIsBroadcastTalk
     */
    public void getSupportIntercomRadio(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The reply reaches PreviewFragment under 20769, distinct from
            // getSupportIntercomRadio2's 20770, although both send the same ChIsBroadcastTalk
            // call.
            DeviceListController.getInstance().aliyunService(20769, iotId, "ChIsBroadcastTalk", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20769, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getSupportIntercomRadio2   ChIsBroadcastTalk
     */
    public void getSupportIntercomRadio2(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Identical to getSupportIntercomRadio except for request code 20770 in both the call
            // and the MainAcitivty message.
            DeviceListController.getInstance().aliyunService(20770, iotId, "ChIsBroadcastTalk", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20770, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * prepareTalkBack   PreBroadcastTalk
     */
    public void prepareTalkBack(String iotId, List<Integer> mChannelList) {
        try {
            JSONObject jsonObject = new JSONObject();

            // Channels is stored as JSON text; for example, the list [1,2] becomes the string
            // "[1,2]", which is the form the 20768 branch parses back.
            jsonObject.put("Channels", new Gson().toJson(mChannelList));
            jsonObject.put("AudioType", 1);
            DeviceListController.getInstance().aliyunService(20768, iotId, "PreBroadcastTalk", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20768, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取巡航轨迹
     *
     * @param deviceInfoBean
     */
    public void getTrajectory(DeviceInfoBean deviceInfoBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Type 0 CruiseControl query; the reply goes to TrajectoryFragment through 20881.
            jsonObject.put("Type", 0);
            DeviceListController.getInstance()
                    .aliyunService(20881, deviceInfoBean.getDeviceId(), "CruiseControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDriveSetBean(DeviceInfoBean bean) {
        // Builds the envelope from beans with Gson, then reparses it into an org.json JSONObject
        // for aliyunService. TransUrl is frmOneKeyDriveCfg, read with Type 0 and an empty Data
        // object.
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
        // The inner payload is serialized first so that PayloadLen can be its length. The whole
        // bean is then serialized with that payload nested as a string, not as an object.
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);

            DeviceListController.getInstance()
                    .aliyunService(65713, bean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getDrive(DeviceInfoBean bean) {
        // Same Type 0 read as getDriveSetBean, but against frmOneKeyDriveControl, answered under
        // 65717.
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
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);

            DeviceListController.getInstance()
                    .aliyunService(65717, bean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setTrajectoryOpenOrClose(DeviceInfoBean deviceInfoBean, Boolean enable) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 1);
            // Enabling uses code 20883 and disabling uses 20884, both with Type 1 and no List.
            // enable is a Boolean, so null would throw on unboxing inside the try and be
            // swallowed.
            jsonObject.put("Enable", enable ? 1 : 0);

            DeviceListController.getInstance()
                    .aliyunService(enable ? 20883 : 20884, deviceInfoBean.getDeviceId(), "CruiseControl", jsonObject, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTrajectory(DeviceInfoBean deviceInfoBean, List<TrajectoryBean.ListDTO> setTrajectoryState, boolean enable) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 1);
            jsonObject.put("Enable", enable ? 1 : 0);
            // The list goes through Gson to text and then into a JSONArray, so it nests under List
            // as an array rather than a quoted string; two entries give List:[{...},{...}].
            String list = new Gson().toJson(setTrajectoryState);
            JSONArray jsonArray = new JSONArray(list);
            jsonObject.put("List", jsonArray);

            DeviceListController.getInstance()
                    .aliyunService(20882, deviceInfoBean.getDeviceId(), "CruiseControl", jsonObject, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean startDrive(DeviceInfoBean bean) {
        // Type 1 with Enable 1 to frmOneKeyDriveControl under 65715. Returns true once the request
        // is handed to aliyunService, without using aliyunService's result.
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
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);

            DeviceListController.getInstance()
                    .aliyunService(65715, bean.getDeviceId(), "TransControlv2", jsonObject1, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean stopDrive(DeviceInfoBean bean) {
        // Same as startDrive but with Enable 0 and code 65716. CallBack handles both codes in the
        // same branch.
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
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);

            DeviceListController.getInstance()
                    .aliyunService(65716, bean.getDeviceId(), "TransControlv2", jsonObject1, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

}

/*
 * Builds device commands for a camera preview screen and relays their replies to the UI. It covers
 * pan/tilt moves, presets, a guard (home) position, cruise trajectories, one-key drive, channel
 * and SD status, upgrade progress, and cloud and 4G flow queries. Each request goes to
 * DeviceListController.aliyunService or Model.request with an integer request code and this object
 * as callback. CallBack later gets a Message whose what is that code, reads the result from its
 * Bundle, and re-posts it on LiveDataBusController, mostly to "PreviewGunBallFragment". The only
 * state kept is the last channel list, which is set by the channel-status reply and cleared when
 * the view is torn down.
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
import com.ixvanor.seeeasyf.bean.CloudNewBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoHasPageResultBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.NetLteConfigBean;
import com.ixvanor.seeeasyf.bean.OneKeyDriveBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*****************************
 * Preview view model: PTZ control, presets, guard position, cruise,
 * one-key drive and device status requests, with results forwarded on the bus.
 ****************************/
public class PreviewGunBallViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Last channel list from a successful "ChannelStatus" reply (code 65586). It is null until
     * that reply arrives, and null again after clearDataFor0nDestroyView.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Asks the device for channel status with Mode 0. The reply comes back through CallBack under
     * 65586, which caches it and posts it to the preview fragment.
     */
    public void getChannelInfo(String cloudIotId) {
        JSONObject json = new JSONObject();
        try {
            json.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, cloudIotId, "ChannelStatus", json, this);
    }

    /**
     * Returns the cached channel list, or null if no successful 65586 reply has arrived since
     * creation or since the last view teardown.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }


    /**
     * Every message must carry a ParcelablePoolObject in obj, because the bundle is read before
     * the switch for all request codes. Branches test arg1 to pick success or failure, and most
     * forward to the bus with arg1 set to 0 or 1.
     */
    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // Code 36 is the PtzControl request from onRemoteListener. Here arg1 equal to 1 takes
            // the error branch, and the branch for any other arg1 posts nothing.
            case 36:
            case 37:
                if (msg.arg1 != 1) {
                    int type = bundle.getInt("cmd");
                } else {
                    int type = bundle.getInt("cmd");

                    // Only preset commands 115 to 117 surface their error. Failures of movement
                    // commands produce no toast.
                    switch (type) {
                        case 115:
                        case 116:
                        case 117: {
                            Object error_msg = bundle.get("error_msg");
                            // The error can be a plain String, shown as is. Anything else is
                            // treated as an AliyunIoTResponse and its localized message is shown.
                            if( (error_msg instanceof String)) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)error_msg);
                            } else {
                                AliyunIoTResponse aliyunError = (AliyunIoTResponse) error_msg;
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunError.getLocalizedMsg());
                            }
                            break;
                        }
                    }
                }
                break;
            // Reply to queryHasCloud, which put the device's iotId into the bundle.
            case 1048688:
                if (msg.arg1 == 0) {
                    String iotId = bundle.getString("iotId");
                    CloudNewBean cloudNewBean = (CloudNewBean) bundle.get("success_msg");

                    if (cloudNewBean != null) {
                        // The cloud result is attached to the controller's cached DeviceInfoBean
                        // for that iotId. The device list fragment is then told with 20562 and the
                        // iotId. Replies for devices not in the controller's list are dropped.
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                        if (deviceInfoBean != null) {
                            deviceInfoBean.setCloudNewBean(cloudNewBean);
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                    Message.obtain(null, 20562, iotId));
                        }
                    }
                }
                break;

            // Reply to getWifiDeviceSD.
            case 1048706:
                if (msg.arg1 == 0) {
                    VideoManageBean vm = (VideoManageBean) bundle.getParcelable("success_msg");
                    // Each link in the chain is checked, so a missing bean, data or status ends
                    // the case quietly. Only an SDStatus of exactly -1 is forwarded, so the
                    // fragment's arg1 is always -1 here. Any other status produces no bus message.
                    if(vm!=null && vm.getData()!=null &&vm.getData().getSDStatus()!=null && vm.getData().getSDStatus().intValue() ==-1) {
                        String iotId = bundle.getString("iotId");
                        if(!TextUtils.isEmpty(iotId)) {
                            LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, msg.what, vm.getData().getSDStatus().intValue(), 0, iotId));
                        }
                    }
                }
                break;

            // Posted first and regardless of outcome, so the fragment hears of every channel reply
            // as 65593 with arg1 set to 65586. After that, a success is cached and posted under
            // 65586.
            case 65586:
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    mChannelListInfoBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean ));
                }
                break;
            // Reply to queryFlow. On failure the fragment gets 20753 with arg1 1 and no object. A
            // toast is shown only for a String error with code 26. The return skips the success
            // path.
            case 20753:
                if (msg.arg1 != 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20753, 1, 0));
                    Object error_msg = bundle.get("error_msg");
                    int errorcode = bundle.getInt("error_code");
                    // only error code 26 carries a message worth showing
                    if (error_msg instanceof String && errorcode == 26) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    }
                    return;
                }
                Card4GFlowInfoBean card4GFlowInfoBean = bundle.getParcelable("success_msg");
                // The flow bean gets its iotId from the bundle that queryFlow filled, so the
                // fragment can tell which device the figures belong to.
                card4GFlowInfoBean.setIotId(bundle.getString("iotId"));
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20753, 0, 0, card4GFlowInfoBean));
                break;
            // These codes are forwarded under their own number. On success the object is the
            // reply's success object; on failure it is the AliyunIoTResponse. The guard forms
            // setGuard(cloudIotId, bean) and deleteGuard(cloudIotId) use 20879 and 20880.
            case 20590:
            case 20591:
            case 20592:
            case 20878:
            case 20879:
            case 20880: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errObj = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, msg.what, 1, 0, errObj));
                }
                break;
            }
            // Forwarded unchanged. The fragment receives these same codes for the renumbered 20875
            // and 20877 replies below, so it handles both sources with one code.
            case 1048724:
            case 1048726: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errObj = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, msg.what, 1, 0, errObj));
                }
                break;
            }
            // these requests are answered on the bus under another message type
            case 20874: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048722, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errObj = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048722, 1, 0, errObj));
                }
                break;
            }
            case 20875: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048724, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errObj = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048724, 1, 0, errObj));
                }
                break;
            }
            case 20877: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048726, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errObj = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048726, 1, 0, errObj));
                }
                break;
            }
            // Child-device list reply. The reply's data string is parsed with fastjson into a page
            // bean.
            case 65550:
                if (msg.arg1 == 0) {
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    // The parent id is taken from the params of the original AliyunIoTRequest
                    // stored in the bundle, not from the reply, so that request object must be
                    // present on success.
                    String childParentCloudID = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    ArrayList<DeviceInfoBean> sortDeviceList = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data);
                    // 设置子设备的父设备通道号
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(childParentCloudID, sortDeviceList);
                    // The list is stored only after the parent channel numbers are set on it. This
                    // way the controller's copy already carries them. The bus message carries the
                    // whole page bean, not the sorted list.
                    DeviceListController.getInstance().setDeviceChild(childParentCloudID, sortDeviceList);
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65550, msg.arg1, 0, deviceInfoHasPageResultBean));
                } else {
                    // Error text rules: a String is used as is, and an AliyunIoTResponse is mapped
                    // from its code by AliyunErrorInfoUtils. Any other value leaves the empty
                    // string. Here arg1 is passed through raw instead of being set to 0 or 1.
                    String error = "";
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        error = (String) error_msg;
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        error = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65550, msg.arg1, 0, error));
                }
                break;
            // Reply to getDriveSet. On success the whole bundle goes to the fragment, but only
            // when it holds a DriveSetBean; a success without one sends nothing. A failure sends
            // arg1 1 with the iotId.
            case 20865: {
                if (msg.arg1 == 0) {
                    DriveSetBean object = bundle.getParcelable("success_msg");
                    if (object != null) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20865, 0, 0, bundle));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20865, 1, 0, bundle.getString("iotId")));
                }
                break;
            }
            // Reply to getDrive. On success the whole bundle is forwarded, and on failure arg1 1
            // is sent with no object.
            case 20864: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20864, 0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20864, 1, 0));
                }
                break;
            }
            // Reply to startDrive. On success the fragment gets the OneKeyDriveBean, which may be
            // null. On failure it gets text built by the same String-or-AliyunIoTResponse rule as
            // the child-device case.
            case 20862: {
                if (msg.arg1 == 0) {
                    OneKeyDriveBean object = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20862, 0, 0, object));
                } else {
                    String error = "";
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        error = (String) error_msg;
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        error = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20862, 1, 0, error));
                }
                break;
            }
            // Reply to stopDrive. On success the fragment receives the localized SET_SUCCESS
            // string as its object, not a reply bean.
            case 20863: {
                if (msg.arg1 == 0) {
                    OneKeyDriveBean object = bundle.getParcelable("success_msg");
                    String success = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20863, 0, 0, success));
                } else {
                    String error = "";
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        error = (String) error_msg;
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        error = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20863, 1, 0, error));
                }
                break;
            }
            // Upgrade-progress reply. 65593 with arg1 65637 goes to the main activity at once. It
            // answers the 65592 that deviceFirmwareUpgradeProgress sent with the request.
            case 65637:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65637, 0));
                // The iotId is read before the branch so the fragment message below has it even
                // when the request failed.
                String iotId1 = bundle.getString("iotId");
                if (msg.arg1 == 0) {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = (FirmwareUpgradeProgressBean) bundle.getParcelable("success_msg");
                    if (firmwareUpgradeProgressBean != null ) {
                        // When the status is 3, 4, 5, 6, 7 or 8, the activity is sent 65593 again,
                        // a toast is shown and the case returns, so the preview fragment gets
                        // nothing. Status 2, a null bean or a failure all fall through to the
                        // fragment message. For example, status 4 only toasts, while status 2
                        // posts the iotId.
                        if(firmwareUpgradeProgressBean.getStatus() ==3 || firmwareUpgradeProgressBean.getStatus() ==4|| firmwareUpgradeProgressBean.getStatus()==5 || firmwareUpgradeProgressBean.getStatus()==6 || firmwareUpgradeProgressBean.getStatus()==7 || firmwareUpgradeProgressBean.getStatus()==8) {
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65637, 0));
                            com.ixvanor.seeeasyf.util.ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.device_being_upgraded));
                            return;
                        }
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65637, 0, 0, iotId1));
                break;
            // Cruise replies from getTrajectory (20881) and setTrajectory (20882) go to
            // "TrajectoryFragment" rather than the preview fragment, with arg1 set to 0 or 1.
            case 20881:
            case 20882: {
                if (msg.arg1 == 0) {
                    Object success_msg = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 0, 0, success_msg));
                } else {
                    AliyunIoTResponse error_msg = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 1, 0, error_msg));
                }
                break;
            }
            // Replies from setTrajectoryOpenOrClose go to the trajectory fragment in the same way.
            // The two codes let it tell an enable from a disable.
            case 20883:
            case 20884: {
                if (msg.arg1 == 0) {
                    Object success_msg = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 0, 0, success_msg));
                } else {
                    AliyunIoTResponse error_msg = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, msg.what, 1, 0, error_msg));
                }
                break;
            }
        }
    }

    /**
     * Direct PresetControl form. Gson turns the preset object into JSON, and Type 1 and Opt are
     * added on top, replacing any fields of those names. The request code is the caller's remote
     * value. Any exception, from Gson or org.json, is swallowed, so the caller gets no signal that
     * nothing was sent.
     */
    public void setPreset(String cloudIotId, int type, PTZ2Bean.DataDTO.PresetListDTO presetListDTO ,int remote) {
        try {
            Gson gson = new Gson();
            String handJson = gson.toJson(presetListDTO);
            JSONObject json = new JSONObject(handJson);
            json.put("Type", 1);
            json.put("Opt", type);
            DeviceListController.getInstance().aliyunService(remote,cloudIotId, "PresetControl", json, this);
        } catch (Exception e) {

        }
    }

    /**
     * TransControlv2 form. The inner command (Type 1, Dev 1, Ch 1, with Data holding ApiVersion 1,
     * No, Title and Opt) is turned into a string. That string is then sent as Payload inside an
     * outer object that names the target TransUrl. Returns the controller's result, or false if
     * building the JSON fails.
     */
    public boolean setPreset(String cloudIotId, String transUrl, int presetNo, String Title, int opt, int requestType) {
        JSONObject json = new JSONObject();
        try {
            //设置预置点
            json.put("Type", 1);
            json.put("Dev", 1);
            json.put("Ch", 1);
            JSONObject jsonData = new JSONObject();
            jsonData.put("ApiVersion", 1);
            jsonData.put("No", presetNo);
            jsonData.put("Title", Title);
            jsonData.put("Opt", opt);
            json.put("Data", jsonData);

            String payload = json.toString();
            JSONObject jsonTemp = new JSONObject();
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 1);
            jsonTemp.put("TransUrl", transUrl);
            jsonTemp.put("PayloadType", 0);
            // PayloadLen is String.length(), which counts UTF-16 units, so it matches the byte
            // length only for ASCII text. For example, a payload of {"Type":1} gives 10. A
            // non-ASCII Title makes the count differ from its UTF-8 byte length.
            jsonTemp.put("PayloadLen", payload.length());
            jsonTemp.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Same wrapping as the shorter overload, but Data also carries HomePosition and ResetTime so
     * the preset and the return-home settings travel in one command.
     */
    public boolean setPreset(String cloudIotId, String transUrl, int presetNo, String Title, int opt, int HomePosition, int ResetTime, int requestType) {
        JSONObject json = new JSONObject();
        try {
            //设置预置点

            json.put("Type", 1);
            json.put("Dev", 1);
            json.put("Ch", 1);
            JSONObject jsonData = new JSONObject();
            jsonData.put("ApiVersion", 1);
            jsonData.put("No", presetNo);
            jsonData.put("Title", Title);
            jsonData.put("Opt", opt);
            jsonData.put("HomePosition", HomePosition);
            jsonData.put("ResetTime", ResetTime);
            json.put("Data", jsonData);

            String payload = json.toString();
            JSONObject jsonTemp = new JSONObject();
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 1);
            jsonTemp.put("TransUrl", transUrl);
            jsonTemp.put("PayloadType", 0);
            jsonTemp.put("PayloadLen", payload.length());
            jsonTemp.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Preset query over the direct PresetControl service with only Type 0 in the body. The reply
     * arrives in CallBack under the caller's request code.
     */
    public boolean getPreset(String cloudIotId,String transUrl, int remote) {
        try {
            JSONObject objet = new JSONObject();
            objet.put("Type", 0);
            return DeviceListController.getInstance().aliyunService(remote, cloudIotId, "PresetControl", objet, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Wrapped preset call. Type 2 selects calling, and the opt argument is sent as the preset
     * number Data.No. The outer Opt stays 1.
     */
    public boolean callPreset(String cloudIotId, String transUrl, int opt, int requestType) {
        try {

            JSONObject json = new JSONObject();
            json.put("Type", 2);
            json.put("Dev", 1);
            json.put("Ch", 1);
            JSONObject jsonData = new JSONObject();
            jsonData.put("ApiVersion", 1);
            jsonData.put("No", opt);
            json.put("Data", jsonData);
            String payload = json.toString();
            JSONObject jsonTemp = new JSONObject();
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 1);
            jsonTemp.put("TransUrl", transUrl);
            jsonTemp.put("PayloadType", 0);
            jsonTemp.put("PayloadLen", payload.length());
            jsonTemp.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Direct form of the preset call: a flat body of Type 2 and No, with no Dev, Ch or Data
     * wrapper.
     */
    public boolean callPreset(String cloudIotId, int opt,int requestType) {
        try {

            JSONObject json = new JSONObject();
            json.put("Type", 2);
            json.put("No", opt);

            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "PresetControl", json, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Wrapped preset delete. Type 3 with the preset number in Data.No, wrapped the same way as the
     * call and set forms.
     */
    public boolean deletePreset(String cloudIotId,String transUrl,  int opt, int requestType) {
        JSONObject json = new JSONObject();
        try {
            json.put("Type", 3);
            json.put("Dev", 1);
            json.put("Ch", 1);
            JSONObject jsonData = new JSONObject();
            jsonData.put("ApiVersion", 1);
            jsonData.put("No", opt);
            json.put("Data", jsonData);
            String payload = json.toString();
            JSONObject jsonTemp = new JSONObject();
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 1);
            jsonTemp.put("TransUrl", transUrl);
            jsonTemp.put("PayloadType", 0);
            jsonTemp.put("PayloadLen", payload.length());
            jsonTemp.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Direct preset delete: a flat Type 3 and No body on PresetControl.
     */
    public boolean deletePreset(String cloudIotId, int opt, int requestType) {
        try {
            JSONObject json = new JSONObject();
            json.put("Type", 3);
            json.put("No", opt);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "PresetControl", json, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Guard query over the HomePosition service with Type 0. The reply code is the caller's remote
     * value.
     */
    public boolean getGuard(String cloudIotId, String transUrl, int remote) {
        try {
            JSONObject objet = new JSONObject();
            objet.put("Type", 0);
            return DeviceListController.getInstance().aliyunService(remote, cloudIotId, "HomePosition", objet, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Wrapped guard set. Data carries only PresetNo and ResetTime from the bean, and the outer Opt
     * is 0, unlike the 1 used by the preset wrappers.
     */
    public boolean setGuard(String cloudIotId,String transUrl, int requestType, GuardBean guardBean) {
        try {
            Gson gson = new Gson();
            JSONObject json = new JSONObject();
            json.put("Type", 1);
            json.put("Dev", 1);
            json.put("Ch", 1);
            JSONObject jsonData = new JSONObject();
            jsonData.put("PresetNo", guardBean.getPresetNo());
            jsonData.put("ResetTime", guardBean.getResetTime());
            json.put("Data", jsonData);

            String payload = json.toString();
            JSONObject jsonTemp = new JSONObject();
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 0);
            jsonTemp.put("TransUrl", transUrl);
            jsonTemp.put("PayloadType", 0);
            jsonTemp.put("PayloadLen", payload.length());
            jsonTemp.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Direct guard set. Every field Gson emits for the bean is sent, plus Type 1, under the fixed
     * code 20879. CallBack forwards that code to the fragment unchanged.
     */
    public boolean setGuard(String cloudIotId, GuardBean guardBean) {
        try {
            Gson gson = new Gson();
            String guardJson = gson.toJson(guardBean);
            JSONObject json = new JSONObject(guardJson);
            json.put("Type", 1);
            return DeviceListController.getInstance().aliyunService(20879, cloudIotId, "HomePosition", json, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Wrapped guard delete. The inner command is built with Gson from a map, so the empty Data
     * becomes {} and the key order follows HashMap iteration. PayloadLen is taken from that same
     * string, so it always matches what is sent. The outer Opt is 3.
     */
    public boolean deleteGuard(String cloudIotId, String transUrl, int requestType) {
        Gson gson = new Gson();
        Map<Object, Object> pickMap = new HashMap<>();
        pickMap.put("Type", 2);
        pickMap.put("Dev", 1);
        pickMap.put("Ch", 1);
        pickMap.put("Data", new HashMap<>());
        String json = gson.toJson(pickMap);

        JSONObject jsonTemp = new JSONObject();
        try {
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 3);
            jsonTemp.put("TransUrl", transUrl);
            jsonTemp.put("PayloadType", 0);

            jsonTemp.put("PayloadLen", json.length());

            jsonTemp.put("Payload", json);
            return DeviceListController.getInstance().aliyunService(requestType, cloudIotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Direct guard delete: Type 2 on HomePosition under the fixed code 20880.
     */
    public boolean deleteGuard(String cloudIotId) {
        try {
            JSONObject json = new JSONObject();
            json.put("Type", 2);
            return DeviceListController.getInstance().aliyunService(20880, cloudIotId, "HomePosition", json, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Sends one PtzControl command under code 36. For example, direction 115 with preSet 2 gives
     * {"Cmd":115,"PersetIndex":2}, and any other direction with speed 5 gives
     * {"Cmd":direction,"Speed":5}. The unused one of speed and preSet is ignored.
     */
    public void onRemoteListener(String cloudIotId, int direction, int speed, int preSet) {

        try {
            JSONObject jsObj = new JSONObject();
            // 115-117 are preset commands and carry a preset index instead of a speed
            if (direction == 115
                    || direction == 116
                    || direction == 117) {
                jsObj.put("Cmd", direction);
                jsObj.put("PersetIndex", preSet);
            } else {
                jsObj.put("Cmd", direction);
                jsObj.put("Speed", speed);
            }
            DeviceListController.getInstance().aliyunService(36, cloudIotId, "PtzControl", jsObj, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cloud query through Model.request. The pool object's bundle carries an "httpRequest" JSON of
     * sn and user_id, plus the iotId that CallBack's 1048688 branch uses to find the device.
     */
    public void queryHasCloud(DeviceInfoBean deviceInfo) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject object = new JSONObject();
            object.put("sn", deviceInfo.getDevicePropertyBean().getSerialNo());
            String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            // For a device not owned by the current user (owned not 1), the master user's id is
            // used. If that id is empty, no request is sent.
            if (deviceInfo.getOwned() != 1) {
                userId = deviceInfo.getMasterUserId();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
            }
            object.put("user_id", userId);
            bundle.putString("httpRequest", object.toString());
            bundle.putString("iotId", deviceInfo.getDeviceId());
            Message msg = Message.obtain(null, 1048688
                    , 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 4G flow query through Model.request. It sends a signed JSON, and the reply is handled under
     * 20753 in CallBack. Any exception, such as a missing property or LTE bean, ends the method
     * silently.
     */
    public void queryFlow(DeviceInfoBean deviceInfoBean) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            Bundle bundle = poolObject.getData();

            // Seconds, not milliseconds. For example, 5,250 ms gives 5.
            long timestamp = System.currentTimeMillis() / 1000;
            String nonce = EncryptionUtil3.creatRandom();
            String ccid = netLteConfigBean.getCCID();
            String customID = netLteConfigBean.getCustomerID();
            // Without a CCID there is nothing to query, so no request is made.
            if (TextUtils.isEmpty(ccid)) {
                return;
            }
            JSONObject json = new JSONObject();
            // Signing map. Its keys are lowercased at run time (for example "factoryId" becomes
            // "factoryid") before CardFor4GUtil.getSign builds the signature. The package name and
            // access secret feed only the signature and are not sent in the request.
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("Timestamp".toLowerCase(), "" + timestamp);
            dataMap.put("Nonce".toLowerCase(), nonce);
            // The defaults "000" and "CHN-CT" are applied the same way in the signed map and in
            // the sent JSON. The signed values must equal the sent values.
            dataMap.put("factoryId".toLowerCase(), TextUtils.isEmpty(customID) ? "000" : customID);
            dataMap.put("ccid".toLowerCase(), ccid);
            dataMap.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
            dataMap.put("netType".toLowerCase(), TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo());
            dataMap.put("AccessSecret".toLowerCase(), "YOUR_ACCESS_SECRET");
            String md5 = CardFor4GUtil.getSign(dataMap);
            json.put("Timestamp", timestamp);
            json.put("Signature", md5);
            json.put("Nonce", nonce);
            json.put("factoryId", TextUtils.isEmpty(customID) ? "000" : customID);
            json.put("ccid", ccid);
            json.put("netType", TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo());
            bundle.putString("httpRequest", json.toString());
            bundle.putString("iotId", deviceInfoBean.getDeviceId());

            Message msgObject = Message.obtain(null, 20753, 1, 0, poolObject);
            Model.peekInstance().request(msgObject, this);
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * OneKeyDriveControl with Method 1 and Enable 0 under code 20864. On success CallBack forwards
     * the reply bundle to the fragment.
     */
    public void getDrive(DeviceInfoBean deviceInfoBean) {
        try{
            JSONObject json = new JSONObject();
            json.put("Method", 1);
            json.put("Enable", 0);
            DeviceListController.getInstance().aliyunService(20864, deviceInfoBean.getDeviceId(), "OneKeyDriveControl", json, this);
        } catch(Exception e ){
            e.printStackTrace();
        }
    }

    public void getDriveSetBean( DeviceInfoBean deviceInfoBean) {
    }

    /**
     * OneKeyDriveCfg with Method 1 and Duration, EnableAudio and EnableLight fixed at 1, under
     * code 20865. CallBack forwards the bundle only when it holds a DriveSetBean.
     */
    public void getDriveSet(DeviceInfoBean deviceInfoBean) {
        try{
            JSONObject json = new JSONObject();
            json.put("Method", 1);
            json.put("Duration", 1);
            json.put("EnableAudio", 1);
            json.put("EnableLight", 1);
            DeviceListController.getInstance().aliyunService(20865, deviceInfoBean.getDeviceId(), "OneKeyDriveCfg", json, this);
        } catch(Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * OneKeyDriveControl with Method 2 and Enable 1 under code 20862. It returns false whether or
     * not the request was sent. The outcome reaches the fragment only through CallBack.
     */
    public boolean startDrive(DeviceInfoBean deviceInfoBean) {
        try {
            JSONObject json = new JSONObject();
            json.put("Method", 2);
            json.put("Enable", 1);
            DeviceListController.getInstance().aliyunService(20862, deviceInfoBean.getDeviceId(), "OneKeyDriveControl", json, this);
        } catch( Exception e)   {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The same command with Enable 0 under code 20863. It also always returns false, and the
     * fragment learns the result from CallBack's success text or error text.
     */
    public boolean stopDrive(DeviceInfoBean deviceInfoBean) {
        try {
            JSONObject json = new JSONObject();
            json.put("Method", 2);
            json.put("Enable", 0);
            DeviceListController.getInstance().aliyunService(20863, deviceInfoBean.getDeviceId(), "OneKeyDriveControl", json, this);
        } catch( Exception e)   {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Hands the request to the controller with this object as callback and always returns true,
     * whatever the controller does.
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * Reads the recording config through TransControlv2 at "frmIotRecordCfg", with Type 0 and an
     * empty Data. CallBack forwards the 1048706 reply only when SDStatus is -1.
     */
    public void getWifiDeviceSD(String iotId) {
        Gson gson = new Gson();
        Map<Object, Object> pickMap = new HashMap<>();
        pickMap.put("Type", 0);
        pickMap.put("Dev", 1);
        pickMap.put("Ch", 1);
        pickMap.put("Data", new HashMap<>());
        String json = gson.toJson(pickMap);

        JSONObject jsonTemp = new JSONObject();
        try {
            jsonTemp.put("TransType", 1);
            jsonTemp.put("Opt", 1);
            jsonTemp.put("TransUrl", "frmIotRecordCfg");
            jsonTemp.put("PayloadType", 0);

            jsonTemp.put("PayloadLen", json.length());

            jsonTemp.put("Payload", json);
            DeviceListController.getInstance().aliyunService(1048706, iotId, "TransControlv2", jsonTemp, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a PointMove with the float coordinates under code 20887. CallBack has no case for that
     * code, so the reply is not posted on the bus.
     */
    public void setPointMoveConfig(String iotId, float x, float y) {
        JSONObject json = new JSONObject();
        try {
            json.put("PointX", x);
            json.put("PointY", y);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeviceListController.getInstance().aliyunService(20887, iotId, "PointMove", json, this);
    }

    /**
     * Requests upgrade progress with no params. The main activity is then told 65592 with arg1
     * 65637. CallBack sends the matching 65593 when the reply arrives.
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592,  65637, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cruise query with Type 0 under code 20881. The reply goes to the trajectory fragment.
     */
    public void getTrajectory(DeviceInfoBean deviceInfo) {
        try {
            JSONObject object = new JSONObject();
            object.put("Type", 0);
            DeviceListController.getInstance().aliyunService(20881, deviceInfo.getDeviceId(), "CruiseControl", object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole cruise list with Type 1 and Enable, where true gives 1 and false gives 0.
     * The list is turned into a JSON array by Gson and placed under "List", under code 20882.
     */
    public void setTrajectory(DeviceInfoBean deviceInfo, List<TrajectoryBean.ListDTO> listDTOList, boolean isOpen) {
        try {
            JSONObject object = new JSONObject();
            object.put("Type", 1);
            object.put("Enable", isOpen ? 1: 0);
            Gson gson = new Gson();
            String cruiseListJson = gson.toJson(listDTOList);
            JSONArray array = new JSONArray(cruiseListJson);
            object.put("List", array);
            DeviceListController.getInstance().aliyunService(20882, deviceInfo.getDeviceId(), "CruiseControl", object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles cruise without a list. The request code itself tells the reply apart: true sends
     * 20883 with Enable 1, and false sends 20884 with Enable 0. A null isOpen fails on unboxing,
     * which is caught and printed, so nothing is sent.
     */
    public void setTrajectoryOpenOrClose(DeviceInfoBean deviceInfo, Boolean isOpen) {
        try {
            JSONObject object = new JSONObject();
            object.put("Type", 1);
            object.put("Enable", isOpen?1: 0);
            DeviceListController.getInstance().aliyunService(isOpen ? 20883 : 20884, deviceInfo.getDeviceId(), "CruiseControl", object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the caller's JSON unchanged to StreamControl under code 20751. CallBack has no case
     * for it, so no bus message follows.
     */
    public void sendForcedIFrame(String iotId, JSONObject jsonParamsObj){
        DeviceListController.getInstance().aliyunService(20751,iotId, "StreamControl",jsonParamsObj, this);
    }

    /**
     * Drops the cached channel list, so getChannelListInfoBean returns null until the next
     * successful 65586 reply.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        mChannelListInfoBean = null;
    }

}

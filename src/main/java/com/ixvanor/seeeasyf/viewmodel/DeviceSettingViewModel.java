/*
 * Runs the network side of a device settings screen. Its public methods build JSON payloads and
 * start requests through the device list controller, the user info controller or Model, passing
 * this object as the result callback. Most of them also post 65592 with the request code to the
 * DeviceSettingFragment bus channel. Results return to CallBack, keyed by msg.what. Many cases
 * there first post 65593 with the same code, then update cached device data, show toasts and
 * forward a repackaged message to the fragment or to other screens. Fields carry state from a
 * request to its result: an echoed property flag, the restore-default flag and target, and a retry
 * counter shared by both delete steps.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ChannelNvrName;
import com.ixvanor.seeeasyf.bean.ConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.FindDevPswResultBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeCheckBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.VerificationCodeImageInfoBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.HttpErrorCodeUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method here passes this as the callback, so all results arrive on the single
 * CallBack below and are told apart only by msg.what. A result code with no case in CallBack sends
 * nothing on the bus.
 */
public class DeviceSettingViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Caller flag stored by getDeviceProperty and echoed back as arg2 of the 65568 success
     * message. It is -1 until set and is set back to -1 by clearDataFor0nDestroyView.
     */
    private int getDeviceProperty = -1;

    /**
     * msg.what is the request code the matching request was started with. msg.obj must be a
     * ParcelablePoolObject whose Bundle holds success_msg or error_msg, and for some codes the
     * original request. In most cases arg1 0 means success, but 65635 and 65636 treat only arg1 1
     * as failure and read any other value as success.
     */
    @Override
    public void CallBack(Message msg) {
        //获取回调数据
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what) {
            //设备离线
            case 6205:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                // The toast is shown first, then the fragment gets a bare 6205 with no payload, so
                // it can react on its own side.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 6205));
                break;

            case 20570:
                // Only a successful channel-name read is forwarded, to the nickname edit screen. A
                // failed read sends no message, so that screen keeps whatever it already shows.
                if (msg.arg1 == 0) {
                    ChannelNvrName channelName = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("EditDeviceNickNameFragment",
                            Message.obtain(null, 20570, msg.arg1, 0, channelName));
                }
                break;

            case 20571:
                //隐藏弹出框
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 20571, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = data.getParcelable("success_msg");
                    // The write counts as done only when the device's reply holds result 0. A null
                    // result goes to the failure toast. On success, PreviewFragment also gets a
                    // bare 20607.
                    if (osdPayloadBean.getResult() != null && osdPayloadBean.getResult().intValue() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20607));
                    } else {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // With no ailyunServiceRequest string in the bundle, error_msg is shown as it
                    // stands if it is a String, or through its localized message otherwise. When
                    // that key is present, the generic set_failed text is used instead.
                    if (TextUtils.isEmpty(data.getString("ailyunServiceRequest"))) {
                        Object object = data.get("error_msg");
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                        } else {
                            AliyunIoTResponse errorResponse = (AliyunIoTResponse) object;
                            //显示错误吐司
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorResponse.getLocalizedMsg());
                        }
                    } else {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                }
                break;

            // Both codes share one path, and the forwarded message keeps msg.what so the fragment
            // can tell them apart. Success sends arg1 0 with the parsed payload as obj. Failure
            // sends arg1 1 with no obj, and a toast follows only when error_msg holds a response.
            case 20595:
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
                break;

            case 20596:
            case 66308:
                // Same flow as 20595 and 66304: clear the waiting state, forward arg1 0 with the
                // payload or arg1 1 without it, then toast any Aliyun error.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
                break;

            //修改设备昵称
            case 65545: {
                if (msg.arg1 == 0) {
                    // The cached nickname is taken from the request's own parameters, not from the
                    // response, so the bundle must carry the AliyunIoTRequest back. An id missing
                    // from the cache skips the update, but the fragment is still told.
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean != null) {
                        deviceInfoBean.setDeviceNickName((String) request.getParams().get("nickName"));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65545, 0, 0));
                } else {
                    Object object = data.get("error_msg");
                    // Error text is picked by type: a String is used as is, an AliyunIoTResponse
                    // gives its localized message, and anything else, null included, gives an
                    // empty string. The text travels as obj with arg1 1.
                    String show = object instanceof String ? (String) object
                            : object instanceof AliyunIoTResponse ? ((AliyunIoTResponse) object).getLocalizedMsg() : "";
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65545, 1, 0, show));
                }
            }
            break;

            //解绑
            case 65546: {
                if (msg.arg1 == 0) {
                    // On a successful unbind, the delete's waiting message 65625/65626 is sent
                    // first. Then the retry counter is zeroed, and the device's alarms and its
                    // cached entry are dropped.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
                    resetConnect = 0;
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    // An empty iotId skips the local cleanup, but the original message is still
                    // forwarded below.
                    if (!TextUtils.isEmpty(iotId)) {
                        AlarmController.getInstance().deviceDelete(iotId);
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                } else {
                    //延时重新发送解绑
                    if (msg.arg2 == 2 && resetConnect < 3) {
                        // Only failures with arg2 2 are retried, and at most three times. Example:
                        // the counter goes 0→1, 1→2, 2→3 across three retries; a fourth such
                        // failure finds 3, is not retried, and falls through to the error path,
                        // which zeroes the counter.
                        resetConnect++;
                        String iotId = data.getString("iotId");
                        // new Handler() binds to the Looper of the calling thread, so CallBack
                        // must run on a Looper thread. The retry calls deletDevice again 3000 ms
                        // later with the iotId read from this bundle.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //发送解绑操作
                                deletDevice(iotId);
                            }
                        }, 3000);
                        // Returning here skips the forward below, so the fragment hears nothing
                        // while a retry is pending.
                        return;
                    }
                    // Reached on a failure that is not retried, or after the three retries are
                    // spent. It ends the waiting state the same way a success does.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
                    resetConnect = 0;
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aError = (AliyunIoTResponse) object;
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aError.getLocalizedMsg());
                    }
                }
                // The incoming Message object itself is forwarded, for both success and final
                // failure. The fragment reads arg1 from it to tell the two apart.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", msg);
            }
            break;

            //获取设备属性
            case 65568: {
                if (msg.arg1 == 0) {
                    // The success payload is read as an AliyunIoTResponse whose data is the
                    // property JSON string. An empty string is treated as failure below.
                    String response = ((AliyunIoTResponse) data.getParcelable("success_msg")).getData();
                    //判断返回的值是否合法
                    if (!TextUtils.isEmpty(response)) {
                        //把AliyunDevicePropertyBean转换为DevicePropertyBean实体类
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(response, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        AliyunIoTRequest request = (AliyunIoTRequest) data.getParcelable("AliyunIoTRequest");
                        String iotId = (String) request.getParams().get("iotId");                       //对应的设备ID
                        // The parsed properties are stored in the device list controller before
                        // the fragment is told, so screens that read the cache see the new values.
                        // Example: getDeviceProperty(id, 3) stores 3, and this success then sends
                        // 65568 with arg1 0, arg2 3 and the bean.
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        //收到属性列表，通知更新数据
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65568, 0, getDeviceProperty, devicePropertyBean));
                    } else {
                        // An empty payload gives the same arg1 1 message as a failed request, so
                        // the fragment cannot tell the two apart.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65568, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65568, 1, 0));
                }
            }
            break;

            case 65582: {
                // On failure, 65582 only shows a toast; the fragment gets the 65593 message but no
                // 65582 result.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    DeviceAbilityBean deviceAbilityBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65582, 0, 0, deviceAbilityBean));
                } else {
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
            }
            break;

            case 65597: {
                if (msg.arg1 == 0) {
                    // The server-side delete step succeeded. The counter is zeroed so the unbind
                    // step starts with its own three retries, and then deletDevice begins that
                    // step.
                    resetConnect = 0;
                    //发送解绑操作
                    deletDevice(data.getString("iotId"));
                } else {
                    //延时重新发送
                    if (msg.arg2 == 2 && resetConnect < 3) {
                        // Same retry rule as the unbind case: arg2 2 and fewer than three tries.
                        // Here the retry repeats the server step through deletDeviceToOurService.
                        resetConnect++;
                        String iotId = data.getString("iotId");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                deletDeviceToOurService(iotId);
                            }
                        }, 3000);
                        return;
                    }
                    // Final failure of the server step. It clears the delete waiting state, zeroes
                    // the counter and shows whatever error text the bundle holds.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
                    resetConnect = 0;
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aError = (AliyunIoTResponse) object;
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aError.getLocalizedMsg());
                    }
                }
            }
            break;

            //重启设备
            case 65598: {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 65598, 0));
                // A successful reboot asks the device list screen to refresh with 69641, shows a
                // toast, and forwards arg1 and arg2 unchanged. A failure only shows a toast.
                if (msg.arg1 == 0) {
                    //发送消息到设备列表，让其刷新数据
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65598, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
            }
            break;

            //恢复出厂设置
            case 65599: {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 65599, 0));
                // mFlagValue is whatever the last restoreDefault call stored. 0 reports the
                // result. 1 and 2 go on to delete. -1 or any other value sends only the 65593
                // message.
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        //发送消息到设备列表，让其刷新数据
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65599, msg.arg1, msg.arg2));
                    } else {
                        AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                        if (errorResponse != null) {
                            //显示错误吐司
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorResponse.getLocalizedMsg());
                        }
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    // The reset result is not shown in this path, because the device is going to
                    // be deleted. A gun-ball is reset through its ball device but deleted as a whole.
                    deletDeviceToOurService(restoreDeleteIotId != null ? restoreDeleteIotId : data.getString("iotId"));
                }
            }
            break;

            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                // Only arg1 1 counts as failure, and then error_msg is read as a String. Any other
                // arg1 forwards the FirmwareUpgradeBean as success.
                if (msg.arg1 == 1) {
                    String show = data.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65635, 1, 0, show));
                } else {
                    FirmwareUpgradeBean firmwareUpgradeBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65635, 0, 0, firmwareUpgradeBean));
                }
                break;

            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 65636, 0));
                // Failure toasts the Aliyun error when one is present, then still tells the
                // fragment with arg1 1 and no obj.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorResponse.getLocalizedMsg());
                    }

                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65636, 0, 0, firmwareUpgradeCheckBean));
                }
                break;

            case 65637:
                // Progress results send no 65593, which matches deviceFirmwareUpgradeProgress
                // posting no 65592 start message. Failure forwards arg1 1 with a null obj.
                if (msg.arg1 == 1) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65637, 0, 0, firmwareUpgradeProgressBean));
                }
                break;

            case 65640: {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), data.getString("error_msg"));
                    // This return skips the final 65640 message, so on failure the fragment gets
                    // only the 65593 message.
                    return;
                }
                try {
                    // The original HTTP request body comes back in the bundle, and mainId is read
                    // from the first entry of its info array only. A body without that shape
                    // throws JSONException, which is caught.
                    JSONObject jsonObject = new JSONObject(data.getString("httpRequest"));
                    JSONArray jsonArray = jsonObject.getJSONArray("info");
                    JSONObject object = jsonArray.getJSONObject(0);
                    String mainId = object.getString("mainId");
                    if (!TextUtils.isEmpty(mainId)) {
                        DeviceListController.getInstance().deletChildDevice(mainId);
                        // Child devices are removed first, then the main device is unbound. this
                        // is the callback, so that unbind result comes back into this same method.
                        DeviceListController.getInstance().deletDevice(mainId, this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent after the try block, so the fragment gets a 65640 with arg1 0 even when
                // parsing failed.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65640, 0, 0));
            }
            break;

            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65685, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
                break;

            case 66048:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 66048, 0));
                if (msg.arg1 == 0) {
                    //根据返回值
                    FindDevPswResultBean findDevPswResultBean = data.getParcelable("success_msg");
                    // The fragment is told first, and then the server's message is shown as a
                    // toast.
                    // arg2 carries the server's result code; 1057 asks for an image verification first.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 66048, 0, findDevPswResultBean.getResultCode()));
                    if (findDevPswResultBean.getBody() != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                    }
                } else {
                    // Bundle.getInt gives 0 for a missing key, so a result without error_code
                    // falls back to the error_msg string. The code itself travels as arg2, and the
                    // text as obj.
                    String errorMessage = data.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(data.getInt("error_code")) : data.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 66048, 1, data.getInt("error_code"), errorMessage));
                }
                break;

            //验证码图片信息
            case 20755:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 20755, 0));
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean imageInfoBean = data.getParcelable("success_msg");
                    if (imageInfoBean != null) {
                        // Hash and url are stored as one preference string joined by
                        // FILE_NAME_INTERVAL under the key imageInfo, so readers must split on
                        // that same separator. A null bean stores nothing and sends no 20755.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", imageInfoBean.getHash() + FileNameUtils.FILE_NAME_INTERVAL + imageInfoBean.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 20755, 0, 0));
                    }
                } else {
                    String errorMessage = data.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(data.getInt("error_code")) : data.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMessage);
                }
                break;

            //配置能力：失败也转发，界面改用默认列表
            case 20873:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 20873, 0));
                if (msg.arg1 == 0) {
                    ConfigAbilityBean configAbilityBean = data.getParcelable("success_msg");
                    // A success with no bean is sent as arg1 1 with a null obj, so the fragment
                    // handles it like a failed request.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 20873, configAbilityBean != null ? 0 : 1, 0, configAbilityBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 20873, 1, 0));
                }
                break;

            //枪球录像管理信息
            case 20852:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Same flow as 20595: forward the payload with arg1 0, or arg1 1 without obj
                    // followed by an Aliyun error toast.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
                break;

            case 1048706:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Identical handling to 20852; only the code echoed in msg.what differs.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse errorResponse = data.getParcelable("error_msg");
                    if (errorResponse != null) {
                        //显示错误吐司
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorResponse);
                    }
                }
                break;
        }
    }

    /**
     * 枪球设备：恢复出厂发给球机（子设备），删除时删除枪球本身
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, String childIotId, int flag) {
        // The reset service goes to childIotId, while the parent device's id is kept as the delete
        // target for the 65599 result.
        restoreDefault(deviceInfoBean.getDeviceId(), childIotId, flag);
    }

    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flag) {
        // For a plain device, the reset target and the delete target are the same id.
        restoreDefault(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceId(), flag);
    }

    private void restoreDefault(String deviceIotId, String serviceIotId, int flag) {
        // Both fields must be set before the request leaves, because the 65599 result reads them.
        // A later restoreDefault call overwrites both, and nothing shown here clears them.
        restoreDeleteIotId = deviceIotId;
        mFlagValue = flag;
        JSONObject jsonObject = new JSONObject();
        try {
            // Flags 0 and 2 build the same JSON, with all five fields 1, and differ only in what
            // CallBack does with the result. Flag 1 sets the first four to 0 and keeps IoTReboot
            // 1. Any other flag sends an empty object.
            switch (flag) {
                case 2:
                    jsonObject.put("Network", 1);
                    jsonObject.put("Alarm", 1);
                    jsonObject.put("Account", 1);
                    jsonObject.put("OtherCfg", 1);
                    jsonObject.put("IoTReboot", 1);
                    break;
                case 1:
                    jsonObject.put("Network", 0);
                    jsonObject.put("Alarm", 0);
                    jsonObject.put("Account", 0);
                    jsonObject.put("OtherCfg", 0);
                    jsonObject.put("IoTReboot", 1);
                    break;
                case 0:
                    jsonObject.put("Network", 1);
                    jsonObject.put("Alarm", 1);
                    jsonObject.put("Account", 1);
                    jsonObject.put("OtherCfg", 1);
                    jsonObject.put("IoTReboot", 1);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求发出成功的话显示弹出框
        if (DeviceListController.getInstance().aliyunService(65599, serviceIotId, "RestoreDefault", jsonObject, this)) {
            // The start message is posted only when the controller reports that the request went
            // out, so a failed send leaves no waiting state to clear.
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65599, 0));
        }
    }

    /**
     * 重启指定设备，自主选择启动延迟时间
     *
     * @param iotId     设备唯一标志
     * @param delayTime 延迟时间
     */
    public void resetDeviceForDelet(String iotId, int delayTime) {
        // CallBack has no case for 65621, so this reboot's result produces no bus message. The
        // 65624/65626 message is posted whether or not the request was sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DelayTime", delayTime);
            //发送重启指定设备的请求消息
            DeviceListController.getInstance().aliyunService(65621, iotId, "Reboot", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65624, 65626, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启指定设备，延迟时间为8
     *
     * @param iotId iotId
     */
    public void resetDevice(String iotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Fixed 8 as DelayTime; resetDeviceForDelet lets the caller choose this value.
            jsonObject.put("DelayTime", 8);
            //发送重启指定设备的请求消息
            if (DeviceListController.getInstance().aliyunService(65598, iotId, "Reboot", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void resetDevice(DeviceInfoBean mDeviceInfoBean) {
        // Reboots by the bean's device id, through the same 65598 path.
        resetDevice(mDeviceInfoBean.getDeviceId());
    }

    public void deletDevice(String deviceId) {
        // Starts the unbind step with no start message. Its retry and cleanup are handled in the
        // 65546 case of CallBack.
        DeviceListController.getInstance().deletDevice(deviceId, this);
    }

    public void deletDeviceToOurService(String deviceId) {
        // When the controller does not send the request, the delete's end message 65625/65626 is
        // posted at once, the same one the callbacks post when a delete finishes.
        if (!DeviceListController.getInstance().deletDeviceToOurService(deviceId, this)){
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
        }
    }

    //获取设备属性
    public void getDeviceProperty(String iotId, int flagValue) {
        // The flag is stored before the request. If a second call comes before the first result,
        // both results carry the later flag.
        getDeviceProperty = flagValue;
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * 昵称修改成功后写入本地缓存的设备
     */
    public void setNickName(String iotId, String nickName) {
        // Updates only the cached bean; no request is sent. An id that is not cached is ignored.
        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        if (deviceInfoBean != null) {
            deviceInfoBean.setDeviceNickName(nickName);
        }
    }

    //获取验证码图片信息
    public void getVerificationImageInfo() {
        // Goes through Model rather than the device list controller, with a pool object taken from
        // Model as obj. The result comes back as 20755.
        Message message = Message.obtain(null, 20755, 1, 0, Model.peekInstance().getPoolObject());
        Model.peekInstance().request(message, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 20755, 0));
    }

    //获取配置能力（枪球）
    public void getDeviceConfigAbility(DeviceInfoBean deviceInfoBean, int configType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Ch is fixed at 0, and configType is passed through as ConfigType. The start message
            // is posted even if the controller did not send the request.
            jsonObject.put("Ch", 0);
            jsonObject.put("ConfigType", configType);
            DeviceListController.getInstance().aliyunService(20873, deviceInfoBean.getDeviceId(), "DeviceConfigAbility", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 20873, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取枪球录像管理信息
    public void getVideoManageForGunBall(String iotId, JSONObject jsonObject) {
        // The caller builds the RecordConfig JSON. The start message is posted only if the send
        // succeeded.
        if (DeviceListController.getInstance().aliyunService(20852, iotId, "RecordConfig", jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 20852, 0));
        }
    }

    // 获取设备能力集
    public void getDiveceAbility(String iotId) {
        // No parameters and no start message, yet the 65582 result still posts 65593.
        DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
    }

    //获取硬盘信息
    public void getDiskInfo(String iotId, String transUrl, String Payload, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Payload and payloadLen come from the caller and are not checked against each other
            // here.
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(20595, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 20595, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取硬盘信息，升级所用的
    public void getDiskInfoForUpdata(String iotId, String transUrl, String Payload, int payloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", Payload);
            // Same envelope as getDiskInfo but under code 65685, whose failure path only shows a
            // toast and never forwards arg1 1.
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取nvr硬盘信息
    public void getDiskNVRInfo(String iotId, String transUrl, String Payload, int payloadLen, int what) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", Payload);
            // The what parameter is used as the request code, so the result comes back under
            // msg.what equal to it. The "Opt" field in the JSON is always 1. Only codes handled
            // in CallBack get forwarded.
            DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", jsonObject, this);
            // The start message uses the same caller-chosen code, so the 65593 in CallBack names
            // the same request.
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取视频管理信息
    public void getVideoManage(String iotId, String transUrl, String Payload, int payloadLen, int what) {
        // Builds the same TransControlv2 envelope as getDiskNVRInfo, with the caller's code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", Payload);
            // As in getDiskNVRInfo, the what argument is the request code. It is not the JSON "Opt"
            // value, which stays 1.
            DeviceListController.getInstance().aliyunService(what, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getNvrChannelName(DeviceInfoBean deviceInfoBean) {
        JSONObject jsonPayload = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 0 with Opt 1 reads the channel name, and setNvrChannelName uses Type 1 with Opt
            // 0 to write it. Data stays empty for a read. The payload holds only ASCII keys and
            // numbers, so its character count equals its byte count.
            jsonPayload.put("Type", 0);
            jsonPayload.put("Dev", 1);
            jsonPayload.put("Ch", deviceInfoBean.getChannelNo());
            JSONObject jsonData = new JSONObject();
            jsonPayload.put("Data", jsonData);
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", "frmDeviceChannelName");
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", jsonPayload.toString().length());
            jsonObject.put("Payload", jsonPayload.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent to the parent device with the channel number in the payload. The call sits after
        // the catch, so it goes out even if building the JSON threw. The result comes back as
        // 20570.
        DeviceListController.getInstance().aliyunService(20570, deviceInfoBean.getFatherDeviceId(), "TransControlv2", jsonObject, this);
    }

    public void setNvrChannelName(String name, DeviceInfoBean deviceInfoBean) {
        JSONObject jsonPayload = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonPayload.put("Type", 1);
            jsonPayload.put("Dev", 1);
            jsonPayload.put("Ch", deviceInfoBean.getChannelNo());
            JSONObject jsonData = new JSONObject();
            JSONObject jsonDeviceChannel = new JSONObject();
            jsonDeviceChannel.put("DeviceChanName", name);
            // Enable is always 1, so writing a name also sets the channel's Enable field to 1.
            jsonDeviceChannel.put("Enable", 1);
            jsonData.put("DeviceChannel", jsonDeviceChannel);
            jsonPayload.put("Data", jsonData);

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", "frmDeviceChannelName");
            jsonObject.put("PayloadType", 0);
            // PayloadLen is the byte count in the platform default charset, which is UTF-8 on
            // Android. A name of two CJK characters adds 6 to it, not 2.
            jsonObject.put("PayloadLen", jsonPayload.toString().getBytes().length);
            jsonObject.put("Payload", jsonPayload.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes back as 20571, which toasts success or failure and tells the preview
        // screen on success.
        DeviceListController.getInstance().aliyunService(20571, deviceInfoBean.getFatherDeviceId(), "TransControlv2", jsonObject, this);
    }

    //设备固件升级
    public void deviceFirmwareUpgradeRequest(String vendor, String serialNo, String version, String buildDate, String language) {
        // Goes through the controller's own firmware request, not an Aliyun service. The result
        // returns as 65635.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(vendor, serialNo, version, buildDate, language, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65635, 0));
    }

    //设备固件升级进度查询
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // Polls with no parameters and no start message. Each poll's result is forwarded as
            // 65637.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设备固件升级
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("BuildDate", buildDate);
            jsonObject.put("FileSize", fileSize);
            jsonObject.put("Md5", md5);
            jsonObject.put("FirmwareUrl", firmwareUrl);
            // The start message is posted only if the put calls and the service call do not throw.
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 修改设备昵称
    public boolean editNickName(String deviceId, String nickName) {
        // Returns whether the controller accepted the request. The cached nickname changes only
        // when the 65545 success arrives.
        return DeviceListController.getInstance().editDeviceName(deviceId, nickName, this);
    }

    // 删除分享的设备
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        // The result comes back as 65640, where the shared device's main entry is deleted locally
        // and unbound.
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65640, 0));
    }

    public void findDevicePsw(String email, String phone, int testSelf, String devPsw) {
        // The result returns as 66048, whose arg2 carries the server's result code or the HTTP
        // error code.
        UserInfoController.getInstance().findDevicePassword(email, phone, testSelf, devPsw, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 66048, 0));
    }

    /**
     * Retry count shared by the server delete step (65597) and the unbind step (65546). Each
     * step's success or final failure sets it back to 0.
     */
    private int resetConnect;
    // restoreDefault 传入的标记，-1 表示未设置
    private int mFlagValue = -1;
    // restoreDefault 之后要删除的设备
    private String restoreDeleteIotId;

    @Override
    public void clearDataFor0nDestroyView() {
        // Only the property flag is reset here. The retry counter and the restore flag and target
        // keep their values.
        getDeviceProperty = -1;
    }
}

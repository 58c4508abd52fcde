/*
 * Reads and writes a device's drive-output settings over two routes. The pass-through route wraps
 * a Gson-built payload for "frmOneKeyDriveCfg" inside a "TransControlv2" envelope, reading with
 * code 65713 and writing with 65714. The direct route calls "DriveOutConfig" with a Method field,
 * reading with 20870 and writing with 20871. Every request method sends its 65592 notice only
 * after aliyunService returns true. For each of the four codes, CallBack posts 65593 before
 * anything else, then forwards the result with arg1 0 or 1 and shows toasts for errors and
 * successful writes.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DriveConfigBallBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.ixvanor.seeeasyf.bean.TransControlV2DataBean;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays drive-config requests for the "DriveSetFragment" bus tag. Each request posts
 * 65592 with its request code as arg1 when sent, and CallBack posts 65593 with the same code when
 * the reply arrives.
 */
public class DriveSetViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Builds the read request, whose inner data is Ch 1, Dev 1, Type 0 with an empty data object.
     * The inner bean is serialized to a string that becomes Payload, and then the outer bean is
     * serialized in turn. That text is parsed back into an org.json JSONObject, the type
     * aliyunService takes.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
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
        // PayloadLen is the Java character count of the serialized inner JSON, e.g. 42 for a
        // 42-character payload. A character outside ASCII counts once here, not as its UTF-8 byte
        // length.
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String str = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Posted only when aliyunService reports the request as sent. If the JSON parse throws, neither the
            // request nor the 65592 message goes out.
            if (DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65592, 65713, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the write request with the same envelope as the read, but with Type 1 and data
     * holding driveSetBean as converted by Gson. toJsonTree(null) gives JsonNull, and
     * getAsJsonObject then throws IllegalStateException outside the try, so driveSetBean must not
     * be null.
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
        String payload = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String str = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65592, 65714, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 球机联动输出：读取发 Method 1，回复 20870（DriveConfigBallBean）
     */
    public void getBallDriveConfig(String iotId) {
        // Direct read, whose body is just Method 1 with no envelope or PayloadLen. 65592 carries
        // 20870 as arg1 only when the call is reported as sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            if (DeviceListController.getInstance().aliyunService(20870, iotId, "DriveOutConfig", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65592, 20870, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 球机联动输出：写入发 Method 2 和时长、声音、灯光，回复 20871
     */
    public void setBallDriveConfig(String iotId, DriveSetBean driveSetBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Method 2 marks a write. Only duration, audio and light are taken from driveSetBean,
            // whereas the pass-through write serializes the whole bean.
            jsonObject.put("Method", 2);
            jsonObject.put("Duration", driveSetBean.getDuration());
            jsonObject.put("EnableAudio", driveSetBean.getEnableAudio());
            jsonObject.put("EnableLight", driveSetBean.getEnableLight());
            if (DeviceListController.getInstance().aliyunService(20871, iotId, "DriveOutConfig", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65592, 20871, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // The cast comes before the switch, so even codes that fall to default must carry a
        // ParcelablePoolObject.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65713://获取驱动器配置信息
                // Posted first in every handled branch, so a listener sees 65593 before the result
                // or failure message for the same code.
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65593, 65713, 0));
                if (message.arg1 == 0) {
                    DriveSetBean bean = bundle.getParcelable("success_msg");
                    // A success reply without a DriveSetBean counts as failure: arg1 1 is posted
                    // and a data_error toast is shown.
                    if (bean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65713, 0, 0, bean));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65713, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    // Failure posts arg1 1 in every case. The toast appears only when an
                    // AliyunIoTResponse is attached.
                    AliyunIoTResponse entity = bundle.getParcelable("error_msg");
                    if (entity != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), entity);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65713, 1, 0));
                }
                break;
            case 65714://设置驱动器信息
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65593, 65714, 0));
                if (message.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    // Success needs both arg1 0 and a device result of 0. The forwarded message
                    // reuses the incoming what, arg1 and arg2, so the fragment receives 65714 with
                    // arg1 0. A non-zero result only toasts set_failed and posts no 65714 message,
                    // leaving the fragment with just the 65593 notice.
                    if (osdPayloadBean.getResult() == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, message.what, message.arg1, message.arg2));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // The error may arrive as a plain String or as an AliyunIoTResponse, and
                    // either is shown as a toast. No 65714 failure message is posted on this path.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        String str = (String) object;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), str);
                    } else {
                        AliyunIoTResponse parcelable = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), parcelable);
                    }
                }
                break;
            // Read and write replies share one branch, and what tells them apart.
            case 20870://获取球机联动输出
            case 20871://设置球机联动输出
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    DriveConfigBallBean ballBean = bundle.getParcelable("success_msg");
                    if (message.what == 20871) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    }
                    // arg1 is 0 for any successful write, even without a bean, but 0 for a read
                    // only when a DriveConfigBallBean came back. E.g. a 20870 reply with no
                    // success_msg gives arg1 1 and a null obj, while a 20871 reply with none gives
                    // arg1 0.
                    LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, message.what, ballBean != null || message.what == 20871 ? 0 : 1, 0, ballBean));
                } else {
                    // Unlike in the 65714 branch, an error of any other type shows no toast, and a
                    // failure message with arg1 1 is always posted.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, message.what, 1, 0));
                }
                break;
            // Unknown codes post nothing, not even 65593.
            default:
                break;
        }
    }

    /**
     * Holds no state, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

/*
 * Reads and writes a device's motion-detection settings and reads its audio-alarm settings through
 * the TransControlv2 service. Each request wraps a channel-1, device-1 payload (type 0 to read, 1
 * to write) as a JSON string inside a TransControlV2Bean, whose TransUrl names the settings page,
 * and then converts that bean to a JSONObject for DeviceListController. Replies come back through
 * CallBack under the request code (65711, 65712, 65794) and are either forwarded to the view or
 * shown as toasts.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MotionDetectionBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MotionDetectionFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void CallBack(Message message) {
        // The cast runs for every code before the switch, so a reply whose obj is not a
        // ParcelablePoolObject throws ClassCastException here.
        Bundle data = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65711:
                // This Message.obtain overload puts 65711 in obj, not in arg1.
                MessageToView(Message.obtain(null, 65593, 65711));
                // A successful reply without a bean is forwarded with arg1 1, the same as a
                // failure, so the view sees only 0 or 1.
                if (message.arg1 == 0) {
                    MotionDetectionBean motionDetectionBean = data.getParcelable("success_msg");
                    if (motionDetectionBean != null) {
                        MessageToView(Message.obtain(null, 65711, 0, 0, motionDetectionBean));
                    } else {
                        MessageToView(Message.obtain(null, 65711, 1, 0));
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), error);
                    }
                    MessageToView(Message.obtain(null, 65711, 1, 0));
                }
                break;
            case 65712: {
                MessageToView(Message.obtain(null, 65593, 65712));
                if (message.arg1 == 0) {
                    OSDPayloadBean info = data.getParcelable("success_msg");
                    // Result 0 means the device accepted the settings; any other value shows the
                    // failure toast.
                    if (info.getResult() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    // The error may arrive as a plain String or as an AliyunIoTResponse; anything
                    // else is cast and passed to showToastAliyunError.
                    Object o = data.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(), (AliyunIoTResponse) o);
                    }
                }
                break;
            }
            case 65794:
                if (message.arg1 == 0) {
                    // Only success is forwarded; a failed 65794 reply sends nothing to the view.
                    MessageToView(Message.obtain(null, 65794, 0, 0, data.getParcelable("success_msg")));
                }
                break;
        }
    }

    /**
     * Builds the same read request as getMotionDetectionInfo but for frmAudioAlarmCfg, answered as
     * 65794; unlike the motion-detection requests it sends no 65592 to the view.
     */
    public void getSoundBean(DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        // PayloadLen is the character count of the serialized inner payload, which travels as a
        // string inside the outer JSON.
        String payloadDataString = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payloadDataString.length());
        transControlV2Bean.setPayload(payloadDataString);
        transControlV2Bean.setTransUrl("frmAudioAlarmCfg");
        String transControlV2BeanString = new Gson().toJson(transControlV2Bean);
        try {
            // The Gson output is parsed again into org.json because aliyunService takes a
            // JSONObject.
            JSONObject transparentJsonObject = new JSONObject(transControlV2BeanString);
            DeviceListController.getInstance().aliyunService(65794, bean.getDeviceId(), "TransControlv2", transparentJsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取移动侦测数据
     */
    public void getMotionDetectionInfo(DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payloadDataString = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payloadDataString.length());
        transControlV2Bean.setPayload(payloadDataString);
        transControlV2Bean.setTransUrl("frmMotionDetPara");
        String transControlV2BeanString = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject transparentJsonObject = new JSONObject(transControlV2BeanString);
            // 65592 is sent only after the request has been handed off; a JSON failure skips both.
            DeviceListController.getInstance().aliyunService(65711, bean.getDeviceId(), "TransControlv2", transparentJsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65711));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置移动侦测数据
     *
     * @param motionDetectionBean
     */
    public void setMotionDetectionInfo(MotionDetectionBean motionDetectionBean, DeviceInfoBean bean) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        // Type 1 marks a write, where the read requests use 0.
        transControlV2DataBean.setType(1);
        // Only fields marked with Gson's @Expose are serialized, so the bean's other fields stay
        // out of the write payload.
        transControlV2DataBean.setData(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJsonTree(motionDetectionBean).getAsJsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payloadDataString = new Gson().toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(payloadDataString.length());
        transControlV2Bean.setPayload(payloadDataString);
        transControlV2Bean.setTransUrl("frmMotionDetPara");
        String transControlV2BeanString = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject transparentJsonObject = new JSONObject(transControlV2BeanString);
            DeviceListController.getInstance().aliyunService(65712, bean.getDeviceId(), "TransControlv2", transparentJsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65712));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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

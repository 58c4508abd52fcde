/*
 * Reads and writes a device's recording plan through the cloud service command "RecordConfig", and
 * every request is tagged 65580 so CallBack can route the reply. Each request tells the view 65592
 * with arg1 65580, and each 65580 reply first answers with 65593 carrying the same arg1. A
 * successful reply, whether to a read or a write, becomes a RecordPlanBean that is saved in DB
 * under the user id, iotId and "service_recording_plan", then posted as 65580. A later read can
 * post that saved row before the network answers, so the view may receive the plan twice. Failures
 * only show a toast.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.AliyunServiceQueryBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录像计划：读取（先用本地缓存的计划显示）、保存，结果以 65580 交给界面，离线为 6205
 */
public class DeviceSetVideoSetNewFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    public void deviceRecordingPlan(String iotId, int method) {
        deviceRecordingPlan(iotId, method, true);
    }

    /**
     * The cache row is read even when isUserCach is false but posted only when it is true. The
     * RecordConfig request is sent every time, with method passed through as "Method".
     */
    public void deviceRecordingPlan(String iotId, int method, boolean isUserCach) {
        // The user info bean is dereferenced directly, so one must be present before any read.
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_recording_plan");
        if (isUserCach) {
            if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
                // The row holds JSON that CallBack wrote with Gson from this same bean type.
                RecordPlanBean recordPlanBean = new Gson().fromJson(aliyunServiceQueryBean.getContent(), RecordPlanBean.class);
                if (recordPlanBean != null) {
                    // arg1 0 matches a fresh successful reply, so the view cannot tell cached data
                    // from fresh data.
                    MessageToView(Message.obtain(null, 65580, 0, 0, recordPlanBean));
                }
            }
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", method);
            // Passing this makes CallBack receive the reply, with 65580 returned as message.what.
            DeviceListController.getInstance().aliyunService(65580, iotId, "RecordConfig", jsonObject, this);
            // Posted after the request is queued, and it pairs with the 65593 that CallBack posts
            // for the reply.
            MessageToView(Message.obtain(null, 65592, 65580, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the whole body, including Method. The reply comes back under 65580, and
     * a write reply (arg2 2) is rebuilt from this body.
     */
    public void setDeviceRecordingPlan(String iotId, JSONObject jsonObject) {
        DeviceListController.getInstance().aliyunService(65580, iotId, "RecordConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 65580, 0));
    }

    @Override
    public void CallBack(Message message) {
        // The cast runs before the switch, so every reply, the offline one included, must carry a
        // ParcelablePoolObject in obj.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            // Offline replies post 6205 but no 65593.
            case 6205:
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                MessageToView(Message.obtain(null, 6205));
                break;
            case 65580:
                // Sent before arg1 is checked, so failures produce it too.
                MessageToView(Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    Gson gson = new Gson();
                    RecordPlanBean recordPlanBean;
                    // Write replies rebuild the plan from the sent request and need
                    // parseRecordSched before use. Read replies take the plan from success_msg as
                    // is.
                    if (message.arg2 == 2) {
                        recordPlanBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), RecordPlanBean.class);
                        recordPlanBean.parseRecordSched();
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_recording_plan_success));
                    } else {
                        recordPlanBean = bundle.getParcelable("success_msg");
                    }
                    // The iotId is attached before caching so the stored plan names its device.
                    // deviceRecordingPlan reads it back under service_recording_plan.
                    recordPlanBean.setIotid(bundle.getString("iotId"));
                    String json = gson.toJson(recordPlanBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), bundle.getString("iotId"), "service_recording_plan", json);
                    MessageToView(Message.obtain(null, 65580, 0, 0, recordPlanBean));
                } else {
                    // error_msg is either a String or an AliyunIoTResponse, and any other type
                    // fails the cast.
                    Object o = bundle.get("error_msg");
                    if (o instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) o);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) o).getLocalizedMsg());
                    }
                }
                break;
        }
    }

    /**
     * Lifecycle hooks are empty, and the presenter keeps no state between calls.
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

/*
 * Builds Aliyun IoT requests for the cloud storage switch and a signed HTTP request for 4G card
 * flow, and sends each through Model with itself as the callback. Each request travels in a pooled
 * ParcelablePoolObject whose Bundle holds the request data. That object comes back as msg.obj in
 * CallBack, so CallBack can read the request's own fields again. CallBack turns each reply into a
 * LiveDataBus message under TAG, or into a failure toast.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTRequest;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.Card4GFlowInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NetLteConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.CardFor4GUtil;
import com.ixvanor.seeeasyf.util.EncryptionUtil3;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 云服务页：云存储联动开关(阿里云 record/switch，20616 读、20617 写)和 4G 卡流量(20753)。
 * 结果以 LiveDataBus 发给 "CloudServiceFragment"：20616/20617 的 arg2 为 1 开、2 关。
 */
public class CloudServiceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * This is the bus channel name that every result is sent to.
     */
    private static final String TAG = "CloudServiceFragment";

    /**
     * It always returns true once the request is handed off. The actual state arrives later in
     * CallBack under 20616.
     */
    public boolean getYunOpen(String iotId) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/record/switch/get");
        aliyunIoTRequest.setAPIVersion("1.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Model.peekInstance().requestAliyun(Message.obtain(null, 20616, 1, 0, poolObject), this);
        return true;
    }

    /**
     * open is stored boxed in the request params and cast back in CallBack. A null open fails
     * CallBack's switchOn check and shows the set-failure toast.
     */
    public boolean setYunOpen(String iotId, Boolean open) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/vision/customer/record/switch/set");
        aliyunIoTRequest.setAPIVersion("1.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotId", iotId);
        aliyunIoTRequest.getParams().put("switchOn", open);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Model.peekInstance().requestAliyun(Message.obtain(null, 20617, 1, 0, poolObject), this);
        return true;
    }

    /**
     * 向 4G 卡平台查询流量，签名方式同预览页
     */
    public void queryFlow(DeviceInfoBean deviceInfoBean) {
        try {
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            String SN = netLteConfigBean.getCCID();
            // With no CCID, no request and no bus message go out, so the fragment hears nothing.
            if (TextUtils.isEmpty(SN)) {
                return;
            }
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            // The timestamp is in seconds. The same ttt and ND go into both the signed map and the
            // body, so the signature covers the values that are sent.
            long ttt = System.currentTimeMillis() / 1000;
            String ND = EncryptionUtil3.creatRandom();
            String customerId = netLteConfigBean.getCustomerID();
            // Without net info the type falls back to "CHN-CT". An empty customer id becomes "000"
            // in both the map and the body.
            String netType = TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo();
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("timestamp", ttt + "");
            data.put("nonce", ND);
            data.put("factoryid", TextUtils.isEmpty(customerId) ? "000" : customerId);
            data.put("ccid", SN);
            data.put("packagename", SeeApplication.getResourcesContext().getString(R.string.application_id));
            data.put("nettype", netType);
            data.put("accesssecret", "YOUR_ACCESS_SECRET");
            // The body repeats timestamp, nonce, factory id, ccid and net type from the map. It
            // leaves out packagename and accesssecret, which only feed CardFor4GUtil.getSign.
            JSONObject js = new JSONObject();
            js.put("Timestamp", ttt);
            js.put("Signature", CardFor4GUtil.getSign(data));
            js.put("Nonce", ND);
            js.put("factoryId", TextUtils.isEmpty(customerId) ? "000" : customerId);
            js.put("ccid", SN);
            js.put("netType", netType);
            bundle.putString("httpRequest", js.toString());
            // The iotId is kept in the bundle so CallBack can tag the returned flow bean with its
            // device.
            bundle.putString("iotId", deviceInfoBean.getDeviceId());
            Model.peekInstance().request(Message.obtain(null, 20753, 1, 0, poolObject), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20753:
                if (msg.arg1 == 0) {
                    Card4GFlowInfoBean flow = bundle.getParcelable("success_msg");
                    flow.setIotId(bundle.getString("iotId"));
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20753, 0, 0, flow));
                } else {
                    // A failure sends arg1 1 with no obj.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20753, 1, 0));
                }
                break;
            case 20616:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    try {
                        JSONObject jsonResponse = new JSONObject(response.getData());
                        // A reply without switchOn sends nothing and shows no toast. Unparseable
                        // data shows the get-failure toast.
                        if (jsonResponse.has("switchOn")) {
                            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20616, 0, jsonResponse.getBoolean("switchOn") ? 1 : 2));
                        }
                    } catch (JSONException e) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_cloud_storage_control_status));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_cloud_storage_control_status));
                }
                break;
            case 20617:
                // This goes out on every set reply with 20617 in arg1, before the success check.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, 20617, 0));
                AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                // The state comes from the request read back from the bundle, not from the
                // response. For example, a successful setYunOpen(id, false) sends arg2 2.
                if (msg.arg1 == 0 && request != null && request.getParams().get("switchOn") != null) {
                    //开关状态取自发出的请求
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20617, 0, ((Boolean) request.getParams().get("switchOn")) ? 1 : 2));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_set_cloud_storage_control_state));
                }
                break;
        }
    }
}

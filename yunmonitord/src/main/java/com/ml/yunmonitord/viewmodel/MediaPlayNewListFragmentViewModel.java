/*
 * Fetches a device's current property values and its channel status through the shared model and
 * the device-list controller, and both replies come back to CallBack on this object. A property
 * reply is parsed with Gson, converted, and attached to the device entry the controller already
 * holds. A channel reply is cached in mChannelListInfoBean. Each outcome is posted on the bus
 * under "MediaPlayNewListFragment". A failed property request is re-sent with a counter carried in
 * its pooled Bundle, and the retries stop after the third.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.Gson;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayNewListFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    //设备通道信息
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Returns the channel list from the last successful channel-status reply, or null before one
     * arrives and after clearDataFor0nDestroyView.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    @Override
    public void clearDataFor0nDestroyView() {
        cancleHttp();
        mChannelListInfoBean = null;
    }


    /**
     * 根据IOtID获取设备当前属性值，
     * @param iotId
     */
    public void updateDevicePropertyBean(String iotId) {
        //向阿里云发网络请求
        //创建一个网络数据池对象
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        // This pooled Bundle carries the request and the retry counter through to CallBack, which
        // reads them back under the same keys.
        Bundle data = poolObject.getData();//获取bundle对象
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/thing/properties/get");//设置请求的路径
        aliyunIoTRequest.setAPIVersion("1.0.2");//设置API 版本
        aliyunIoTRequest.setScheme(Scheme.HTTPS);//设置安全协议 HTTP和HTTPS两种
        aliyunIoTRequest.setAuthType("iotAuth");//设置认证方式
        Map<String, Object> params = aliyunIoTRequest.getParams();//getparams中存储的是相关的请求的参数信息
        params.put("iotId", iotId);//指定设备的Id信息
        //向阿里云发请求
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);//将获取属性信息的请求存放在ParcelablePoolObject
        // The counter starts at 0 and CallBack re-sends with 1, 2 and 3, so one request is
        // followed by at most three retries.
        data.putInt("ailyun_request_failcount", 0);//标记请求失败的次数
        // CallBack switches on what 65568 to route this reply, and it treats arg1 0 on the reply
        // as success.
        Message obtain =  Message.obtain(null, 65568, 1, 0, poolObject);//封装消息
        Model.peekInstance().requestAliyun(obtain, this);
    }

    public void getChannelInfo(String iotId){
        //向阿里云发网络请求
        JSONObject serviceRequest = new JSONObject();
        try {
            serviceRequest.put("Mode",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply returns to CallBack under the same code 65586 that is passed here.
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", serviceRequest, this);
    }

    @Override
    public void CallBack(Message message) {
        // Every reply handled here carries a ParcelablePoolObject in obj, and its Bundle holds the
        // result under success_msg beside the data stored when sending.
        final ParcelablePoolObject ppo = (ParcelablePoolObject) message.obj;
        final Bundle data = ppo.getData();
        switch (message.what){
            case 65586:
                // 65593 is posted before the outcome is checked, so the fragment hears of every
                // reply, but the channel list follows only on success.
                LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewListFragment",Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewListFragment",Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;

            case 65568:
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    // The device id is read back from the request stored in the same Bundle, so
                    // the reply is matched to its device without any field outside the message.
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    String selectData = response.getData();
                    // Empty data skips parsing, but 65568 is still posted below, so the fragment
                    // is told either way.
                    if (!TextUtils.isEmpty(selectData)) {
                        Gson gson = new Gson();
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = gson.fromJson(selectData, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                        // Properties for an id the controller does not return are parsed and then
                        // dropped.
                        if (deviceInfoBean != null) {
                            deviceInfoBean.setmDevicePropertyBean(devicePropertyBean);
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewListFragment",Message.obtain(null, 65568));
                } else {
                    //失败次数小于3次则重新发起请求
                    int failCount = data.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject ppo0 = Model.peekInstance().getPoolObject();
                    Bundle data0= ppo0.getData();
                    // For example, the first failure reads 0 and re-sends with 1. When the attempt
                    // carrying 3 also fails, the chain ends and no message reaches the fragment.
                    if (failCount < 3) {
                        data0.putInt("ailyun_request_failcount", failCount + 1);
                        data0.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
                        Message obtain0 =  Message.obtain(null, 65568, 1, 0, ppo0);
                        Model.peekInstance().requestAliyun(obtain0, this);
                    }
                }
                break;
        }
    }
}

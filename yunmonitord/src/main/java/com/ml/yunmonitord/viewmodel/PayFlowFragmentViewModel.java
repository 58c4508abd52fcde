/*
 * Fetches a device's properties from the Aliyun IoT API and relays prepay results to the
 * PayFlowFragment bus channel. getDeviceProperty fills a pooled bundle and sends it through Model
 * under 65568, with this object as the callback. On reply, CallBack parses the property JSON and
 * updates the device cached in DeviceListController, then posts 65568 with arg1 0 or 1.
 * creatPrepayid hands its work to Card4GController with this object as the callback. CallBack's
 * 65677 branch adds a timeStamp to the prepay bean before forwarding it, or forwards an error
 * text.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.Gson;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.TrafficPackageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PayFlowFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

        /**
         * Always returns true; the outcome arrives later through CallBack, not through the return
         * value.
         */
        public boolean getDeviceProperty(String iotId) {
                ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
                Bundle bundle = parcelablePoolObject.getData();
                AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
                aliyunIoTRequest.setPath("/thing/properties/get");
                aliyunIoTRequest.setAPIVersion("1.0.2");
                aliyunIoTRequest.setScheme(Scheme.HTTPS);
                aliyunIoTRequest.setAuthType("iotAuth");
                // The iotId is kept in the request params because the 65568 branch reads the
                // request back from the bundle to find which device to update.
                aliyunIoTRequest.getParams().put("iotId",iotId);
                bundle.putParcelable("AliyunIoTRequest",aliyunIoTRequest);
                // Starts the fail counter stored with the request at 0.
                bundle.putInt("ailyun_request_failcount",0);
                Message msg = Message.obtain(null, 65568,1,0,parcelablePoolObject);
                Model.peekInstance().requestAliyun(msg,this);
                return true;
        }

        @Override
        public void CallBack(Message message){
                Bundle bundle = ((ParcelablePoolObject)message.obj).getData();
                switch (message.what) {
                        case 65677:
                                if (message.arg1 == 0) {
                                        // Copies timeStamp from the JSON string stored under
                                        // httpRequest into the bean. A parse failure sends 65677
                                        // with arg1 1 and no bean, and returns early so the
                                        // success message is not sent.
                                        PrepayIdBean prepayIdBean = (PrepayIdBean) bundle.getParcelable("success_msg");
                                        String httpRequest =  bundle.getString("httpRequest");
                                        try {
                                                JSONObject jsonObject = new JSONObject(httpRequest);
                                                prepayIdBean.setTimeStamp(jsonObject.getString("timeStamp"));
                                        } catch (JSONException e) {
                                                LiveDataBusController.getInstance().sendBusMessage("PayFlowFragment",Message.obtain(null,message.what,1,0));
                                                return;
                                        }
                                        LiveDataBusController.getInstance().sendBusMessage("PayFlowFragment",Message.obtain(null,message.what,message.arg1,0,prepayIdBean));

                                } else {
                                        Object object = bundle.get("error_msg");
                                        // Defaults to an empty string, so an error_msg of any
                                        // other type, or none, still sends a message, with "" as
                                        // its obj.
                                        String errorDesc = "";
                                        if (object instanceof String){
                                                errorDesc = (String) object;
                                        }else if (object instanceof AliyunIoTResponse){
                                                errorDesc = ((AliyunIoTResponse) object).getLocalizedMsg();
                                        }
                                        // Keeps the reply's non-zero arg1, so the fragment can
                                        // tell this apart from success.
                                        LiveDataBusController.getInstance().sendBusMessage("PayFlowFragment",Message.obtain(null,message.what,message.arg1,0,errorDesc));

                                }

                                break;
                        case 65568:
                                if (message.arg1 == 0) {
                                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                                        AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                                        // An empty data string skips the property update but still
                                        // reports success below.
                                        String json = aliyunIoTResponse.getData();
                                        if (!TextUtils.isEmpty(json)){
                                                Gson g=new Gson();
                                                // Gson maps the response JSON onto
                                                // AliyunDevicePropertyBean, which is then converted
                                                // into the app's DevicePropertyBean shape.
                                                AliyunDevicePropertyBean aliuyndevicepropertybean = g.fromJson(json,AliyunDevicePropertyBean.class);

                                                DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                                                devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliuyndevicepropertybean);
                                                String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                                                DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                                                // Only devices already known to DeviceListController
                                                // are updated; an unknown iotId is skipped without
                                                // error.
                                                if (deviceInfoBean != null){
                                                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean,deviceInfoBean,iotId);
                                                        DeviceListController.getInstance().checkChildDeviceCount(iotId);
                                                }
                                        }

                                        // Sent with arg1 0 whenever the request succeeded, even if
                                        // no property was stored.
                                        Message msg = Message.obtain(null, 65568,0,0);
                                        LiveDataBusController.getInstance().sendBusMessage("PayFlowFragment",msg);

                                }else {
                                        Message msg1=Message.obtain(null,65568,1,0);
                                        LiveDataBusController.getInstance().sendBusMessage("PayFlowFragment",msg1);
                                }
                                break;


                }


        }


        @Override
        public void clearDataFor0nDestroyView() {

        }

        /**
         * Passes this object to Card4GController as the callback and returns that controller's
         * boolean unchanged.
         */
        public boolean creatPrepayid(TrafficPackageBean trafficPackageBean,String sign){
                return Card4GController.getInstance().creatPrepayid(trafficPackageBean,sign,this);
        }
}

/*
 * Sends OSD reads and writes to a device through the TransControlv2 service of
 * DeviceListController. The payload is either built by hand (TransType 1, PayloadType 0, Opt 1 to
 * read or 0 to write, with TransUrl, Payload and PayloadLen from the caller) or a
 * TransControlV2Bean serialized by Gson. requestCodeId is the code handed to aliyunService with
 * this object as the callback, and CallBack dispatches on the what of each reply. Successes become
 * toasts or result messages to the same fragment, failures become toasts built from error_msg, and
 * no state is kept between calls.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.ResultBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the TransControlv2 requests for OSD settings and reports to
 * "DeviceOsdConfigFragment"; every request posts 65592 and its reply posts 65593.
 */
public class DeviceOsdConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * 65592 is posted with requestCodeId as arg1 whatever aliyunService returns, but only when
     * building the payload raised no JSONException.
     */
    public void getOSDConfig(String iotId,String url,String dir,int size,int requestCodeId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType",1);
            jsonObject.put("Opt",1);
            jsonObject.put("TransUrl",url);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",size);
            jsonObject.put("Payload",dir);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null, 65592,requestCodeId,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds the same read payload as getOSDConfig and posts the same 65592.
     */
    public void getNvrOSDConfig(String iotId,String url,String dir,int size,int requestCodeId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType",1);
            jsonObject.put("Opt",1);
            jsonObject.put("TransUrl",url);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",size);
            jsonObject.put("Payload",dir);

            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null, 65592,requestCodeId,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public void getOSDInfo(String iotId, TransControlV2Bean transControlV2Bean,int requestCodeId){
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(transControlV2Bean);
            // Gson produces a JSON string that is reparsed into an org.json JSONObject, since
            // aliyunService takes that type. A JSONException skips both the request and the 65592
            // post.
            JSONObject jsonObject = new JSONObject(jsonStr);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            // arg1 here is fixed at 65673, not requestCodeId, which matches the 65593 that the
            // 20593/65673 branch of CallBack posts.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null, 65592,65673,0));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
    /**
     * 设置 OSD：写入用 Opt 0，回复 20572/1048710 在 CallBack 中处理
     */
    public void setOSDConfig(String iotID, String url, String dir, int size, int requestCodeId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType",1);
            // Opt 0 marks this payload as a write, whereas the read methods use Opt 1.
            jsonObject.put("Opt",0);
            jsonObject.put("TransUrl",url);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",size);
            jsonObject.put("Payload",dir);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotID, "TransControlv2", jsonObject,this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null, 65592,requestCodeId,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void setOSDInfo(String iotId, TransControlV2Bean transControlV2Bean,int requestCodeId){
        // Delegates to setOSDNvrInfo, so both methods send the bean unchanged.
        setOSDNvrInfo(iotId, transControlV2Bean, requestCodeId);
    }
    /**
     * Sends the bean directly over TransControlv2; the reply reports as 65674.
     */
    public void setOSDNvrInfo(String iotId, TransControlV2Bean transControlV2Bean,int requestCodeId){


        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(transControlV2Bean);
            // Unlike getOSDInfo, this catches any Exception, including one from Gson, and returns
            // before the request is sent.
            JSONObject jsonObject = new JSONObject(jsonStr);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            // arg1 is fixed at 65674 whatever requestCodeId is.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null, 65592,65674,0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message){
        // Every reply must carry a ParcelablePoolObject in obj, since it is cast before the
        // switch.
        Bundle bundle = ((ParcelablePoolObject)message.obj).getData();
        switch (message.what) {

            case 20572:
            case 1048710:
                // 65593 carries the reply's own what as arg1 and is posted before the result is
                // checked, on success and failure alike.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,65593,message.what,0));
                if (message.arg1 == 0){
                    // success_msg may hold a ResultBean, where code 0 means success, or an
                    // OSDPayloadBean, where a non-null Result of 0 means success. Any other type
                    // shows no toast and posts nothing more.
                    Object object = bundle.getParcelable("success_msg");
                    if (object instanceof ResultBean){
                        ResultBean resultBean = (ResultBean) object;
                        if (resultBean != null
                                && resultBean.getCode() == 0){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                            // The forwarded message copies what, arg1 and arg2 but carries no
                            // object.
                            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,message.what,message.arg1,message.arg2));
                        }else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                        }

                    }else if (object instanceof OSDPayloadBean){
                        OSDPayloadBean resultBean = (OSDPayloadBean) object;
                        if (resultBean != null
                                && resultBean.getResult() != null
                                && resultBean.getResult() == 0){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,message.what,message.arg1,message.arg2));
                        }else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                        }

                    }
                }else {
                    // A null error_msg shows no toast.
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }


                break;
            case 20594:
            case 65674:
                // arg1 is 65674 even when the reply's what is 20594.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,65593,65674,0));

                if (message.arg1 == 0){
                    // Success here only shows a toast; no result message is forwarded to the
                    // fragment.
                    OSDPayloadBean resultBean = (OSDPayloadBean) bundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getResult() != null
                            && resultBean.getResult() == 0){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                    }else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }
                }else {


                    // A non-empty ailyunServiceRequest string in the bundle gives the generic
                    // failure toast. Otherwise error_msg is shown as a String or as the response's
                    // localized message, and any other value shows nothing.
                    String iotId = bundle.getString("ailyunServiceRequest");
                    if (!TextUtils.isEmpty(iotId)){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }else {
                        Object object = bundle.get("error_msg");
                        if (object instanceof String){

                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)object);
                        }else if (object instanceof AliyunIoTResponse){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse)object).getLocalizedMsg());
                        }
                    }

                }
                break;
            case 20593:
            case 65673:

                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,65593,65673,0));
                if (message.arg1 == 0){
                    // The three-argument obtain puts success_msg in obj and leaves arg1 at 0.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,message.what,bundle.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            case 1048709:
                // Same flow as 20593/65673, except that 65593 carries the reply's own what and the
                // forwarded message sets arg1 and arg2 to 0 explicitly.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,65593,message.what,0));
                if (message.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment",Message.obtain(null,message.what,0,0,bundle.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),aliyunIoTResponse);
                }
                break;

        }

    }


    @Override
    public void clearDataFor0nDestroyView() {

    }
}

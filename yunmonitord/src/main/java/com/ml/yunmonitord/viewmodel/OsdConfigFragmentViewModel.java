/*
 * Drives OSD configuration on a device over the Aliyun IoT service and reports progress on the
 * OsdConfigFragment bus channel. Reads and NVR writes go as TransControlv2 service calls through
 * DeviceListController. Other writes first upload their text as a file named iotId_millis.json
 * through AliyunUploadFile. A 20597 reply with a picture URL and iotId then makes setOsdForLattice
 * send a CommandFile call under code 20598. Every request method posts 65592 with a code, and
 * CallBack posts 65593 with the code its case uses. On success CallBack forwards the result under
 * the reply code, or shows a toast.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.other.AliyunUploadFile;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OsdConfigFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * payloadLen is sent as given, so the caller must keep it in step with payload.
     * getNvrOSDConfig builds the same payload.
     */
    public void getOSDConfig(String iotId,String url,String payload,int payloadLen,int requestCodeId){
        // Builds the TransControlv2 body by hand: TransType 1, Opt 1 and PayloadType 0, with the
        // URL, payload and its length passed through unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType",1);
            jsonObject.put("Opt",1);
            jsonObject.put("TransUrl",url);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",payloadLen);
            jsonObject.put("Payload",payload);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            // Posted only when the body was built without a JSONException; it carries the caller's
            // requestCodeId, not a fixed code.
            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,requestCodeId,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public void getNvrOSDConfig(String iotId,String url,String payload,int payloadLen,int requestCodeId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType",1);
            jsonObject.put("Opt",1);
            jsonObject.put("TransUrl",url);
            jsonObject.put("PayloadType",0);
            jsonObject.put("PayloadLen",payloadLen);
            jsonObject.put("Payload",payload);

            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,requestCodeId,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Serialises the bean with Gson and re-parses it into a JSONObject, so the bean's field names
     * become the JSON keys of the TransControlv2 body.
     */
    public void getOSDInfo(String iotId, TransControlV2Bean transControlV2Bean,int requestCodeId){
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(transControlV2Bean);
            JSONObject jsonObject = new JSONObject(jsonStr);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            // Uses the fixed code 65673 whatever requestCodeId is; CallBack's 20593/65673 case
            // posts 65593 with 65673 too, so the two stay paired.
            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,65673,0));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
    public void setOSDConfig(String iotID, String url, String dir, int size, int requestCodeId){

        try {
            // The file body is the string's bytes in the platform default charset. The name joins
            // iotId and the current millisecond, so two uploads in the same millisecond for one
            // device share a name.
            AliyunUploadFile.getInstance().uploadOSDFile(iotID + "_" + System.currentTimeMillis() + ".json",dir.getBytes(),requestCodeId,this);
            // Posted after the upload call returns; if uploadOSDFile throws, the broad catch only
            // logs and no 65592 is sent.
            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,requestCodeId,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setOSDInfo(String iotId, TransControlV2Bean transControlV2Bean,int requestCodeId){


        try {

            // Uploads only the bean's payload string, not the whole bean; a null payload throws
            // here and is caught below.
            AliyunUploadFile.getInstance().uploadOSDFile(iotId + "_" + System.currentTimeMillis() + ".json",transControlV2Bean.getPayload().getBytes(),requestCodeId,this);

            // Like getOSDInfo, it posts a fixed code (65674) that matches the 65593 message sent
            // by the 20594/65674 case.
            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,65674,0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike setOSDInfo, the whole bean goes straight to the device as a TransControlv2 call, with
     * no file upload.
     */
    public void setOSDNvrInfo(String iotId, TransControlV2Bean transControlV2Bean,int requestCodeId){


        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(transControlV2Bean);
            JSONObject jsonObject = new JSONObject(jsonStr);
            DeviceListController.getInstance().aliyunService(requestCodeId,iotId, "TransControlv2", jsonObject,this);

            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,65674,0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the device to fetch an uploaded file and apply it. The function name follows the
     * request code: 20572 gives frmTranIPCCmd, 65674 gives frmSingleLineOSD, and any other code,
     * such as 1048710, gives frmIotOsdCfg.
     */
    private void setOsdForLattice(int requestCodeId,String iotId,String fileUrl){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionType",1);
            jsonObject.put("Opt",0);
            jsonObject.put("FileContentType",0);
            jsonObject.put("FileUrl",fileUrl);
            if (requestCodeId == 20572){
                jsonObject.put("FunctionName","frmTranIPCCmd");
            }else if (requestCodeId == 65674){
                jsonObject.put("FunctionName","frmSingleLineOSD");
            }else {
                jsonObject.put("FunctionName","frmIotOsdCfg");
            }
            // Always sent under 20598 whatever requestCodeId was, so its reply lands in the 20598
            // case of CallBack.
            DeviceListController.getInstance().aliyunService(20598,iotId, "CommandFile", jsonObject,this);
            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null, 65592,20598,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void CallBack(Message message){
        Bundle bundle = ((ParcelablePoolObject)message.obj).getData();
        switch (message.what) {

            case 20572:
            case 1048710:
                // Posts 65593 with the reply's own code, 20572 or 1048710, before looking at
                // success.
                LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,message.what,0));
                if (message.arg1 == 0){
                    // The success payload can be either of two bean types, and each has its own
                    // success test: ResultBean code 0, or OSDPayloadBean Result 0. Any other type
                    // shows no toast and forwards nothing.
                    Object object = bundle.getParcelable("success_msg");
                    if (object instanceof ResultBean){
                        ResultBean resultBean = (ResultBean) object;
                        if (resultBean != null
                                && resultBean.getCode() == 0){
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                            // Forwards only the what/arg1/arg2 of the reply, not the bean itself.
                            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,message.what,message.arg1,message.arg2));
                        }else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                        }

                    }else if (object instanceof OSDPayloadBean){
                        OSDPayloadBean resultBean = (OSDPayloadBean) object;
                        if (resultBean != null
                                && resultBean.getResult() != null
                                && resultBean.getResult() == 0){
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                            LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,message.what,message.arg1,message.arg2));
                        }else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                        }

                    }
                }else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                }


                break;
            case 20597:
                // upload finished: arg2 carries the original request code
                if (message.arg1 == 0){
                    // A missing picture or iotId is treated as a failed upload. For example, an
                    // empty iotId posts 65593 with the original code and shows the failure toast
                    // instead of sending CommandFile.
                    String imagePath = bundle.getString("picture");
                    String iotId = bundle.getString("iotId");

                    if (!TextUtils.isEmpty(imagePath)
                            && !TextUtils.isEmpty(iotId)){

                        // Passes the original request code on, so setOsdForLattice can pick the
                        // function name. For example, arg2 20572 gives frmTranIPCCmd.
                        setOsdForLattice(message.arg2,iotId,imagePath);
                    }else {
                        LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,message.arg2,0));
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }

                }else {
                    LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,message.arg2,0));
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                }
                break;
            case 20598:
                // This is the reply to the CommandFile call. On success both the toast and a bus
                // message under 20598 go out; on failure only the toast does.
                LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,message.what,0));
                if (message.arg1 == 0){
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                    LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,message.what,message.arg1,message.arg2));
                }else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                }
                break;
            case 20594:
            case 65674:
                // Both codes post 65593 with 65674, matching the 65592 that setOSDInfo and
                // setOSDNvrInfo send.
                LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,65674,0));

                if (message.arg1 == 0){
                    // On success only a toast is shown; the OSDPayloadBean is not forwarded. A
                    // null bean or a null or non-zero Result counts as failure.
                    OSDPayloadBean resultBean = (OSDPayloadBean) bundle.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getResult() != null
                            && resultBean.getResult() == 0){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }
                }else {


                    // If the bundle holds an ailyunServiceRequest string, the generic failure text
                    // is shown. Otherwise the error_msg entry is shown, either as a plain String
                    // or as an AliyunIoTResponse's localized message; any other type shows
                    // nothing.
                    String ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                    if (!TextUtils.isEmpty(ailyunServiceRequest)){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                    }else {
                        Object object = bundle.get("error_msg");
                        if (object instanceof String){

                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),(String)object);
                        }else if (object instanceof AliyunIoTResponse){
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),((AliyunIoTResponse)object).getLocalizedMsg());
                        }
                    }

                }
                break;
            case 20593:
            case 65673:

                LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,65673,0));
                if (message.arg1 == 0){
                    // Forwards the success_msg parcel as obj with arg1 and arg2 left at 0, so the
                    // fragment receives the OSD data itself.
                    LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,message.what,bundle.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                }
                break;
            case 1048709:
                // Same shape as the 65673 branch, but posts 65593 with 1048709 itself and passes
                // the parcel through the arg-taking obtain overload.
                LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,65593,message.what,0));
                if (message.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("OsdConfigFragment",Message.obtain(null,message.what,0,0,bundle.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(MyApplication.getInstance(),aliyunIoTResponse);
                }
                break;

        }

    }


    @Override
    public void clearDataFor0nDestroyView() {

    }
}

/*
 * Fetches the encoding abilities and the encode settings of a device's main or sub stream, and
 * writes new encode settings, by handing JSON requests to DeviceListController.aliyunService with
 * this presenter as the callback. Each request carries a what code that comes back in CallBack,
 * which routes the reply by that code. Ability replies are cached in the main or sub field, given
 * custom bit rates chosen by type, and announced to ChannelEncodeConfigFragment over the bus.
 * Encode-setting replies are wrapped in a ChannelEncodeBean and posted to the view. Encode-setting
 * requests post 65592 and their replies post 65593 with the same code, so the view can pair the
 * show and hide of its loading state.
 */
package com.ixvanor.seeeasyf.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelEncodeBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelEncodeConfigPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * Any StreamType other than 0 is treated as the sub stream. The result is null until the
     * matching ability reply has been handled in CallBack.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int StreamType) {
        if (StreamType == 0)
            return getChannelEcondeAbilityBeanMain();
        else
            return getChannelEcondeAbilityBeanChild();
    }


    /**
     * The reply code comes from the stream type: StreamType 1, for example, sends 65579, and its
     * reply fills the sub-stream cache. No loading message is posted for ability requests.
     */
    public void getDeviceEcodeAbility(String iotID, int StreamType) {
        // 65577: main stream ability, 65579: sub stream ability
        int what = StreamType == 0 ? 65577 : 65579;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StreamType", StreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(what, iotID, "EncodeConfigAbility", jsonObject, this);
    }

    //EncodeConfigAbility
    public void getDeviceEcodeAbility(String iotID, int what, int StreamType) {

        // The caller chooses the reply code here. CallBack handles only 65577, 65652, 65579 and
        // 65654 for abilities, so any other code falls to the default branch and the reply is
        // dropped.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StreamType", StreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(what, iotID, "EncodeConfigAbility", jsonObject, this);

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


    /**
     * Caches of the last successful ability reply for each stream, written only in CallBack. 65577
     * and 65652 fill the main one, and 65579 and 65654 fill the sub one.
     */
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanMain;
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanChild;

    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanMain() {
        return mChannelEcondeAbilityBeanMain;
    }

    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanChild() {
        return mChannelEcondeAbilityBeanChild;
    }

    @Override
    public void CallBack(Message msg) {


        //当前的Bundle
        Bundle mBundle = ((ParcelablePoolObject) msg.obj).getData();
        // The Bundle taken from msg.obj is read below for success_msg, error_msg, iotId or the
        // sent request JSON, depending on the branch. An arg1 of 0 marks success.
        switch (msg.what) {
            case 65578:
            case 65575://设置编码
                // Only 65575 and 65578 reach this line, so what always equals msg.what. It is
                // echoed in 65593 so the view can hide the loading state started by getDeviceEcode
                // or setDeviceEncode.
                int what = msg.what == 65575 ? 65575 : 65578;
                // 65593: hide the loading state for this request
                MessageToView(Message.obtain(null, 65593
                        , what, 0));
                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    AliyunChannelEncodeBean aAliyunChannelEncodeBean;
                    // When arg2 is 2, the bean is rebuilt from the request JSON under
                    // ailyunServiceRequest, that is, the values just sent, and a set-success toast
                    // is shown. Otherwise the bean parsed into success_msg is used.
                    if (msg.arg2 == 2)
                    {
                        aAliyunChannelEncodeBean = gson.fromJson(mBundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));

                    }else {
                        aAliyunChannelEncodeBean = mBundle.getParcelable("success_msg");
                    }
                    // The iotId from the Bundle is attached so the view receives the device id
                    // together with its settings.
                    String mIotid = mBundle.getString("iotId");
                    ChannelEncodeBean homepageDate = new ChannelEncodeBean();
                    homepageDate.setIotid(mIotid);
                    homepageDate.setmAliyunChannelEncodeBean(aAliyunChannelEncodeBean);
                    MessageToView(Message.obtain(null, what, 0, 0, homepageDate));
                } else
                {
                    // A String error_msg is shown as it is; any other value is cast to
                    // AliyunIoTResponse and its localized message is toasted. On failure nothing
                    // follows the hide message.
                    Object  mo  = mBundle.get("error_msg");
                    if (mo instanceof String)
                    {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) mo);

                    }else
                    {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) mo).getLocalizedMsg());

                    }

                }
                break;
            case 65577:
            case 65652:
                if (msg.arg1 == 0) {
                    ChannelEcondeAbilityBean aChannelEcondeAbilityBean = mBundle.getParcelable("success_msg");
                    mChannelEcondeAbilityBeanMain = aChannelEcondeAbilityBean;
                    // type defaults to 0, so addCustomBitRate is used unless setType was called
                    // with 6 or 7 before this reply arrived. The cached field holds this same
                    // object, so the getters return it with these calls applied.
                    if (type ==7|| type == 6) {
                        aChannelEcondeAbilityBean.addCustomBitRate2();
                    } else {
                        aChannelEcondeAbilityBean.addCustomBitRate();
                    }
                    // The bus message carries only the reply code, so the fragment has to read the
                    // ability through the getters.
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment",
                            Message.obtain(null, msg.what));
                } else {
                    // Ability failures use showToastNoCancel, unlike the encode-setting branch,
                    // and nothing is sent over the bus.
                    Object  mo  = mBundle.get("error_msg");
                    if (mo instanceof String)
                    {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(), (String) mo);

                    }else
                    {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(), ((AliyunIoTResponse) mo).getLocalizedMsg());

                    }
                }
                break;
            case 65579:
            case 65654://设置编码 码流
                if (msg.arg1 == 0) {
                    ChannelEcondeAbilityBean aChannelEcondeAbilityBean = mBundle.getParcelable("success_msg");
                    // Sub-stream counterpart of the branch above, writing the sub cache instead of
                    // the main one.
                    mChannelEcondeAbilityBeanChild = aChannelEcondeAbilityBean;
                    if (type == 7|| type == 6 ) {
                        aChannelEcondeAbilityBean.addCustomBitRate2();
                    } else {
                        aChannelEcondeAbilityBean.addCustomBitRate();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment",
                            Message.obtain(null, msg.what));
                } else {
                    Object  mo  = mBundle.get("error_msg");
                    if (mo instanceof String)
                    {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(), (String) mo);

                    }else
                    {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(), ((AliyunIoTResponse) mo).getLocalizedMsg());

                    }
                }
                break;
            default:
                break;
        }
    }

    public void getDeviceEcode(String iotID, int StreamType) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Method 1 is sent here and Method 2 in setDeviceEncode. Both use the EncodeConfig
            // service and the same two reply codes.
            jsonObject.put("Method", 1);
            jsonObject.put("StreamType", StreamType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeviceListController aDeviceListController = DeviceListController.getInstance();
        int what =0;
        // Stream 0 replies as 65575 and any other stream as 65578; both land in the same CallBack
        // branch.
        if (StreamType == 0) {
            what = 65575;
            aDeviceListController.aliyunService(
                    what
                    , iotID, "EncodeConfig"
                    , jsonObject, this);
        } else {
            what = 65578;

            aDeviceListController.aliyunService(
                    what
                    , iotID, "EncodeConfig"
                    , jsonObject, this);

        }
        // 65592: show the loading state for this request
        MessageToView(Message.obtain(null, 65592
                , what, 0));

    }
    public void setDeviceEncode(String iotID, AliyunChannelEncodeBean marm) {
        Message moo =null;
        DeviceListController aDeviceListController = DeviceListController.getInstance();
        Gson gson = new Gson();
        try {
            // Gson serializes the whole bean, so each field it holds becomes a request key, and
            // Method 2 is added on top. If the conversion throws, neither the request nor the
            // loading message is sent.
            JSONObject jsonObject = new JSONObject(gson.toJson(marm));
            jsonObject.put("Method", 2);
            if (marm.getStreamType() == 0)
            {
                aDeviceListController.aliyunService(
                        65575
                        , iotID, "EncodeConfig"
                        , jsonObject, this);
                moo = Message.obtain(null, 65592
                        , 65575, 0);

            }else {
                aDeviceListController.aliyunService(
                        65578
                        , iotID, "EncodeConfig"
                        , jsonObject, this);
                moo = Message.obtain(null, 65592
                        , 65578, 0);

            }
            // Both branches assign moo, so it is never null here. The loading message is posted
            // after the request has been handed off.
            MessageToView(moo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Device type, read only to choose which custom bit-rate call runs on ability replies. It
     * stays 0 until setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}

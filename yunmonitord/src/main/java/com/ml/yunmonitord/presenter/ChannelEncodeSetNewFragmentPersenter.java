/*
 * Reads and writes a device channel's video encoding settings, and caches which encodings each
 * stream supports, all through DeviceListController's Aliyun services with this presenter as the
 * callback. Stream type 0 uses codes 65575 for settings and 65577 for abilities; any other stream
 * type uses 65578 and 65579. Settings replies are wrapped with the device iotId in a
 * ChannelEncodeBean and sent to the view. Ability replies are stored in the main or sub field and
 * announced under the ChannelEncodeSet bus key. The getters therefore return null until a
 * successful ability reply has been handled.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelEncodeSetNewFragmentPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    // 为2或3时使用addCustomBitRate2
    private int type;

    // 主码流能力
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanMain;
    // 子码流能力
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanChild;

    /**
     * Returns the cached main-stream ability, filled only by a successful 65577 or 65652 reply.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanMain() {
        return mChannelEcondeAbilityBeanMain;
    }

    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanChild() {
        return mChannelEcondeAbilityBeanChild;
    }





    /**
     * The request code depends on the stream: 65577 for type 0 and 65579 otherwise. CallBack
     * stores 65577 replies as the main ability and 65579 replies as the sub ability.
     */
    public void getDeviceEcodeAbility( String iotId, int streamType) {
        JSONObject parms = new JSONObject();
        try {
            parms.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (streamType == 0) {
            DeviceListController.getInstance().aliyunService(65577, iotId, "EncodeConfigAbility", parms, this);

        } else {
            DeviceListController.getInstance().aliyunService(65579,iotId, "EncodeConfigAbility", parms, this);

        }

    }

    /**
     * The caller's id is used for either stream, so streamType only fills the StreamType
     * parameter. For the reply to be cached, the id must be one CallBack handles: 65577 or 65652
     * store into main, 65579 or 65654 store into sub.
     */
    public void getDeviceEcodeAbility( String iotId,int id, int streamType) {
        JSONObject parms = new JSONObject();
        try {
            parms.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (streamType == 0) {
            DeviceListController.getInstance().aliyunService(id,iotId, "EncodeConfigAbility", parms, this);

        } else {
            DeviceListController.getInstance().aliyunService(id, iotId,"EncodeConfigAbility", parms, this);

        }

    }


    /**
     * The bean is serialized with Gson and then Method 2 is added. CallBack treats arg2 == 2 as a
     * completed write, rebuilds the settings from the request JSON and toasts success.
     */
    public void setDeviceEncode(String iotId, AliyunChannelEncodeBean bean) {
        Gson gson = new Gson();

        try {
            String resultString = gson.toJson(bean);
            JSONObject parms = new JSONObject(resultString);
            parms.put("Method", 2);
            // Stream type 0 is sent as 65575 and other types as 65578. A busy message with the
            // same code follows, and CallBack clears it with 65593.
            if (bean.getStreamType() == 0) {
                DeviceListController.getInstance().aliyunService(65575, iotId, "EncodeConfig", parms, this);

                MessageToView(Message.obtain(null, 65592, 65575, 0));
            } else {

                DeviceListController.getInstance().aliyunService(65578, iotId, "EncodeConfig", parms, this);

                MessageToView(Message.obtain(null, 65592, 65578, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取码流设置
     *
     * @param streamType
     */

    public void getDeviceEcode(String iotId, int streamType) {
        // Method 1 with only StreamType asks for the current settings. In that case CallBack takes
        // the settings from the device's success_msg parcelable rather than from the request.
        JSONObject parms = new JSONObject();
        try {
            parms.put("Method", 1);
            parms.put("StreamType", streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (streamType == 0) {
            DeviceListController.getInstance().aliyunService(65575, iotId, "EncodeConfig", parms, this);

            MessageToView(Message.obtain(null, 65592, 65575, 0));
        } else {

            DeviceListController.getInstance().aliyunService(65578, iotId, "EncodeConfig", parms, this);
            MessageToView(Message.obtain(null, 65592, 65578, 0));
        }
    }


    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {


            case 65575:
                // 65593 goes out first, so the view leaves its busy state on success and failure
                // alike.
                MessageToView(Message.obtain(null, 65593, 65575, 0));
                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    AliyunChannelEncodeBean aliyunChannelEncodeBean;
                    // When arg2 is 2, the view gets back the settings that were just sent, parsed
                    // from the ailyunServiceRequest JSON, and a success toast is shown. For any
                    // other arg2, the device's own reply under success_msg is used. Either way the
                    // bean is paired with the bundle's iotId.
                    if (msg.arg2 == 2) {
                        aliyunChannelEncodeBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));
                    } else {
                        aliyunChannelEncodeBean = bundle.getParcelable("success_msg");
                    }
                    String iotid = bundle.getString("iotId");

                    ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                    channelEncodeBean.setIotid(iotid);
                    channelEncodeBean.setmAliyunChannelEncodeBean(aliyunChannelEncodeBean);
                    MessageToView(Message.obtain(null, 65575, 0, 0, channelEncodeBean));

                } else {
                    // error_msg may be a plain String, which is toasted as it is. Anything else is
                    // cast to AliyunIoTResponse and its localized message is toasted.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;




            // Same handling as 65575 for non-main streams, reported to the view under 65578 so the
            // two streams stay apart.
            case 65578:
                MessageToView(Message.obtain(null, 65593, 65578, 0));


                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    AliyunChannelEncodeBean aliyunChannelEncodeBean;
                    if (msg.arg2 == 2) {
                        aliyunChannelEncodeBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));
                    } else {
                        aliyunChannelEncodeBean = bundle.getParcelable("success_msg");
                    }
                    String iotid = bundle.getString("iotId");

                    ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                    channelEncodeBean.setIotid(iotid);
                    channelEncodeBean.setmAliyunChannelEncodeBean(aliyunChannelEncodeBean);
                    MessageToView(Message.obtain(null, 65578, 0, 0, channelEncodeBean));

                } else {
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;



            case 65577:
            case 65652:

                // Ability replies are not sent through MessageToView. The bus message carries only
                // msg.what, and listeners read the cached bean back through the getters.
                if (msg.arg1 == 0) {

                    //获取到主码流内容
                    mChannelEcondeAbilityBeanMain = bundle.getParcelable("success_msg");
                    // type 2 or 3 selects addCustomBitRate2. Any other value, including the
                    // default 0, selects addCustomBitRate. setType must be called before the reply
                    // is handled to have any effect.
                    if (type ==3 || type==2){
                        mChannelEcondeAbilityBeanMain.addCustomBitRate2();
                    }else {
                        mChannelEcondeAbilityBeanMain.addCustomBitRate();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeSet", Message.obtain(null, msg.what));


                } else {
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        // Ability errors use showToastNoCancel, while settings errors use the
                        // plain showToast.
                        ToastUtils.getToastUtils().showToastNoCancel(MyApplication.getInstance(),(String) object);
                    } else {
                        ToastUtils.getToastUtils().showToastNoCancel(MyApplication.getInstance(),((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;

            case 65579:
            case 65654:

                // Same as the main-ability case, but fills the sub-stream field and is reported on
                // the bus with 65579 or 65654.
                if (msg.arg1 == 0) {
                    //获取到子码流内容
                    mChannelEcondeAbilityBeanChild = bundle.getParcelable("success_msg");
                    if (type ==3 || type==2){
                        mChannelEcondeAbilityBeanChild.addCustomBitRate2();
                    }else {
                        mChannelEcondeAbilityBeanChild.addCustomBitRate();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeSet", Message.obtain(null, msg.what));

                } else {
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToastNoCancel(MyApplication.getInstance(),(String) object);
                    } else {
                        ToastUtils.getToastUtils().showToastNoCancel(MyApplication.getInstance(),((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;

        }
    }


    /**
     * 根据码流类型获取能力集
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int streamType) {
        // Stream type 0 selects the main ability. Every other value, negative ones included,
        // selects the sub ability. Either may be null.
        if (streamType == 0) {
            return getChannelEcondeAbilityBeanMain();
        } else {
            return getChannelEcondeAbilityBeanChild();
        }
    }

    public void setType(int type) {
        this.type = type;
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

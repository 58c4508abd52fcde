/*
 * Sends encode ability queries and encode config reads and writes through
 * DeviceListController.aliyunService with itself as the callback, and CallBack turns each reply
 * into bus messages for the fragment. Ability replies are cached in a four-slot array. The
 * fragment is told only the reply code and then reads the bean through
 * getChannelEcondeAbilityBean. The type given to setType before a reply arrives decides which
 * custom bit-rate step is applied to the cached bean. Config reads and writes use the same reply
 * code for each stream.
 */
package com.ixvanor.seeeasyf.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 枪球编码配置。能力按槽位缓存：0 枪机主码流，1 枪机子码流，2 球机主码流，3 球机子码流；
 * 能力请求码 20854~20857（查询）与 20858~20861（设置）对 4 取余正好是槽位。
 * 编码参数读写走 EncodeConfig：主码流 65575，子码流 65578。结果发到 "ChannelEncodeConfigFragment"。
 */
public class ChannelEncodeConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * A slot is chosen as (msg.what - 20854) % 4, so 20859 gives 5 % 4 = 1. Every non-null ability
     * reply overwrites its slot, whether it came from a query code or a set code.
     */
    private final ChannelEcondeAbilityBean[] channelEcondeAbilityBeans = new ChannelEcondeAbilityBean[4];

    /**
     * type stays 0 until setType is called, so addCustomBitRate is used by default.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 槽位 0~3，能力未返回时为 null
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int queryAVType) {
        // An index outside 0~3, such as -1 or 4, gives null, just as a slot with no reply yet
        // does.
        if (queryAVType < 0 || queryAVType >= channelEcondeAbilityBeans.length) {
            return null;
        }
        return channelEcondeAbilityBeans[queryAVType];
    }

    //EncodeConfigAbility
    public void getDeviceEcodeAbility(String iotID, int what, int StreamType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StreamType", StreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // what is passed through as the reply code. Only 20854~20861 are cached by CallBack, and
        // other codes fall to its default branch. A JSONException is only printed, and the request
        // is still sent.
        DeviceListController.getInstance().aliyunService(what, iotID, "EncodeConfigAbility", jsonObject, this);
    }

    /**
     * Method 1 reads the config: stream 0 answers as 65575, others as 65578.
     */
    public void getDeviceEcode(String iotID, int StreamType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            jsonObject.put("StreamType", StreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any nonzero StreamType, such as 1 or 2, maps to 65578.
        int what = StreamType == 0 ? 65575 : 65578;
        DeviceListController.getInstance().aliyunService(what, iotID, "EncodeConfig", jsonObject, this);
        // After the request is handed off, 65592 goes out with the reply code in arg1. CallBack
        // later sends 65593 with the same code for every reply, so each request's two messages can
        // be matched.
        LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment", Message.obtain(null, 65592, what, 0));
    }

    /**
     * The bean is serialized with Gson and Method 2 is added.
     */
    public void setDeviceEncode(String iotID, AliyunChannelEncodeBean marm) {
        try {
            // If the Gson output cannot be parsed, the JSONException skips both the request and
            // the bus message.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(marm));
            jsonObject.put("Method", 2);
            int what = marm.getStreamType() == 0 ? 65575 : 65578;
            DeviceListController.getInstance().aliyunService(what, iotID, "EncodeConfig", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle mBundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65575:
            case 65578:
                // 65593 is sent before the success check, so failed replies send it too.
                LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunChannelEncodeBean aAliyunChannelEncodeBean;
                    // arg2 2 marks a completed set: the view gets back the values that were sent.
                    if (msg.arg2 == 2) {
                        // The bean is rebuilt from the request JSON that was sent. Gson skips keys
                        // that have no matching field, such as Method.
                        aAliyunChannelEncodeBean = new Gson().fromJson(mBundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));
                    } else {
                        aAliyunChannelEncodeBean = mBundle.getParcelable("success_msg");
                    }
                    // The wrapper goes out under the reply code itself, 65575 or 65578, with the
                    // wrapper in obj.
                    ChannelEncodeBean homepageDate = new ChannelEncodeBean();
                    homepageDate.setIotid(mBundle.getString("iotId"));
                    homepageDate.setmAliyunChannelEncodeBean(aAliyunChannelEncodeBean);
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment", Message.obtain(null, msg.what, 0, 0, homepageDate));
                } else {
                    showError(mBundle.get("error_msg"));
                }
                break;
            case 20854:
            case 20855:
            case 20856:
            case 20857:
            case 20858:
            case 20859:
            case 20860:
            case 20861:
                // A successful reply with no bean still sends the code message, and the slot keeps
                // its earlier bean.
                if (msg.arg1 == 0) {
                    ChannelEcondeAbilityBean aChannelEcondeAbilityBean = mBundle.getParcelable("success_msg");
                    if (aChannelEcondeAbilityBean != null) {
                        // The same object is stored before the bit-rate step, so the added rates
                        // are visible through the getter.
                        channelEcondeAbilityBeans[(msg.what - 20854) % 4] = aChannelEcondeAbilityBean;
                        // Types 6 and 7 use addCustomBitRate2. Every other value uses
                        // addCustomBitRate.
                        if (type == 7 || type == 6) {
                            aChannelEcondeAbilityBean.addCustomBitRate2();
                        } else {
                            aChannelEcondeAbilityBean.addCustomBitRate();
                        }
                    }
                    // The bus message carries only the code; the bean is read through the getter.
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment", Message.obtain(null, msg.what));
                } else {
                    showError(mBundle.get("error_msg"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * error_msg may be a String or an AliyunIoTResponse. Any other value, including null, shows no
     * toast.
     */
    private void showError(Object mo) {
        if (mo instanceof String) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) mo);
        } else if (mo instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) mo).getLocalizedMsg());
        }
    }

    /**
     * Nothing is cleared, so cached abilities and type stay on this instance.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}

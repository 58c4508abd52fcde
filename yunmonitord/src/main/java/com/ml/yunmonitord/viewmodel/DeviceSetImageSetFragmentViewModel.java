/*
 * Reads and changes a device's brightness, contrast, saturation and hue through the "VideoEffect"
 * service, using request code 35 for both, and sends results to the "DeviceSetImageSetFragment"
 * bus. A "Method" field added to the JSON separates the two: 1 for reading, 2 for writing.
 * changeColour posts 65592 and getColorInfo does not. CallBack posts 65593 for every code-35 reply
 * and then the result.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSetImageSetFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Reads by sending all four values as 0 with Method 1. No 65592 is posted for this request.
     */
    public void getColorInfo(String devid) {
        String str = new Gson().toJson(new VideoeffectBean(0, 0, 0, 0));
        try {
            JSONObject obj = new JSONObject(str);
            obj.put("Method", 1);
            DeviceListController.getInstance().aliyunService(35, devid, "VideoEffect", obj, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void changeColour(String devId, int Brigthness, int Contrast, int Saturation, int Hue) {
        VideoeffectBean videoeffectBean = new VideoeffectBean(Brigthness, Contrast, Saturation, Hue);
        String str = new Gson().toJson(videoeffectBean);
        try {
            JSONObject obj = new JSONObject(str);
            // Method 2 marks a write. The 65592 that follows is posted whatever aliyunService
            // returns.
            obj.put("Method", 2);
            DeviceListController.getInstance().aliyunService(35, devId, "VideoEffect", obj, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetImageSetFragment", Message.obtain(null, 65592, 35, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject. Replies whose code is not 35 are ignored.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        if (message.what == 35) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSetImageSetFragment", Message.obtain(null, 65593, 35, 0));
            if (message.arg1 == 0) {
                Gson gson = new Gson();
                VideoeffectBean videoeffectBean1 = bundle.getParcelable("success_msg");
                String ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                // When arg2 is 2, the four values are taken from the request string stored under
                // "ailyunServiceRequest" and written over the reply bean's values. If that string
                // fails to parse, the bean keeps the values it already had.
                if (message.arg2 == 2) {
                    try {
                        JSONObject object = new JSONObject(ailyunServiceRequest);
                        videoeffectBean1.setBrigthness(object.getInt("Brigthness"));
                        videoeffectBean1.setHue(object.getInt("Hue"));
                        videoeffectBean1.setContrast(object.getInt("Contrast"));
                        videoeffectBean1.setSaturation(object.getInt("Saturation"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This success message carries the bean as obj with arg1 0; a failure posts arg1 1
                // and shows a toast.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetImageSetFragment", Message.obtain(null, 35, videoeffectBean1));
            } else {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSetImageSetFragment", Message.obtain(null, 35, 1, 0));
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_image_configuration_information));
            }
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
    }
}
